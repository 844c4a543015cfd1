/*
 * Stores a 64-bit score in field 1 and a UTF-8 label in field 2 as a protobuf-lite message, with
 * the same field numbers and types as TeamCust, so bytes written by either parse as the other.
 * Construction runs through the Builder, which copies the shared default on its first write and
 * then uses the private setters. Parsing runs through GeneratedMessageLite, which calls
 * dynamicMethod to obtain a fresh instance and fill it in the tag loop. On output, a zero score
 * and an empty tag are omitted in both writeTo and getSerializedSize. The default instance and the
 * parser are static and shared.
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
 * One home-team score entry of Scores.
 */
public  final class TeamMain extends
        GeneratedMessageLite<TeamMain, TeamMain.Builder> implements
        TeamMainOrBuilder {
  private TeamMain() {
    // Initialised to "" so the isEmpty calls in writeTo, getSerializedSize and VISIT never see
    // null.
    tag_ = "";
  }
  /**
   * Tied to the literal 1 in writeTo and getSerializedSize and to tag 8 when parsing; all three
   * must change together.
   */
  public static final int SCORE_FIELD_NUMBER = 1;
  /**
   * A score of 0 cannot be told apart from a missing one, since zero is never written.
   */
  private long score_;
  /**
   * <pre>
   * 比分
   * </pre>
   *
   * <code>int64 score = 1;</code>
   */
  @java.lang.Override
  public long getScore() {
    return score_;
  }
  /**
   * <pre>
   * 比分
   * </pre>
   *
   * <code>int64 score = 1;</code>
   */
  private void setScore(long value) {
    
    // Accepts the full long range; negative values encode as ten-byte varints.
    score_ = value;
  }
  /**
   * <pre>
   * 比分
   * </pre>
   *
   * <code>int64 score = 1;</code>
   */
  private void clearScore() {
    
    score_ = 0L;
  }

  /**
   * Tied to the literal 2 on output and to tag 18 when parsing.
   */
  public static final int TAG_FIELD_NUMBER = 2;
  private String tag_;
  /**
   * <code>string tag = 2;</code>
   */
  @java.lang.Override
  public String getTag() {
    return tag_;
  }
  /**
   * <code>string tag = 2;</code>
   */
  @java.lang.Override
  public ByteString
      getTagBytes() {
    // A new ByteString is built from tag_ each time this is called.
    return ByteString.copyFromUtf8(tag_);
  }
  /**
   * <code>string tag = 2;</code>
   */
  private void setTag(
      String value) {
    // Guarding against null preserves the non-null invariant that the isEmpty checks rely on.
    if (value == null) {
    throw new NullPointerException();
  }
  
    tag_ = value;
  }
  /**
   * <code>string tag = 2;</code>
   */
  private void clearTag() {
    
    // Clearing copies "" from the default instance, after which the tag is treated as unset.
    tag_ = getDefaultInstance().getTag();
  }
  /**
   * <code>string tag = 2;</code>
   */
  private void setTagBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws IllegalArgumentException for bytes that are not valid UTF-8, leaving tag_ as it was.
  checkByteStringIsUtf8(value);
    
    tag_ = value.toStringUtf8();
  }

  /**
   * Fields holding their default (0, "" or empty) are not written. Fields go out in field-number
   * order.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Field order on the wire follows field numbers: the score first, behind tag byte 8.
    if (score_ != 0L) {
      output.writeInt64(1, score_);
    }
    // An empty tag is skipped; otherwise it is written as byte 18, a length varint and the UTF-8
    // bytes.
    if (!tag_.isEmpty()) {
      output.writeString(2, getTag());
    }
  }

  /**
   * -1 means not computed yet. The first result is kept in memoizedSerializedSize.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Example: score_ 300 needs a two-byte varint, so computeInt64Size(1,300) = 1+2 = 3; tag_
    // "xyz" gives computeStringSize(2,"xyz") = 1+1+3 = 5, for a total of 8.
    size = 0;
    // These branches must track writeTo exactly, because output buffers are allocated from this
    // size.
    if (score_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, score_);
    }
    if (!tag_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getTag());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static TeamMain parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    // Passing DEFAULT_INSTANCE lets GeneratedMessageLite create a fresh TeamMain through
    // dynamicMethod before filling it from the data.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TeamMain parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TeamMain parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static TeamMain parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static TeamMain parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TeamMain parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TeamMain parseDelimitedFrom(InputStream input)
      throws IOException {
    // The input must begin with a varint length, and only that many bytes are consumed.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static TeamMain parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static TeamMain parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static TeamMain parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(TeamMain prototype) {
    // Fields left empty or zero in prototype do not override the builder's defaults, per the VISIT
    // rule.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code TeamMain}. Each setter calls copyOnWrite first, so a message already built is
   * left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        TeamMain, Builder> implements
      TeamMainOrBuilder {
    // Construct using com.eldebex.protos.TeamMain.newBuilder()
    private Builder() {
      // The instance starts as the shared default; the first setter's copyOnWrite replaces it with
      // a private mutable copy.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 比分
     * </pre>
     *
     * <code>int64 score = 1;</code>
     */
    @java.lang.Override
    public long getScore() {
      return instance.getScore();
    }
    /**
     * <pre>
     * 比分
     * </pre>
     *
     * <code>int64 score = 1;</code>
     */
    public Builder setScore(long value) {
      copyOnWrite();
      instance.setScore(value);
      return this;
    }
    /**
     * <pre>
     * 比分
     * </pre>
     *
     * <code>int64 score = 1;</code>
     */
    public Builder clearScore() {
      copyOnWrite();
      instance.clearScore();
      return this;
    }

    /**
     * <code>string tag = 2;</code>
     */
    @java.lang.Override
    public String getTag() {
      return instance.getTag();
    }
    /**
     * <code>string tag = 2;</code>
     */
    @java.lang.Override
    public ByteString
        getTagBytes() {
      return instance.getTagBytes();
    }
    /**
     * <code>string tag = 2;</code>
     */
    public Builder setTag(
        String value) {
      copyOnWrite();
      // The private setter throws NullPointerException for null after the copy is made, so the
      // builder's tag is unchanged.
      instance.setTag(value);
      return this;
    }
    /**
     * <code>string tag = 2;</code>
     */
    public Builder clearTag() {
      copyOnWrite();
      instance.clearTag();
      return this;
    }
    /**
     * <code>string tag = 2;</code>
     */
    public Builder setTagBytes(
        ByteString value) {
      copyOnWrite();
      instance.setTagBytes(value);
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
        return new TeamMain();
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
        // A merge keeps each field of this message unless the matching field of other is set. For
        // example, tag "a" merged with "" stays "a", and merged with "b" becomes "b".
        TeamMain other = (TeamMain) arg1;
        score_ = visitor.visitLong(score_ != 0L, score_,
            other.score_ != 0L, other.score_);
        tag_ = visitor.visitString(!tag_.isEmpty(), tag_,
            !other.tag_.isEmpty(), other.tag_);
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
            // readTag yields 0 once the input is exhausted, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Tags not handled below, including known fields with the wrong wire type, are
                // skipped. An end-group tag makes skipField return false and stops parsing.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 8 = (1 << 3) | 0 for the varint score, and 18 = (2 << 3) | 2 for the
              // length-delimited tag. A later duplicate overwrites an earlier one.
              case 8: {

                score_ = input.readInt64();
                break;
              }
              case 18: {
                // Parsing fails here with InvalidProtocolBufferException if the bytes are not
                // valid UTF-8.
                String s = input.readStringRequireUtf8();

                tag_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The exception is wrapped because dynamicMethod throws no checked exceptions; the
          // partly read message rides along via setUnfinishedMessage.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Plain IO errors are converted into the same wrapped form.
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
        Parser<TeamMain> parser = PARSER;
        // After the first call, the volatile read returns without locking; the second read under
        // the lock keeps concurrent first callers from building two parsers.
        if (parser == null) {
          synchronized (TeamMain.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TeamMain>(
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


  private static final TeamMain DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new TeamMain();
    // Made immutable at class load, so builders and parsing can start from it without copying it
    // first.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static TeamMain getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<TeamMain> PARSER;

  public static Parser<TeamMain> parser() {
    // Delegates to GET_PARSER and so always hands back the one shared parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
