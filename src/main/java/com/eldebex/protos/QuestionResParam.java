/*
 * Defines an immutable protobuf-lite message with two signed 64-bit integers (id, count) and one
 * UTF-8 string (percent), with field numbers 1 to 3, plus a copy-on-write Builder. Instances come
 * from a Builder or from the static parseFrom methods, both of which start from the shared
 * DEFAULT_INSTANCE. The runtime calls dynamicMethod to create, merge and stream-parse instances.
 * writeTo and getSerializedSize leave out any field equal to 0 or "", so an all-default message
 * encodes to zero bytes.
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
 * Protobuf type {@code QuestionResParam}
 */
public final class QuestionResParam extends
        GeneratedMessageLite<QuestionResParam, QuestionResParam.Builder> implements
        QuestionResParamOrBuilder {
    /**
     * Only percent_ needs an initial value; the long fields already start at 0, and percent_ must
     * be "" so its isEmpty checks never see null.
     */
    private QuestionResParam() {
        percent_ = "";
    }
    /**
     * Tag for id is (1 << 3) | 0 = 8, since int64 uses varint wire type 0.
     */
    public static final int ID_FIELD_NUMBER = 1;
    private long id_;
    /**
     * <code>int64 id = 1;</code>
     */
    public long getId() {
        return id_;
    }
    /**
     * <code>int64 id = 1;</code>
     */
    private void setId(long value) {

        // Any long is accepted, including negative values; a negative id costs 10 bytes on the
        // wire.
        id_ = value;
    }
    /**
     * <code>int64 id = 1;</code>
     */
    private void clearId() {

        // Zero is the default, so after clearing writeTo leaves field 1 out.
        id_ = 0L;
    }

    /**
     * Tag for count is (2 << 3) | 0 = 16.
     */
    public static final int COUNT_FIELD_NUMBER = 2;
    private long count_;
    /**
     * <code>int64 count = 2;</code>
     */
    public long getCount() {
        return count_;
    }
    /**
     * <code>int64 count = 2;</code>
     */
    private void setCount(long value) {

        count_ = value;
    }
    /**
     * <code>int64 count = 2;</code>
     */
    private void clearCount() {

        // Zero drops field 2 from the encoded output.
        count_ = 0L;
    }

    /**
     * Tag for percent is (3 << 3) | 2 = 26, since strings use length-delimited wire type 2.
     */
    public static final int PERCENT_FIELD_NUMBER = 3;
    private String percent_;
    /**
     * <code>string percent = 3;</code>
     */
    public String getPercent() {
        return percent_;
    }
    /**
     * <code>string percent = 3;</code>
     */
    public ByteString
    getPercentBytes() {
        // Re-encodes percent_ to UTF-8 on each call and returns a new ByteString.
        return ByteString.copyFromUtf8(percent_);
    }
    /**
     * <code>string percent = 3;</code>
     */
    private void setPercent(
            String value) {
        // Rejecting null keeps percent_ non-null for the isEmpty checks in writeTo and
        // getSerializedSize.
        if (value == null) {
            throw new NullPointerException();
        }

        percent_ = value;
    }
    /**
     * <code>string percent = 3;</code>
     */
    private void clearPercent() {

        // The default instance holds "", so clearing removes field 3 from the output.
        percent_ = getDefaultInstance().getPercent();
    }
    /**
     * <code>string percent = 3;</code>
     */
    private void setPercentBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Checks for valid UTF-8 before decoding, so malformed bytes fail here.
        checkByteStringIsUtf8(value);

        percent_ = value.toStringUtf8();
    }


    /**
     * Writes the fields in field-number order and skips zeros and the empty string. For example,
     * id 300 with count 0 and empty percent writes only tag 8 and the two-byte varint for 300.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {

        if (this.id_ != 0L) {
            output.writeInt64(1, this.id_);
        }
        if (this.count_ != 0L) {
            output.writeInt64(2, this.count_);
        }
        if (!this.percent_.isEmpty()) {
            output.writeString(3, getPercent());
        }
    }

    public int getSerializedSize() {
        // -1 marks a size not yet computed; otherwise the cached value is returned.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (this.id_ != 0L) {
            // Counts one tag byte plus the varint. For id 300 that is 1 + 2 = 3 bytes, and a
            // negative id takes 1 + 10 = 11.
            size += CodedOutputStream
                    .computeInt64Size(1, this.id_);
        }
        if (this.count_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, this.count_);
        }
        if (!this.percent_.isEmpty()) {
            size += CodedOutputStream
                    .computeStringSize(3, getPercent());
        }
        // The cache stays correct because fields change only through Builder setters, which copy
        // the instance before writing.
        memoizedSerializedSize = size;
        return size;
    }

    public static QuestionResParam parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Every parseFrom overload passes DEFAULT_INSTANCE as the prototype; the fields are filled
        // through the MERGE_FROM_STREAM case.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static QuestionResParam parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuestionResParam parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static QuestionResParam parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static QuestionResParam parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static QuestionResParam parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuestionResParam parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so messages can be read
        // one after another from one stream.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static QuestionResParam parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static QuestionResParam parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static QuestionResParam parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // The builder starts from the empty default; the cast narrows the generic builder type
        // that toBuilder returns.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(QuestionResParam prototype) {
        // Merges prototype into a fresh builder, so it starts with prototype's non-zero and
        // non-empty fields.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code QuestionResParam}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    QuestionResParam, Builder> implements
            com.eldebex.protos.QuestionResParamOrBuilder {
        // Construct using com.eldebex.protos.QuestionResParam.newBuilder()
        private Builder() {
            // The builder first shares DEFAULT_INSTANCE; copyOnWrite in the first setter gives it
            // a private copy to change.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 id = 1;</code>
         */
        public long getId() {
            return instance.getId();
        }
        /**
         * <code>int64 id = 1;</code>
         */
        public Builder setId(long value) {
            // Copying first keeps DEFAULT_INSTANCE and messages already built from this builder
            // unchanged.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <code>int64 id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }

        /**
         * <code>int64 count = 2;</code>
         */
        public long getCount() {
            return instance.getCount();
        }
        /**
         * <code>int64 count = 2;</code>
         */
        public Builder setCount(long value) {
            copyOnWrite();
            instance.setCount(value);
            return this;
        }
        /**
         * <code>int64 count = 2;</code>
         */
        public Builder clearCount() {
            copyOnWrite();
            instance.clearCount();
            return this;
        }

        /**
         * <code>string percent = 3;</code>
         */
        public String getPercent() {
            return instance.getPercent();
        }
        /**
         * <code>string percent = 3;</code>
         */
        public ByteString
        getPercentBytes() {
            return instance.getPercentBytes();
        }
        /**
         * <code>string percent = 3;</code>
         */
        public Builder setPercent(
                String value) {
            copyOnWrite();
            instance.setPercent(value);
            return this;
        }
        /**
         * <code>string percent = 3;</code>
         */
        public Builder clearPercent() {
            copyOnWrite();
            instance.clearPercent();
            return this;
        }
        /**
         * <code>string percent = 3;</code>
         */
        public Builder setPercentBytes(
                ByteString value) {
            copyOnWrite();
            instance.setPercentBytes(value);
            return this;
        }

    }
    /**
     * Runtime dispatch in place of reflection; what arg0 and arg1 hold depends on the
     * MethodToInvoke case.
     */
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new QuestionResParam();
            }
            case IS_INITIALIZED: {
                // A non-null result marks the message as initialized; no field is required, so
                // this case always returns non-null.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only immutable scalar and string fields exist, so there is nothing extra to
                // freeze.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                QuestionResParam other = (QuestionResParam) arg1;
                // Zero counts as unset, so under a merge a zero id in other keeps this side's id,
                // while a non-zero one replaces it.
                id_ = visitor.visitLong(
                        id_ != 0L, id_,
                        other.id_ != 0L, other.id_);
                count_ = visitor.visitLong(
                        count_ != 0L, count_,
                        other.count_ != 0L, other.count_);
                percent_ = visitor.visitString(
                        !percent_.isEmpty(), percent_,
                        !other.percent_.isEmpty(), other.percent_);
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
                        // A tag of 0 means the input is exhausted, which ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown tags are skipped and not kept, so they are lost on
                                // re-encode. A false return from skipField, seen on an end-group
                                // tag, also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {
                                // Tag 8 carries a varint read as a signed 64-bit value; a later
                                // occurrence of the same tag overwrites the earlier one.
                                id_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                count_ = input.readInt64();
                                break;
                            }
                            case 26: {
                                // Tag 26 is field 3; readStringRequireUtf8 throws on invalid
                                // UTF-8.
                                String s = input.readStringRequireUtf8();

                                percent_ = s;
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod cannot throw checked exceptions; the
                        // partly parsed message is attached to the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // MERGE_FROM_STREAM has no return, so after its loop control falls into this case and
            // returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking with the volatile PARSER: the parser is created at most
                // once, and threads skip the lock once it exists.
                if (PARSER == null) {
                    synchronized (QuestionResParam.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }


    private static final QuestionResParam DEFAULT_INSTANCE;
    static {
        // Created and frozen once at class load; builders, parsing and the clear methods all share
        // this empty instance.
        DEFAULT_INSTANCE = new QuestionResParam();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static QuestionResParam getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<QuestionResParam> PARSER;

    public static Parser<QuestionResParam> parser() {
        // Reaches the GET_PARSER case, which builds the parser lazily on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
