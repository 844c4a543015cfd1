/*
 * Holds a pair of UTF-8 strings, name as field 1 and value as field 2, as an immutable
 * protobuf-lite message and converts it to and from the wire format. Callers build one through
 * Builder, whose setters copy the shared default instance on the first write and then call the
 * private setters here. The static parseFrom and parseDelimitedFrom overloads pass
 * DEFAULT_INSTANCE to GeneratedMessageLite, which calls back into dynamicMethod for a fresh
 * instance, the merge loop and the parser. writeTo and getSerializedSize walk the fields in the
 * same order and skip empty strings. The size is cached after the first computation, and one
 * lazily built PARSER is reused across calls.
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
 * One placeholder of a guide push (1013): the token and the value that replaces it.
 */
public  final class GuideItem extends
        GeneratedMessageLite<GuideItem, GuideItem.Builder> implements
        GuideItemOrBuilder {
  /**
   * Both strings start as "" rather than null, which lets writeTo, getSerializedSize and VISIT
   * call isEmpty() without a null check; the private setters keep this rule by refusing null.
   */
  private GuideItem() {
    name_ = "";
    value_ = "";
  }
  /**
   * Shifted left three bits and ORed with wire type 2 (length-delimited), this gives tag 10, the
   * case MERGE_FROM_STREAM matches; writeTo passes the literal 1, so changing this constant alone
   * changes neither.
   */
  public static final int NAME_FIELD_NUMBER = 1;
  private String name_;
  /**
   * <code>string name = 1;</code>
   */
  @java.lang.Override
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 1;</code>
   */
  @java.lang.Override
  public ByteString
      getNameBytes() {
    // Encodes name_ again on every call, so a one-character name "é" yields a new two-byte
    // ByteString each time.
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 1;</code>
   */
  private void setName(
      String value) {
    // Refusing null before the assignment keeps name_ non-null for every later isEmpty() call.
    if (value == null) {
    throw new NullPointerException();
  }
  
    name_ = value;
  }
  /**
   * <code>string name = 1;</code>
   */
  private void clearName() {
    
    // The default instance was built by the private constructor, so this resets name_ to "", after
    // which writeTo leaves field 1 out entirely.
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 1;</code>
   */
  private void setNameBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Throws if the bytes are not valid UTF-8, so name_ only holds text that decodes; parsing
  // enforces the same rule through readStringRequireUtf8.
  checkByteStringIsUtf8(value);
    
    name_ = value.toStringUtf8();
  }

  /**
   * Gives tag (2 << 3) | 2 = 18, the case MERGE_FROM_STREAM reads into value_.
   */
  public static final int VALUE_FIELD_NUMBER = 2;
  private String value_;
  /**
   * <code>string value = 2;</code>
   */
  @java.lang.Override
  public String getValue() {
    return value_;
  }
  /**
   * <code>string value = 2;</code>
   */
  @java.lang.Override
  public ByteString
      getValueBytes() {
    return ByteString.copyFromUtf8(value_);
  }
  /**
   * <code>string value = 2;</code>
   */
  private void setValue(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    value_ = value;
  }
  /**
   * <code>string value = 2;</code>
   */
  private void clearValue() {
    
    value_ = getDefaultInstance().getValue();
  }
  /**
   * <code>string value = 2;</code>
   */
  private void setValueBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    value_ = value.toStringUtf8();
  }

  /**
   * Fields holding their default (0, "" or empty) are not written. Fields go out in field-number
   * order.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // An explicit empty name and an unset one produce identical bytes, so after a round trip both
    // read back as "".
    if (!name_.isEmpty()) {
      output.writeString(1, getName());
    }
    if (!value_.isEmpty()) {
      output.writeString(2, getValue());
    }
  }

  /**
   * -1 means not computed yet. The first result is kept in memoizedSerializedSize.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    // Once cached, the size is returned without looking at the fields again.
    if (size != -1) return size;

    size = 0;
    if (!name_.isEmpty()) {
      // For name "ab" this adds one tag byte (10), one length byte (2) and two data bytes, 4 in
      // all; a 200-character ASCII value adds 1 + 2 + 200 = 203, because a length of 200 needs a
      // two-byte varint.
      size += CodedOutputStream
        .computeStringSize(1, getName());
    }
    if (!value_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getValue());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static GuideItem parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GuideItem parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GuideItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GuideItem parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GuideItem parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GuideItem parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GuideItem parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static GuideItem parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GuideItem parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GuideItem parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // toBuilder reaches dynamicMethod NEW_BUILDER, giving a Builder that still points at
    // DEFAULT_INSTANCE until its first setter copies it.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(GuideItem prototype) {
    // Merging copies only the non-empty fields of prototype onto a copy of the default, which
    // yields the same field values as prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code GuideItem}. Each setter calls copyOnWrite first, so a message already built is
   * left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        GuideItem, Builder> implements
      GuideItemOrBuilder {
    // Construct using com.eldebex.protos.GuideItem.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>string name = 1;</code>
     */
    @java.lang.Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 1;</code>
     */
    @java.lang.Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder setName(
        String value) {
      // This runs before the null check inside instance.setName, so a null argument throws only
      // after the builder already holds its own copy, whose fields are unchanged.
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 1;</code>
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>string value = 2;</code>
     */
    @java.lang.Override
    public String getValue() {
      return instance.getValue();
    }
    /**
     * <code>string value = 2;</code>
     */
    @java.lang.Override
    public ByteString
        getValueBytes() {
      return instance.getValueBytes();
    }
    /**
     * <code>string value = 2;</code>
     */
    public Builder setValue(
        String value) {
      copyOnWrite();
      instance.setValue(value);
      return this;
    }
    /**
     * <code>string value = 2;</code>
     */
    public Builder clearValue() {
      copyOnWrite();
      instance.clearValue();
      return this;
    }
    /**
     * <code>string value = 2;</code>
     */
    public Builder setValueBytes(
        ByteString value) {
      copyOnWrite();
      instance.setValueBytes(value);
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
        // copyOnWrite and parsing use this to get a writable instance whose two fields are both
        // "".
        return new GuideItem();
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
        GuideItem other = (GuideItem) arg1;
        // With MergeFromVisitor, a non-empty other.name_ replaces name_ and an empty one keeps it:
        // merging {name "a"} with {name "", value "x"} gives {name "a", value "x"}.
        name_ = visitor.visitString(!name_.isEmpty(), name_,
            !other.name_.isEmpty(), other.name_);
        value_ = visitor.visitString(!value_.isEmpty(), value_,
            !other.value_.isEmpty(), other.value_);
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
            // readTag returns 0 at the end of the input, which ends the loop through case 0.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Though placed above the field cases, Java chooses this only when no label matches;
              // unknown fields are skipped and not kept, and skipField returning false on an
              // end-group tag stops the loop.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 10: {
                // Invalid UTF-8 raises InvalidProtocolBufferException here; if field 1 appears
                // twice, the later string overwrites the earlier.
                String s = input.readStringRequireUtf8();

                name_ = s;
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                value_ = s;
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches this partly filled message to the exception, then wraps it unchecked because
          // dynamicMethod declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // Other I/O failures become InvalidProtocolBufferException first, so the wrapper always
          // carries that one type.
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
        Parser<GuideItem> parser = PARSER;
        // The volatile read skips the lock once PARSER is set; the second read under the lock
        // stops two threads that both saw null from each building a parser.
        if (parser == null) {
          synchronized (GuideItem.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<GuideItem>(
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


  private static final GuideItem DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new GuideItem();
    // The default is frozen before any use because every Builder and every parse starts from this
    // one shared object.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static GuideItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GuideItem> PARSER;

  public static Parser<GuideItem> parser() {
    // getParserForType goes through dynamicMethod GET_PARSER, so the parser is only built on the
    // first call.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
