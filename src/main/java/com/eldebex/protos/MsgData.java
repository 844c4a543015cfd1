/*
 * Carries a signed 64-bit result number (field 1) and an opaque byte payload (field 2) as an
 * immutable protobuf-lite message. The payload is stored and written as raw bytes and is never
 * decoded here; a caller parses it separately. Builder setters copy the shared default before
 * their first change and then call the private setters. Parsing runs through dynamicMethod
 * MERGE_FROM_STREAM, whose tag loop fills ret_ and data_ and skips anything else. writeTo and
 * getSerializedSize omit a zero ret_ and an empty data_, and the size is cached after its first
 * computation.
 */
package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Result code and payload inside a PushToClient frame. data holds a serialized MsgCode.
 */
public  final class MsgData extends
        GeneratedMessageLite<MsgData, MsgData.Builder> implements
        MsgDataOrBuilder {
  /**
   * Starting data_ as ByteString.EMPTY keeps it non-null for isEmpty() and for the reference
   * comparison in VISIT.
   */
  private MsgData() {
    data_ = ByteString.EMPTY;
  }
  /**
   * Gives tag (1 << 3) | 0 = 8, field 1 as a varint.
   */
  public static final int RET_FIELD_NUMBER = 1;
  private long ret_;
  /**
   * <pre>
   * 结果码, -1 连接失败, 0 成功
   * </pre>
   *
   * <code>int64 ret = 1;</code>
   */
  @java.lang.Override
  public long getRet() {
    return ret_;
  }
  /**
   * <pre>
   * 结果码, -1 连接失败, 0 成功
   * </pre>
   *
   * <code>int64 ret = 1;</code>
   */
  private void setRet(long value) {
    
    // No range is enforced; any long, including negatives, is stored.
    ret_ = value;
  }
  /**
   * <pre>
   * 结果码, -1 连接失败, 0 成功
   * </pre>
   *
   * <code>int64 ret = 1;</code>
   */
  private void clearRet() {
    
    ret_ = 0L;
  }

  /**
   * Gives tag (2 << 3) | 2 = 18, field 2 as length-delimited bytes.
   */
  public static final int DATA_FIELD_NUMBER = 2;
  private ByteString data_;
  /**
   * <pre>
   * MsgCode 的序列化内容
   * </pre>
   *
   * <code>bytes data = 2;</code>
   */
  @java.lang.Override
  public ByteString getData() {
    // Returns the stored ByteString itself; ByteString is immutable, so callers cannot change
    // data_ through it.
    return data_;
  }
  /**
   * <pre>
   * MsgCode 的序列化内容
   * </pre>
   *
   * <code>bytes data = 2;</code>
   */
  private void setData(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    // The given ByteString is kept as is, with no length or content check.
    data_ = value;
  }
  /**
   * <pre>
   * MsgCode 的序列化内容
   * </pre>
   *
   * <code>bytes data = 2;</code>
   */
  private void clearData() {
    
    // Returns data_ to ByteString.EMPTY, the default built by the private constructor.
    data_ = getDefaultInstance().getData();
  }

  /**
   * Fields holding their default (0, "" or empty) are not written. Fields go out in field-number
   * order.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (ret_ != 0L) {
      // -1 is not the default, so it is written, taking 11 bytes: tag 8 and a ten-byte varint.
      output.writeInt64(1, ret_);
    }
    if (!data_.isEmpty()) {
      // writeBytes puts a length varint before the payload, so a 300-byte payload costs 1 + 2 +
      // 300 = 303 bytes.
      output.writeBytes(2, data_);
    }
  }

  /**
   * -1 means not computed yet. The first result is kept in memoizedSerializedSize.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A value other than -1 is the cached size and is returned without rescanning the fields.
    if (size != -1) return size;

    size = 0;
    if (ret_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, ret_);
    }
    if (!data_.isEmpty()) {
      size += CodedOutputStream
        .computeBytesSize(2, data_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static MsgData parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MsgData parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MsgData parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MsgData parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MsgData parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MsgData parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MsgData parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MsgData parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MsgData parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MsgData parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MsgData prototype) {
    // Merging carries over only a non-zero ret and a data value that VISIT counts as present.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code MsgData}. Each setter calls copyOnWrite first, so a message already built is
   * left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        MsgData, Builder> implements
      MsgDataOrBuilder {
    // Construct using com.eldebex.protos.MsgData.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 结果码, -1 连接失败, 0 成功
     * </pre>
     *
     * <code>int64 ret = 1;</code>
     */
    @java.lang.Override
    public long getRet() {
      return instance.getRet();
    }
    /**
     * <pre>
     * 结果码, -1 连接失败, 0 成功
     * </pre>
     *
     * <code>int64 ret = 1;</code>
     */
    public Builder setRet(long value) {
      // Copies the shared instance before the first change, so DEFAULT_INSTANCE and built messages
      // keep their values.
      copyOnWrite();
      instance.setRet(value);
      return this;
    }
    /**
     * <pre>
     * 结果码, -1 连接失败, 0 成功
     * </pre>
     *
     * <code>int64 ret = 1;</code>
     */
    public Builder clearRet() {
      copyOnWrite();
      instance.clearRet();
      return this;
    }

    /**
     * <pre>
     * MsgCode 的序列化内容
     * </pre>
     *
     * <code>bytes data = 2;</code>
     */
    @java.lang.Override
    public ByteString getData() {
      return instance.getData();
    }
    /**
     * <pre>
     * MsgCode 的序列化内容
     * </pre>
     *
     * <code>bytes data = 2;</code>
     */
    public Builder setData(ByteString value) {
      copyOnWrite();
      instance.setData(value);
      return this;
    }
    /**
     * <pre>
     * MsgCode 的序列化内容
     * </pre>
     *
     * <code>bytes data = 2;</code>
     */
    public Builder clearData() {
      copyOnWrite();
      instance.clearData();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MsgData();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        MsgData other = (MsgData) arg1;
        // A non-zero other.ret_ replaces ret_ on merge; a zero keeps the current value, so {ret 0}
        // merged into {ret -1} leaves -1.
        ret_ = visitor.visitLong(ret_ != 0L, ret_,
            other.ret_ != 0L, other.ret_);
        // Presence is judged by identity with ByteString.EMPTY, whereas writeTo and
        // getSerializedSize use isEmpty().
        data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_,
            other.data_ != ByteString.EMPTY, other.data_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            // readTag yields 0 at the end of input, which stops the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Chosen only when no case label matches; unknown fields are skipped and not kept,
              // and a false return from skipField ends the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                ret_ = input.readInt64();
                break;
              }
              case 18: {

                // readBytes takes the length-delimited payload with no UTF-8 check; a repeated
                // field 2 replaces the earlier payload instead of appending.
                data_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly filled message rides along on the exception inside an unchecked wrapper,
          // since dynamicMethod declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM falls through to here once the input has ended.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<MsgData> parser = PARSER;
        // The volatile read skips the lock once PARSER is set; the re-read under the lock keeps a
        // second thread from building another parser.
        if (parser == null) {
          synchronized (MsgData.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MsgData>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final MsgData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new MsgData();
    // Frozen at class load, before any Builder or parse uses it as the starting point.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static MsgData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<MsgData> PARSER;

  public static Parser<MsgData> parser() {
    // Goes through dynamicMethod GET_PARSER, so the parser is created on the first call.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
