/*
 * Defines an immutable protobuf-lite message holding three UTF-8 strings (name, value, remark)
 * with field numbers 1, 2 and 3, plus a Builder that changes a private copy through copy-on-write.
 * Messages are made either by a Builder or by the static parseFrom methods, and both start from
 * the shared DEFAULT_INSTANCE. The protobuf runtime calls back into dynamicMethod to create
 * instances, merge them and read fields from a CodedInputStream. On output, writeTo and
 * getSerializedSize skip every empty string, so a message with all fields empty encodes to zero
 * bytes.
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
 * Protobuf type {@code QuestionItem}
 */
public final class QuestionItem extends
        GeneratedMessageLite<QuestionItem, QuestionItem.Builder> implements
        QuestionItemOrBuilder {
    /**
     * All three strings start as "" so no field is ever null; writeTo, getSerializedSize and VISIT
     * call isEmpty on them without a null check.
     */
    private QuestionItem() {
        name_ = "";
        value_ = "";
        remark_ = "";
    }
    /**
     * Field number of name on the wire. With length-delimited wire type 2 it gives tag (1 << 3) |
     * 2 = 10, which the parse loop matches.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    private String name_;
    /**
     * <code>string name = 1;</code>
     */
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 1;</code>
     */
    public ByteString
    getNameBytes() {
        // Encodes name_ again on every call and returns a new ByteString; nothing is cached.
        return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 1;</code>
     */
    private void setName(
            String value) {
        // Rejecting null keeps name_ non-null, which the isEmpty checks in writeTo and
        // getSerializedSize rely on.
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }
    /**
     * <code>string name = 1;</code>
     */
    private void clearName() {

        // The default instance's name is the "" set by the private constructor, so after clearing,
        // writeTo omits field 1.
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
        // Rejects bytes that are not valid UTF-8 before decoding, so name_ never holds replacement
        // characters from a lossy decode.
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    /**
     * Tag for value is (2 << 3) | 2 = 18, the case the parse loop uses for this field.
     */
    public static final int VALUE_FIELD_NUMBER = 2;
    private String value_;
    /**
     * <code>string value = 2;</code>
     */
    public String getValue() {
        return value_;
    }
    /**
     * <code>string value = 2;</code>
     */
    public ByteString
    getValueBytes() {
        return ByteString.copyFromUtf8(value_);
    }
    /**
     * <code>string value = 2;</code>
     */
    private void setValue(
            String value) {
        // Same null rule as setName: value_ must stay non-null for the isEmpty checks.
        if (value == null) {
            throw new NullPointerException();
        }

        value_ = value;
    }
    /**
     * <code>string value = 2;</code>
     */
    private void clearValue() {

        // Resets to "", so field 2 drops out of the encoded output.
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
        // UTF-8 is checked before toStringUtf8 so invalid input fails here rather than being
        // decoded with substitutions.
        checkByteStringIsUtf8(value);

        value_ = value.toStringUtf8();
    }

    /**
     * Tag for remark is (3 << 3) | 2 = 26.
     */
    public static final int REMARK_FIELD_NUMBER = 3;
    private String remark_;
    /**
     * <code>string remark = 3;</code>
     */
    public String getRemark() {
        return remark_;
    }
    /**
     * <code>string remark = 3;</code>
     */
    public ByteString
    getRemarkBytes() {
        return ByteString.copyFromUtf8(remark_);
    }
    /**
     * <code>string remark = 3;</code>
     */
    private void setRemark(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        remark_ = value;
    }
    /**
     * <code>string remark = 3;</code>
     */
    private void clearRemark() {

        // Resets to "", so field 3 is no longer written.
        remark_ = getDefaultInstance().getRemark();
    }
    /**
     * <code>string remark = 3;</code>
     */
    private void setRemarkBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        remark_ = value.toStringUtf8();
    }


    /**
     * Writes the fields in ascending field-number order and leaves out any empty string. For
     * example, name "a" with empty value and remark writes only tag 10, length 1 and the byte for
     * "a".
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {

        if (!this.name_.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.value_.isEmpty()) {
            output.writeString(2, getValue());
        }
        if (!this.remark_.isEmpty()) {
            output.writeString(3, getRemark());
        }
    }

    public int getSerializedSize() {
        // -1 means the size has not been computed yet; any other value is the cached result from
        // an earlier call.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (!this.name_.isEmpty()) {
            // Counts the tag, the varint length and the UTF-8 bytes. For "abc" under field 1 that
            // is 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream
                    .computeStringSize(1, getName());
        }
        if (!this.value_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(2, getValue());
        }
        if (!this.remark_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getRemark());
        }
        // Caching is sound only because the fields change only through Builder methods, which call
        // copyOnWrite first and so never touch an instance whose size was already cached.
        memoizedSerializedSize = size;
        return size;
    }

    public static QuestionItem parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload passes DEFAULT_INSTANCE as the prototype; the runtime makes a
        // fresh instance from it and fills it through the MERGE_FROM_STREAM case.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static QuestionItem parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuestionItem parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static QuestionItem parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuestionItem parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static QuestionItem parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuestionItem parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can be read one after another from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QuestionItem parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuestionItem parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static QuestionItem parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts from the empty default instance; the cast is needed because toBuilder
        // is typed to the generic builder.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QuestionItem prototype) {
        // Starts from the default and merges prototype in, so the builder begins with a copy of
        // prototype's non-empty fields.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code QuestionItem}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    QuestionItem, Builder> implements
            com.eldebex.protos.QuestionItemOrBuilder {
        // Construct using com.eldebex.protos.QuestionItem.newBuilder()
        private Builder() {
            // The builder first shares DEFAULT_INSTANCE as its instance; the first setter's
            // copyOnWrite swaps in a private mutable copy before any change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string name = 1;</code>
         */
        public String getName() {
            return instance.getName();
        }
        /**
         * <code>string name = 1;</code>
         */
        public ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }
        /**
         * <code>string name = 1;</code>
         */
        public Builder setName(
                String value) {
            // Copying before the change keeps DEFAULT_INSTANCE and any message already built from
            // this builder unchanged.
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
        public String getValue() {
            return instance.getValue();
        }
        /**
         * <code>string value = 2;</code>
         */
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

        /**
         * <code>string remark = 3;</code>
         */
        public String getRemark() {
            return instance.getRemark();
        }
        /**
         * <code>string remark = 3;</code>
         */
        public ByteString
        getRemarkBytes() {
            return instance.getRemarkBytes();
        }
        /**
         * <code>string remark = 3;</code>
         */
        public Builder setRemark(
                String value) {
            copyOnWrite();
            instance.setRemark(value);
            return this;
        }
        /**
         * <code>string remark = 3;</code>
         */
        public Builder clearRemark() {
            copyOnWrite();
            instance.clearRemark();
            return this;
        }
        /**
         * <code>string remark = 3;</code>
         */
        public Builder setRemarkBytes(
                ByteString value) {
            copyOnWrite();
            instance.setRemarkBytes(value);
            return this;
        }

    }
    /**
     * Dispatch point the protobuf-lite runtime uses in place of reflection; each MethodToInvoke
     * selects one operation, and arg0 and arg1 mean different things per case.
     */
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new QuestionItem();
            }
            case IS_INITIALIZED: {
                // A non-null result tells the runtime the message is initialized; there are no
                // required fields, so this case always answers that way.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only immutable string fields exist, so there is nothing extra to freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                QuestionItem other = (QuestionItem) arg1;
                // The emptiness flags let the visitor tell a set field from a default one. Under a
                // merge, an empty field in other leaves this side's value, and a non-empty one
                // replaces it.
                name_ = visitor.visitString(
                        !name_.isEmpty(), name_,
                        !other.name_.isEmpty(), other.name_);
                value_ = visitor.visitString(
                        !value_.isEmpty(), value_,
                        !other.value_.isEmpty(), other.value_);
                remark_ = visitor.visitString(
                        !remark_.isEmpty(), remark_,
                        !other.remark_.isEmpty(), other.remark_);
                MergeFromVisitor
                        mergeVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop through
                        // case 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unrecognized tags are skipped and their data is dropped, so
                                // unknown fields do not survive a parse and re-encode. A false
                                // return (an end-group tag) also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 10 is field 1 with wire type 2; readStringRequireUtf8 throws on
                            // invalid UTF-8 rather than decoding lossily.
                            case 10: {
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 18: {
                                String s = input.readStringRequireUtf8();

                                value_ = s;
                                break;
                            }
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                remark_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped. The partly filled message is attached so the caller can see
                        // what was read before the failure.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so when its loop ends control falls into this case
            // and the merge call returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unsynchronized read avoids locking once PARSER
                // exists, and the second check inside the lock ensures only one parser is created.
                if (PARSER == null) {
                    synchronized (QuestionItem.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any MethodToInvoke value not handled above is rejected.
        throw new UnsupportedOperationException();
    }


    private static final QuestionItem DEFAULT_INSTANCE;
    static {
        // Built and frozen once at class load; the Builder, parseFrom and clear methods all rely
        // on this shared empty instance.
        DEFAULT_INSTANCE = new QuestionItem();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static QuestionItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * volatile makes the parser written inside the lock visible to threads that read PARSER
     * without taking the lock.
     */
    private static volatile Parser<QuestionItem> PARSER;

    public static Parser<QuestionItem> parser() {
        // Goes through the GET_PARSER case, which creates the parser lazily on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
