/*
 * Wraps one payload of raw bytes as a protocol buffer message with a single bytes field, number 1,
 * and converts it to and from wire bytes. Callers change the field only through the nested
 * Builder, which runs copyOnWrite before each private setter. Every static parseFrom overload
 * passes the immutable DEFAULT_INSTANCE to the library as its template. The library then drives
 * parsing, merging and builder creation through dynamicMethod, whose MERGE_FROM_STREAM case reads
 * tags until the input ends.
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
 * Outer frame of every websocket message. msg holds a serialized MsgData.
 */
public  final class PushToClient extends
        GeneratedMessageLite<PushToClient, PushToClient.Builder> implements
        PushToClientOrBuilder {
  /**
   * Starting msg_ at ByteString.EMPTY keeps getMsg from returning null and lets writeTo and
   * getSerializedSize treat an unset field as empty.
   */
  private PushToClient() {
    msg_ = ByteString.EMPTY;
  }
  public static final int MSG_FIELD_NUMBER = 1;
  private ByteString msg_;
  /**
   * <pre>
   * MsgData 的序列化内容
   * </pre>
   *
   * <code>bytes msg = 1;</code>
   */
  @java.lang.Override
  public ByteString getMsg() {
    return msg_;
  }
  /**
   * <pre>
   * MsgData 的序列化内容
   * </pre>
   *
   * <code>bytes msg = 1;</code>
   */
  private void setMsg(ByteString value) {
    // Null is refused so that msg_ is never null, because writeTo and getSerializedSize call
    // msg_.isEmpty() without a null check.
    if (value == null) {
    throw new NullPointerException();
  }
  
    msg_ = value;
  }
  /**
   * <pre>
   * MsgData 的序列化内容
   * </pre>
   *
   * <code>bytes msg = 1;</code>
   */
  private void clearMsg() {
    
    // Takes the default instance's value, which its private constructor set to ByteString.EMPTY.
    msg_ = getDefaultInstance().getMsg();
  }

  /**
   * Fields holding their default (0, "" or empty) are not written. Fields go out in field-number
   * order.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // An empty payload writes nothing, so parsing the output leaves msg_ at its ByteString.EMPTY
    // default and the round trip keeps the value.
    if (!msg_.isEmpty()) {
      output.writeBytes(1, msg_);
    }
  }

  /**
   * -1 means not computed yet. The first result is kept in memoizedSerializedSize.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (!msg_.isEmpty()) {
      // Counts the tag, the length prefix and the payload: a 5-byte msg takes 1 tag byte, 1 length
      // byte and 5 data bytes, so size is 7.
      size += CodedOutputStream
        .computeBytesSize(1, msg_);
    }
    // The cached value stays correct only while the fields do not change; the Builder's
    // copyOnWrite keeps a built message from being edited.
    memoizedSerializedSize = size;
    return size;
  }

  public static PushToClient parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    // DEFAULT_INSTANCE is the template from which the library creates the new message and fills it
    // through dynamicMethod.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PushToClient parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PushToClient parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static PushToClient parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PushToClient parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PushToClient parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PushToClient parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first and parses only that many bytes, so several messages
    // written one after another can be read in turn.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PushToClient parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PushToClient parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static PushToClient parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(PushToClient prototype) {
    // Only the prototype's non-empty msg is merged in; an empty one leaves the new builder at its
    // default.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code PushToClient}. Each setter calls copyOnWrite first, so a message already built is
   * left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PushToClient, Builder> implements
      PushToClientOrBuilder {
    // Construct using com.eldebex.protos.PushToClient.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * MsgData 的序列化内容
     * </pre>
     *
     * <code>bytes msg = 1;</code>
     */
    @java.lang.Override
    public ByteString getMsg() {
      return instance.getMsg();
    }
    /**
     * <pre>
     * MsgData 的序列化内容
     * </pre>
     *
     * <code>bytes msg = 1;</code>
     */
    public Builder setMsg(ByteString value) {
      // The null check runs inside the private setter, after copyOnWrite, so a null value throws
      // and leaves the builder's msg unchanged.
      copyOnWrite();
      instance.setMsg(value);
      return this;
    }
    /**
     * <pre>
     * MsgData 的序列化内容
     * </pre>
     *
     * <code>bytes msg = 1;</code>
     */
    public Builder clearMsg() {
      copyOnWrite();
      instance.clearMsg();
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    // The library calls this single dispatch point for each lite operation; any operation not
    // listed below ends in UnsupportedOperationException.
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PushToClient();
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
        PushToClient other = (PushToClient) arg1;
        // Presence is judged by reference to ByteString.EMPTY, not by isEmpty(). Under the merge
        // visitor, a set msg in other replaces this one and an unset one leaves it.
        msg_ = visitor.visitByteString(msg_ != ByteString.EMPTY, msg_,
            other.msg_ != ByteString.EMPTY, other.msg_);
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
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input has ended.
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are read past and dropped, not kept. skipField returns false at
                // an end-group tag, and that also ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), the length-delimited form used
              // for bytes.
              case 10: {

                // If field 1 appears more than once, each occurrence overwrites the earlier one,
                // so the last wins.
                msg_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Parse errors leave as a RuntimeException that carries the partly filled message; a
          // plain IOException is first turned into InvalidProtocolBufferException with the same
          // text.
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
        Parser<PushToClient> parser = PARSER;
        // Double-checked locking: because PARSER is volatile, the first read without a lock sees a
        // fully built parser, and the lock lets only one thread create it.
        if (parser == null) {
          synchronized (PushToClient.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PushToClient>(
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


  private static final PushToClient DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PushToClient();
    // Frozen in the static initializer, before parseFrom, newBuilder or clearMsg can read it as
    // template or default.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static PushToClient getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<PushToClient> PARSER;

  public static Parser<PushToClient> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
