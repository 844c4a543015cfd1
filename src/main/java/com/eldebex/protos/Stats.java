/*
 * Holds one statistic as a protobuf-lite message: a UTF-8 label in field 1 and two 64-bit values
 * in fields 2 and 3. Values arrive in one of two ways. The Builder copies on write into a private
 * instance and calls the private setters. The parseFrom family hands DEFAULT_INSTANCE to
 * GeneratedMessageLite, which calls dynamicMethod to create a mutable instance and runs the
 * MERGE_FROM_STREAM tag loop on it. On output, writeTo and getSerializedSize both skip any field
 * still at its default, so an all-default message encodes to zero bytes. DEFAULT_INSTANCE and the
 * lazily built PARSER are static and shared by every caller.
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
 * One statistic row of MatchTeamCount: the item and the two teams' values.
 */
public  final class Stats extends
        GeneratedMessageLite<Stats, Stats.Builder> implements
        StatsOrBuilder {
  private Stats() {
    // Starts as "" rather than null because writeTo, getSerializedSize and VISIT call isEmpty on
    // it with no null check.
    tagName_ = "";
  }
  /**
   * These numbers must match the ones written in writeTo and getSerializedSize and the tags 10, 16
   * and 24 read in dynamicMethod; changing one without the others breaks the wire format.
   */
  public static final int TAG_NAME_FIELD_NUMBER = 1;
  private String tagName_;
  /**
   * <pre>
   * 统计项
   * </pre>
   *
   * <code>string tag_name = 1;</code>
   */
  @java.lang.Override
  public String getTagName() {
    return tagName_;
  }
  /**
   * <pre>
   * 统计项
   * </pre>
   *
   * <code>string tag_name = 1;</code>
   */
  @java.lang.Override
  public ByteString
      getTagNameBytes() {
    // Encodes tagName_ into a new ByteString on every call, so a caller that needs the bytes
    // repeatedly should keep the result.
    return ByteString.copyFromUtf8(tagName_);
  }
  /**
   * <pre>
   * 统计项
   * </pre>
   *
   * <code>string tag_name = 1;</code>
   */
  private void setTagName(
      String value) {
    // Rejecting null keeps tagName_ non-null, which every isEmpty call in this class depends on.
    if (value == null) {
    throw new NullPointerException();
  }
  
    tagName_ = value;
  }
  /**
   * <pre>
   * 统计项
   * </pre>
   *
   * <code>string tag_name = 1;</code>
   */
  private void clearTagName() {
    
    // The default instance holds "", so clearing makes the field count as unset and it is no
    // longer written.
    tagName_ = getDefaultInstance().getTagName();
  }
  /**
   * <pre>
   * 统计项
   * </pre>
   *
   * <code>string tag_name = 1;</code>
   */
  private void setTagNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException when the bytes are not valid UTF-8, before tagName_ is
  // touched.
  checkByteStringIsUtf8(value);
    
    tagName_ = value.toStringUtf8();
  }

  public static final int MAIN_SCORE_FIELD_NUMBER = 2;
  /**
   * Zero doubles as "not set": a main score of 0 is never written and reads back as 0 when absent.
   */
  private long mainScore_;
  /**
   * <pre>
   * 主队数据
   * </pre>
   *
   * <code>int64 main_score = 2;</code>
   */
  @java.lang.Override
  public long getMainScore() {
    return mainScore_;
  }
  /**
   * <pre>
   * 主队数据
   * </pre>
   *
   * <code>int64 main_score = 2;</code>
   */
  private void setMainScore(long value) {
    
    // Any long is accepted, including negatives; a negative value later costs ten bytes as a
    // varint.
    mainScore_ = value;
  }
  /**
   * <pre>
   * 主队数据
   * </pre>
   *
   * <code>int64 main_score = 2;</code>
   */
  private void clearMainScore() {
    
    mainScore_ = 0L;
  }

  public static final int AWAY_SCORE_FIELD_NUMBER = 3;
  /**
   * Like mainScore_, 0 here means unset and is left off the wire.
   */
  private long awayScore_;
  /**
   * <pre>
   * 客队数据
   * </pre>
   *
   * <code>int64 away_score = 3;</code>
   */
  @java.lang.Override
  public long getAwayScore() {
    return awayScore_;
  }
  /**
   * <pre>
   * 客队数据
   * </pre>
   *
   * <code>int64 away_score = 3;</code>
   */
  private void setAwayScore(long value) {
    
    awayScore_ = value;
  }
  /**
   * <pre>
   * 客队数据
   * </pre>
   *
   * <code>int64 away_score = 3;</code>
   */
  private void clearAwayScore() {
    
    awayScore_ = 0L;
  }

  /**
   * Fields holding their default (0, "" or empty) are not written. Fields go out in field-number
   * order.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Field 1 goes out as tag byte 10, a varint length and the UTF-8 bytes; for "abc" that is 10,
    // 3, then three bytes.
    if (!tagName_.isEmpty()) {
      output.writeString(1, getTagName());
    }
    // int64 uses plain varint encoding behind tag byte 16 (24 for field 3 below): the value 5
    // writes as 16, 5, while -1 takes one tag byte plus ten value bytes.
    if (mainScore_ != 0L) {
      output.writeInt64(2, mainScore_);
    }
    if (awayScore_ != 0L) {
      output.writeInt64(3, awayScore_);
    }
  }

  /**
   * -1 means not computed yet. The first result is kept in memoizedSerializedSize.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Worked example: with tagName_ "abc", mainScore_ 5 and awayScore_ 0,
    // computeStringSize(1,"abc") = 1+1+3 = 5 and computeInt64Size(2,5) = 1+1 = 2, so the size is 7
    // and awayScore_ adds nothing.
    size = 0;
    // Each branch mirrors the matching branch in writeTo. The two must stay in step, because
    // output buffers are sized from this total.
    if (!tagName_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(1, getTagName());
    }
    if (mainScore_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, mainScore_);
    }
    if (awayScore_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, awayScore_);
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static Stats parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload passes DEFAULT_INSTANCE so that GeneratedMessageLite can make a
    // fresh mutable Stats through dynamicMethod and fill it. Malformed input surfaces as
    // InvalidProtocolBufferException.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Stats parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Stats parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Stats parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Stats parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Stats parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Stats parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then parses exactly that many bytes, so several messages
    // can follow one another in one stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Stats parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Stats parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Stats parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The new builder's instance starts with "" and two zeros.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Stats prototype) {
    // Merging follows the VISIT rule. Fields of prototype that are empty or zero leave the
    // defaults in place, which yields the same values anyway.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code Stats}. Each setter calls copyOnWrite first, so a message already built is
   * left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Stats, Builder> implements
      StatsOrBuilder {
    // Construct using com.eldebex.protos.Stats.newBuilder()
    private Builder() {
      // The builder shares DEFAULT_INSTANCE until the first setter runs; copyOnWrite then swaps in
      // a mutable copy, so the shared default is never changed.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 统计项
     * </pre>
     *
     * <code>string tag_name = 1;</code>
     */
    @java.lang.Override
    public String getTagName() {
      return instance.getTagName();
    }
    /**
     * <pre>
     * 统计项
     * </pre>
     *
     * <code>string tag_name = 1;</code>
     */
    @java.lang.Override
    public ByteString
        getTagNameBytes() {
      return instance.getTagNameBytes();
    }
    /**
     * <pre>
     * 统计项
     * </pre>
     *
     * <code>string tag_name = 1;</code>
     */
    public Builder setTagName(
        String value) {
      copyOnWrite();
      // The null check lives in the private setter, so a null throws NullPointerException and the
      // copy keeps its previous tag name.
      instance.setTagName(value);
      return this;
    }
    /**
     * <pre>
     * 统计项
     * </pre>
     *
     * <code>string tag_name = 1;</code>
     */
    public Builder clearTagName() {
      copyOnWrite();
      instance.clearTagName();
      return this;
    }
    /**
     * <pre>
     * 统计项
     * </pre>
     *
     * <code>string tag_name = 1;</code>
     */
    public Builder setTagNameBytes(
        ByteString value) {
      copyOnWrite();
      // An invalid UTF-8 ByteString throws IllegalArgumentException inside the private setter, and
      // the previous tag name stays.
      instance.setTagNameBytes(value);
      return this;
    }

    /**
     * <pre>
     * 主队数据
     * </pre>
     *
     * <code>int64 main_score = 2;</code>
     */
    @java.lang.Override
    public long getMainScore() {
      return instance.getMainScore();
    }
    /**
     * <pre>
     * 主队数据
     * </pre>
     *
     * <code>int64 main_score = 2;</code>
     */
    public Builder setMainScore(long value) {
      copyOnWrite();
      instance.setMainScore(value);
      return this;
    }
    /**
     * <pre>
     * 主队数据
     * </pre>
     *
     * <code>int64 main_score = 2;</code>
     */
    public Builder clearMainScore() {
      copyOnWrite();
      instance.clearMainScore();
      return this;
    }

    /**
     * <pre>
     * 客队数据
     * </pre>
     *
     * <code>int64 away_score = 3;</code>
     */
    @java.lang.Override
    public long getAwayScore() {
      return instance.getAwayScore();
    }
    /**
     * <pre>
     * 客队数据
     * </pre>
     *
     * <code>int64 away_score = 3;</code>
     */
    public Builder setAwayScore(long value) {
      copyOnWrite();
      instance.setAwayScore(value);
      return this;
    }
    /**
     * <pre>
     * 客队数据
     * </pre>
     *
     * <code>int64 away_score = 3;</code>
     */
    public Builder clearAwayScore() {
      copyOnWrite();
      instance.clearAwayScore();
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
        // GeneratedMessageLite asks for this whenever it needs a blank mutable message, both for
        // parsing and for copyOnWrite.
        return new Stats();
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
        // arg0 is the visitor and arg1 the message being visited. For a merge, visitString and
        // visitLong return the other value only when it is set (non-empty or non-zero) and
        // otherwise keep this one. For example, a mainScore_ of 5 merged with 0 stays 5, and
        // merged with 7 becomes 7.
        Visitor visitor = (Visitor) arg0;
        Stats other = (Stats) arg1;
        tagName_ = visitor.visitString(!tagName_.isEmpty(), tagName_,
            !other.tagName_.isEmpty(), other.tagName_);
        mainScore_ = visitor.visitLong(mainScore_ != 0L, mainScore_,
            other.mainScore_ != 0L, other.mainScore_);
        awayScore_ = visitor.visitLong(awayScore_ != 0L, awayScore_,
            other.awayScore_ != 0L, other.awayScore_);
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
            // readTag returns 0 at the end of input, which case 0 uses to end the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown field numbers, and known numbers with an unexpected wire type, are
                // skipped and dropped. skipField returns false on an end-group tag, which also
                // ends the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is (field number << 3) | wire type: 10 is field 1 length-delimited, and 16
              // and 24 are fields 2 and 3 as varints.
              case 10: {
                // Invalid UTF-8 throws InvalidProtocolBufferException here, and the catch below
                // handles it.
                String s = input.readStringRequireUtf8();

                // A field that repeats in the input just overwrites, so the last occurrence wins.
                tagName_ = s;
                break;
              }
              case 16: {

                mainScore_ = input.readInt64();
                break;
              }
              case 24: {

                awayScore_ = input.readInt64();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // dynamicMethod declares no checked exceptions, so the error is wrapped in a
          // RuntimeException. setUnfinishedMessage attaches the fields read before the failure.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Other IO failures are rewrapped the same way, so callers see a single exception type.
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
        Parser<Stats> parser = PARSER;
        // Double-checked locking: the volatile read skips the lock once PARSER is set, and the
        // second read inside the lock stops two threads from each publishing a parser.
        if (parser == null) {
          synchronized (Stats.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Stats>(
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


  /**
   * This shared empty message is the starting point for parsing, for new builders and for
   * clearTagName.
   */
  private static final Stats DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Stats();
    // The instance is frozen before any caller can reach it, so every mutation goes through a
    // copy.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Stats getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Stats> PARSER;

  public static Parser<Stats> parser() {
    // Routes through GET_PARSER, so every call returns the same lazily built parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
