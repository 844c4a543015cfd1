/*
 * Holds one odds entry as an immutable protobuf-lite message: a 64-bit odds_type (field 1) and
 * three UTF-8 strings, odds_title, odds_main and odds_cust (fields 2 to 4). Builder setters copy
 * the shared default on their first write and then call the private setters, which refuse null
 * strings and invalid UTF-8. Static parse methods hand DEFAULT_INSTANCE to GeneratedMessageLite,
 * which calls back into dynamicMethod to create an instance and run the tag loop of
 * MERGE_FROM_STREAM. writeTo and getSerializedSize visit the four fields in number order, omit
 * zero and empty values and must stay in step. The size is cached, and the parser is created
 * lazily once.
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
 * One odds entry carried by Cmd1007InstantScore.
 */
public  final class InstantScoreOdds extends
        GeneratedMessageLite<InstantScoreOdds, InstantScoreOdds.Builder> implements
        InstantScoreOddsOrBuilder {
  /**
   * Strings start as "" and oddsType_ as 0L, the values writeTo treats as unset, so a fresh
   * instance serializes to zero bytes.
   */
  private InstantScoreOdds() {
    oddsTitle_ = "";
    oddsMain_ = "";
    oddsCust_ = "";
  }
  /**
   * Gives tag (1 << 3) | 0 = 8, field 1 as a varint, the case MERGE_FROM_STREAM reads with
   * readInt64.
   */
  public static final int ODDS_TYPE_FIELD_NUMBER = 1;
  /**
   * Written as a plain int64 varint, not zigzag, so any negative value takes ten bytes on the
   * wire.
   */
  private long oddsType_;
  /**
   * <pre>
   * 赔率类型
   * </pre>
   *
   * <code>int64 odds_type = 1;</code>
   */
  @java.lang.Override
  public long getOddsType() {
    return oddsType_;
  }
  /**
   * <pre>
   * 赔率类型
   * </pre>
   *
   * <code>int64 odds_type = 1;</code>
   */
  private void setOddsType(long value) {
    
    // Any long is accepted with no range check; setting 0 makes field 1 disappear from the output.
    oddsType_ = value;
  }
  /**
   * <pre>
   * 赔率类型
   * </pre>
   *
   * <code>int64 odds_type = 1;</code>
   */
  private void clearOddsType() {
    
    // Reset directly to 0L; for a string field the matching clear reads the default instance
    // instead, with the same effect.
    oddsType_ = 0L;
  }

  /**
   * Gives tag (2 << 3) | 2 = 18, read into oddsTitle_.
   */
  public static final int ODDS_TITLE_FIELD_NUMBER = 2;
  private String oddsTitle_;
  /**
   * <pre>
   * 细项名称
   * </pre>
   *
   * <code>string odds_title = 2;</code>
   */
  @java.lang.Override
  public String getOddsTitle() {
    return oddsTitle_;
  }
  /**
   * <pre>
   * 细项名称
   * </pre>
   *
   * <code>string odds_title = 2;</code>
   */
  @java.lang.Override
  public ByteString
      getOddsTitleBytes() {
    // Each call re-encodes the string, so callers that need the bytes repeatedly may keep the
    // result.
    return ByteString.copyFromUtf8(oddsTitle_);
  }
  /**
   * <pre>
   * 细项名称
   * </pre>
   *
   * <code>string odds_title = 2;</code>
   */
  private void setOddsTitle(
      String value) {
    // Null is refused here, so oddsTitle_ stays non-null for the isEmpty() checks in writeTo,
    // getSerializedSize and VISIT.
    if (value == null) {
    throw new NullPointerException();
  }
  
    oddsTitle_ = value;
  }
  /**
   * <pre>
   * 细项名称
   * </pre>
   *
   * <code>string odds_title = 2;</code>
   */
  private void clearOddsTitle() {
    
    // Returns oddsTitle_ to "", so the next writeTo omits field 2.
    oddsTitle_ = getDefaultInstance().getOddsTitle();
  }
  /**
   * <pre>
   * 细项名称
   * </pre>
   *
   * <code>string odds_title = 2;</code>
   */
  private void setOddsTitleBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws on bytes that are not valid UTF-8, matching the readStringRequireUtf8 check applied
  // when parsing.
  checkByteStringIsUtf8(value);
    
    oddsTitle_ = value.toStringUtf8();
  }

  /**
   * Gives tag (3 << 3) | 2 = 26, read into oddsMain_.
   */
  public static final int ODDS_MAIN_FIELD_NUMBER = 3;
  /**
   * Stored as text; nothing here parses or checks it as a number, so "1.85" and "abc" are kept
   * alike.
   */
  private String oddsMain_;
  /**
   * <pre>
   * 细项主队赔率
   * </pre>
   *
   * <code>string odds_main = 3;</code>
   */
  @java.lang.Override
  public String getOddsMain() {
    return oddsMain_;
  }
  /**
   * <pre>
   * 细项主队赔率
   * </pre>
   *
   * <code>string odds_main = 3;</code>
   */
  @java.lang.Override
  public ByteString
      getOddsMainBytes() {
    return ByteString.copyFromUtf8(oddsMain_);
  }
  /**
   * <pre>
   * 细项主队赔率
   * </pre>
   *
   * <code>string odds_main = 3;</code>
   */
  private void setOddsMain(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    oddsMain_ = value;
  }
  /**
   * <pre>
   * 细项主队赔率
   * </pre>
   *
   * <code>string odds_main = 3;</code>
   */
  private void clearOddsMain() {
    
    oddsMain_ = getDefaultInstance().getOddsMain();
  }
  /**
   * <pre>
   * 细项主队赔率
   * </pre>
   *
   * <code>string odds_main = 3;</code>
   */
  private void setOddsMainBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    oddsMain_ = value.toStringUtf8();
  }

  /**
   * Gives tag (4 << 3) | 2 = 34, read into oddsCust_.
   */
  public static final int ODDS_CUST_FIELD_NUMBER = 4;
  private String oddsCust_;
  /**
   * <pre>
   * 细项客队赔率
   * </pre>
   *
   * <code>string odds_cust = 4;</code>
   */
  @java.lang.Override
  public String getOddsCust() {
    return oddsCust_;
  }
  /**
   * <pre>
   * 细项客队赔率
   * </pre>
   *
   * <code>string odds_cust = 4;</code>
   */
  @java.lang.Override
  public ByteString
      getOddsCustBytes() {
    return ByteString.copyFromUtf8(oddsCust_);
  }
  /**
   * <pre>
   * 细项客队赔率
   * </pre>
   *
   * <code>string odds_cust = 4;</code>
   */
  private void setOddsCust(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    oddsCust_ = value;
  }
  /**
   * <pre>
   * 细项客队赔率
   * </pre>
   *
   * <code>string odds_cust = 4;</code>
   */
  private void clearOddsCust() {
    
    oddsCust_ = getDefaultInstance().getOddsCust();
  }
  /**
   * <pre>
   * 细项客队赔率
   * </pre>
   *
   * <code>string odds_cust = 4;</code>
   */
  private void setOddsCustBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    oddsCust_ = value.toStringUtf8();
  }

  /**
   * Fields holding their default (0, "" or empty) are not written. Fields go out in field-number
   * order.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // The test is against 0L, not the sign, so -1 is written while 0 is left out.
    if (oddsType_ != 0L) {
      output.writeInt64(1, oddsType_);
    }
    if (!oddsTitle_.isEmpty()) {
      output.writeString(2, getOddsTitle());
    }
    if (!oddsMain_.isEmpty()) {
      output.writeString(3, getOddsMain());
    }
    if (!oddsCust_.isEmpty()) {
      output.writeString(4, getOddsCust());
    }
  }

  /**
   * -1 means not computed yet. The first result is kept in memoizedSerializedSize.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // A cached value other than -1 is returned without rescanning the fields.
    if (size != -1) return size;

    size = 0;
    if (oddsType_ != 0L) {
      // oddsType_ = 3 costs 2 bytes (tag 8, value 3); oddsType_ = -1 costs 11 bytes, one tag byte
      // and a ten-byte varint.
      size += CodedOutputStream
        .computeInt64Size(1, oddsType_);
    }
    if (!oddsTitle_.isEmpty()) {
      // odds_title "Half" adds 1 tag byte, 1 length byte and 4 data bytes, 6 in all.
      size += CodedOutputStream
        .computeStringSize(2, getOddsTitle());
    }
    if (!oddsMain_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getOddsMain());
    }
    if (!oddsCust_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(4, getOddsCust());
    }
    // The cached total must equal what writeTo emits, since length-delimited framing relies on it.
    memoizedSerializedSize = size;
    return size;
  }

  public static InstantScoreOdds parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static InstantScoreOdds parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InstantScoreOdds parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static InstantScoreOdds parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static InstantScoreOdds parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static InstantScoreOdds parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static InstantScoreOdds parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static InstantScoreOdds parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static InstantScoreOdds parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static InstantScoreOdds parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The Builder returned still shares DEFAULT_INSTANCE until a setter triggers copyOnWrite.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(InstantScoreOdds prototype) {
    // Only non-zero and non-empty fields of prototype are merged, which reproduces its values on a
    // fresh copy.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code InstantScoreOdds}. Each setter calls copyOnWrite first, so a message already built is
   * left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        InstantScoreOdds, Builder> implements
      InstantScoreOddsOrBuilder {
    // Construct using com.eldebex.protos.InstantScoreOdds.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 赔率类型
     * </pre>
     *
     * <code>int64 odds_type = 1;</code>
     */
    @java.lang.Override
    public long getOddsType() {
      return instance.getOddsType();
    }
    /**
     * <pre>
     * 赔率类型
     * </pre>
     *
     * <code>int64 odds_type = 1;</code>
     */
    public Builder setOddsType(long value) {
      // Copies the shared instance before the first change, so DEFAULT_INSTANCE and messages
      // already built keep their values.
      copyOnWrite();
      instance.setOddsType(value);
      return this;
    }
    /**
     * <pre>
     * 赔率类型
     * </pre>
     *
     * <code>int64 odds_type = 1;</code>
     */
    public Builder clearOddsType() {
      copyOnWrite();
      instance.clearOddsType();
      return this;
    }

    /**
     * <pre>
     * 细项名称
     * </pre>
     *
     * <code>string odds_title = 2;</code>
     */
    @java.lang.Override
    public String getOddsTitle() {
      return instance.getOddsTitle();
    }
    /**
     * <pre>
     * 细项名称
     * </pre>
     *
     * <code>string odds_title = 2;</code>
     */
    @java.lang.Override
    public ByteString
        getOddsTitleBytes() {
      return instance.getOddsTitleBytes();
    }
    /**
     * <pre>
     * 细项名称
     * </pre>
     *
     * <code>string odds_title = 2;</code>
     */
    public Builder setOddsTitle(
        String value) {
      // copyOnWrite runs before the null check in instance.setOddsTitle, so setOddsTitle(null)
      // throws after the copy is made, leaving its fields as they were.
      copyOnWrite();
      instance.setOddsTitle(value);
      return this;
    }
    /**
     * <pre>
     * 细项名称
     * </pre>
     *
     * <code>string odds_title = 2;</code>
     */
    public Builder clearOddsTitle() {
      copyOnWrite();
      instance.clearOddsTitle();
      return this;
    }
    /**
     * <pre>
     * 细项名称
     * </pre>
     *
     * <code>string odds_title = 2;</code>
     */
    public Builder setOddsTitleBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOddsTitleBytes(value);
      return this;
    }

    /**
     * <pre>
     * 细项主队赔率
     * </pre>
     *
     * <code>string odds_main = 3;</code>
     */
    @java.lang.Override
    public String getOddsMain() {
      return instance.getOddsMain();
    }
    /**
     * <pre>
     * 细项主队赔率
     * </pre>
     *
     * <code>string odds_main = 3;</code>
     */
    @java.lang.Override
    public ByteString
        getOddsMainBytes() {
      return instance.getOddsMainBytes();
    }
    /**
     * <pre>
     * 细项主队赔率
     * </pre>
     *
     * <code>string odds_main = 3;</code>
     */
    public Builder setOddsMain(
        String value) {
      copyOnWrite();
      instance.setOddsMain(value);
      return this;
    }
    /**
     * <pre>
     * 细项主队赔率
     * </pre>
     *
     * <code>string odds_main = 3;</code>
     */
    public Builder clearOddsMain() {
      copyOnWrite();
      instance.clearOddsMain();
      return this;
    }
    /**
     * <pre>
     * 细项主队赔率
     * </pre>
     *
     * <code>string odds_main = 3;</code>
     */
    public Builder setOddsMainBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOddsMainBytes(value);
      return this;
    }

    /**
     * <pre>
     * 细项客队赔率
     * </pre>
     *
     * <code>string odds_cust = 4;</code>
     */
    @java.lang.Override
    public String getOddsCust() {
      return instance.getOddsCust();
    }
    /**
     * <pre>
     * 细项客队赔率
     * </pre>
     *
     * <code>string odds_cust = 4;</code>
     */
    @java.lang.Override
    public ByteString
        getOddsCustBytes() {
      return instance.getOddsCustBytes();
    }
    /**
     * <pre>
     * 细项客队赔率
     * </pre>
     *
     * <code>string odds_cust = 4;</code>
     */
    public Builder setOddsCust(
        String value) {
      copyOnWrite();
      instance.setOddsCust(value);
      return this;
    }
    /**
     * <pre>
     * 细项客队赔率
     * </pre>
     *
     * <code>string odds_cust = 4;</code>
     */
    public Builder clearOddsCust() {
      copyOnWrite();
      instance.clearOddsCust();
      return this;
    }
    /**
     * <pre>
     * 细项客队赔率
     * </pre>
     *
     * <code>string odds_cust = 4;</code>
     */
    public Builder setOddsCustBytes(
        ByteString value) {
      copyOnWrite();
      instance.setOddsCustBytes(value);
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
        // Gives copyOnWrite and the parser a writable instance with every field at its default.
        return new InstantScoreOdds();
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
        InstantScoreOdds other = (InstantScoreOdds) arg1;
        // With MergeFromVisitor a non-zero other value wins: merging {oddsType 5} with {oddsType
        // 7} gives 7, with {oddsType 0} keeps 5, so a merge can never set the field back to 0.
        oddsType_ = visitor.visitLong(oddsType_ != 0L, oddsType_,
            other.oddsType_ != 0L, other.oddsType_);
        oddsTitle_ = visitor.visitString(!oddsTitle_.isEmpty(), oddsTitle_,
            !other.oddsTitle_.isEmpty(), other.oddsTitle_);
        oddsMain_ = visitor.visitString(!oddsMain_.isEmpty(), oddsMain_,
            !other.oddsMain_.isEmpty(), other.oddsMain_);
        oddsCust_ = visitor.visitString(!oddsCust_.isEmpty(), oddsCust_,
            !other.oddsCust_.isEmpty(), other.oddsCust_);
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
            // A 0 from readTag marks the end of input and stops the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Reached only for tags with no matching case label, whatever its position; unknown
              // fields are skipped and not kept, and a false return from skipField ends the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                // Field 1 sent with another wire type, such as tag 9 for fixed64, does not match
                // this case and is skipped by default.
                oddsType_ = input.readInt64();
                break;
              }
              case 18: {
                // readStringRequireUtf8 fails on invalid UTF-8; a repeated field 2 overwrites the
                // earlier value.
                String s = input.readStringRequireUtf8();

                oddsTitle_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                oddsMain_ = s;
                break;
              }
              case 34: {
                String s = input.readStringRequireUtf8();

                oddsCust_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly read message travels with the exception inside an unchecked wrapper, as
          // dynamicMethod declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain IOExceptions are recast as InvalidProtocolBufferException, keeping only the
          // message text, so the wrapper holds one exception type.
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
        Parser<InstantScoreOdds> parser = PARSER;
        // The first unlocked read avoids synchronization once PARSER exists; the locked re-read
        // ensures only one parser is stored.
        if (parser == null) {
          synchronized (InstantScoreOdds.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<InstantScoreOdds>(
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


  private static final InstantScoreOdds DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new InstantScoreOdds();
    // Frozen at class load so every Builder and parse starts from an unchanging shared instance.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static InstantScoreOdds getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<InstantScoreOdds> PARSER;

  public static Parser<InstantScoreOdds> parser() {
    // Resolves through dynamicMethod GET_PARSER, creating the parser on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
