package com.eldebex.protos;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class oddList extends
        GeneratedMessageLite<oddList, oddList.Builder> implements
        // @@protoc_insertion_point(message_implements:oddList)
        oddListOrBuilder {
    /**
     * Every string field starts as "" so none is ever null. writeTo, getSerializedSize and VISIT
     * call isEmpty() on these fields with no null check.
     */
    private oddList() {
        score_ = "";
        initMainParam_ = "";
        initMiddleParam_ = "";
        initGuestParam_ = "";
        newMainParam_ = "";
        newMiddleParam_ = "";
        newGuestParam_ = "";
        oddUpTime_ = "";
    }

    /**
     * Field number constants must agree with the numbers passed to writeTo and computeXxxSize and
     * with the tags in MERGE_FROM_STREAM. Changing any one of them alone breaks compatibility with
     * existing data.
     */
    public static final int COMPANY_ID_FIELD_NUMBER = 1;
    private long companyId_;

    /**
     * <pre>
     *公司id
     * </pre>
     *
     * <code>int64 companyId = 1;</code>
     * @return The companyId.
     */
    @Override
    public long getCompanyId() {
        return companyId_;
    }

    /**
     * <pre>
     *公司id
     * </pre>
     *
     * <code>int64 companyId = 1;</code>
     * @param value The companyId to set.
     */
    private void setCompanyId(long value) {

        // Instance setters are private. Outside code can change fields only through Builder, which
        // calls copyOnWrite first.
        companyId_ = value;
    }
    /**
     * <pre>
     *公司id
     * </pre>
     *
     * <code>int64 companyId = 1;</code>
     */
    private void clearCompanyId() {

        // Zero is also the "absent" value, so a cleared companyId is omitted by writeTo.
        companyId_ = 0L;
    }

    public static final int ADD_TIME_FIELD_NUMBER = 2;
    private long addTime_;
    /**
     * <pre>
     *记录时间
     * </pre>
     *
     * <code>int64 addTime = 2;</code>
     * @return The addTime.
     */
    @Override
    public long getAddTime() {
        return addTime_;
    }
    /**
     * <pre>
     *记录时间
     * </pre>
     *
     * <code>int64 addTime = 2;</code>
     * @param value The addTime to set.
     */
    private void setAddTime(long value) {

        addTime_ = value;
    }
    /**
     * <pre>
     *记录时间
     * </pre>
     *
     * <code>int64 addTime = 2;</code>
     */
    private void clearAddTime() {

        addTime_ = 0L;
    }

    public static final int SCORE_FIELD_NUMBER = 3;
    private String score_;
    /**
     * <pre>
     *最终比分
     * </pre>
     *
     * <code>string score = 3;</code>
     * @return The score.
     */
    @Override
    public String getScore() {
        return score_;
    }
    /**
     * <pre>
     *最终比分
     * </pre>
     *
     * <code>string score = 3;</code>
     * @return The bytes for score.
     */
    @Override
    public com.google.protobuf.ByteString
    getScoreBytes() {
        // A new UTF-8 encoding is made on every call, so repeated calls repeat the work. The byte
        // length can exceed the character count for non-ASCII text; "2-1" gives 3 bytes.
        return com.google.protobuf.ByteString.copyFromUtf8(score_);
    }
    /**
     * <pre>
     *最终比分
     * </pre>
     *
     * <code>string score = 3;</code>
     * @param value The score to set.
     */
    private void setScore(
            String value) {
        // Rejecting null keeps the never-null rule that the serialization and merge code depend
        // on. Empty strings are accepted and behave like an unset field.
        if (value == null) {
            throw new NullPointerException();
        }

        score_ = value;
    }
    /**
     * <pre>
     *最终比分
     * </pre>
     *
     * <code>string score = 3;</code>
     */
    private void clearScore() {

        // Resets to the default instance's value, which the constructor sets to "". Cleared and
        // never-set look identical on the wire.
        score_ = getDefaultInstance().getScore();
    }
    /**
     * <pre>
     *最终比分
     * </pre>
     *
     * <code>string score = 3;</code>
     * @param value The bytes for score to set.
     */
    private void setScoreBytes(
            com.google.protobuf.ByteString value) {
        // Null is rejected before decoding, for the same never-null rule as the String setter.
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 is rejected before the field is assigned, so a failing call leaves the old
        // value in place.
        checkByteStringIsUtf8(value);

        // Only the decoded String is stored. The ByteString form is rebuilt on each call to
        // getScoreBytes.
        score_ = value.toStringUtf8();
    }

    public static final int INIT_MAIN_PARAM_FIELD_NUMBER = 4;
    private String initMainParam_;
    /**
     * <pre>
     *初始主赔率
     * </pre>
     *
     * <code>string init_main_param = 4;</code>
     * @return The initMainParam.
     */
    @Override
    public String getInitMainParam() {
        return initMainParam_;
    }
    /**
     * <pre>
     *初始主赔率
     * </pre>
     *
     * <code>string init_main_param = 4;</code>
     * @return The bytes for initMainParam.
     */
    @Override
    public com.google.protobuf.ByteString
    getInitMainParamBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(initMainParam_);
    }
    /**
     * <pre>
     *初始主赔率
     * </pre>
     *
     * <code>string init_main_param = 4;</code>
     * @param value The initMainParam to set.
     */
    private void setInitMainParam(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        initMainParam_ = value;
    }
    /**
     * <pre>
     *初始主赔率
     * </pre>
     *
     * <code>string init_main_param = 4;</code>
     */
    private void clearInitMainParam() {

        initMainParam_ = getDefaultInstance().getInitMainParam();
    }
    /**
     * <pre>
     *初始主赔率
     * </pre>
     *
     * <code>string init_main_param = 4;</code>
     * @param value The bytes for initMainParam to set.
     */
    private void setInitMainParamBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        initMainParam_ = value.toStringUtf8();
    }

    public static final int INIT_MIDDLE_PARAM_FIELD_NUMBER = 5;
    private String initMiddleParam_;
    /**
     * <pre>
     *初始中赔率相同的
     * </pre>
     *
     * <code>string init_middle_param = 5;</code>
     * @return The initMiddleParam.
     */
    @Override
    public String getInitMiddleParam() {
        return initMiddleParam_;
    }
    /**
     * <pre>
     *初始中赔率相同的
     * </pre>
     *
     * <code>string init_middle_param = 5;</code>
     * @return The bytes for initMiddleParam.
     */
    @Override
    public com.google.protobuf.ByteString
    getInitMiddleParamBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(initMiddleParam_);
    }
    /**
     * <pre>
     *初始中赔率相同的
     * </pre>
     *
     * <code>string init_middle_param = 5;</code>
     * @param value The initMiddleParam to set.
     */
    private void setInitMiddleParam(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        initMiddleParam_ = value;
    }
    /**
     * <pre>
     *初始中赔率相同的
     * </pre>
     *
     * <code>string init_middle_param = 5;</code>
     */
    private void clearInitMiddleParam() {

        initMiddleParam_ = getDefaultInstance().getInitMiddleParam();
    }
    /**
     * <pre>
     *初始中赔率相同的
     * </pre>
     *
     * <code>string init_middle_param = 5;</code>
     * @param value The bytes for initMiddleParam to set.
     */
    private void setInitMiddleParamBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        initMiddleParam_ = value.toStringUtf8();
    }

    public static final int INIT_GUEST_PARAM_FIELD_NUMBER = 6;
    private String initGuestParam_;
    /**
     * <pre>
     *初始客赔率
     * </pre>
     *
     * <code>string init_guest_param = 6;</code>
     * @return The initGuestParam.
     */
    @Override
    public String getInitGuestParam() {
        return initGuestParam_;
    }
    /**
     * <pre>
     *初始客赔率
     * </pre>
     *
     * <code>string init_guest_param = 6;</code>
     * @return The bytes for initGuestParam.
     */
    @Override
    public com.google.protobuf.ByteString
    getInitGuestParamBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(initGuestParam_);
    }
    /**
     * <pre>
     *初始客赔率
     * </pre>
     *
     * <code>string init_guest_param = 6;</code>
     * @param value The initGuestParam to set.
     */
    private void setInitGuestParam(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        initGuestParam_ = value;
    }
    /**
     * <pre>
     *初始客赔率
     * </pre>
     *
     * <code>string init_guest_param = 6;</code>
     */
    private void clearInitGuestParam() {

        initGuestParam_ = getDefaultInstance().getInitGuestParam();
    }
    /**
     * <pre>
     *初始客赔率
     * </pre>
     *
     * <code>string init_guest_param = 6;</code>
     * @param value The bytes for initGuestParam to set.
     */
    private void setInitGuestParamBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        initGuestParam_ = value.toStringUtf8();
    }

    public static final int NEW_MAIN_PARAM_FIELD_NUMBER = 7;
    private String newMainParam_;
    /**
     * <pre>
     *最新的盘口主
     * </pre>
     *
     * <code>string new_main_param = 7;</code>
     * @return The newMainParam.
     */
    @Override
    public String getNewMainParam() {
        return newMainParam_;
    }
    /**
     * <pre>
     *最新的盘口主
     * </pre>
     *
     * <code>string new_main_param = 7;</code>
     * @return The bytes for newMainParam.
     */
    @Override
    public com.google.protobuf.ByteString
    getNewMainParamBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(newMainParam_);
    }
    /**
     * <pre>
     *最新的盘口主
     * </pre>
     *
     * <code>string new_main_param = 7;</code>
     * @param value The newMainParam to set.
     */
    private void setNewMainParam(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        newMainParam_ = value;
    }
    /**
     * <pre>
     *最新的盘口主
     * </pre>
     *
     * <code>string new_main_param = 7;</code>
     */
    private void clearNewMainParam() {

        newMainParam_ = getDefaultInstance().getNewMainParam();
    }
    /**
     * <pre>
     *最新的盘口主
     * </pre>
     *
     * <code>string new_main_param = 7;</code>
     * @param value The bytes for newMainParam to set.
     */
    private void setNewMainParamBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        newMainParam_ = value.toStringUtf8();
    }

    public static final int NEW_MIDDLE_PARAM_FIELD_NUMBER = 8;
    private String newMiddleParam_;
    /**
     * <pre>
     *最新中
     * </pre>
     *
     * <code>string new_middle_param = 8;</code>
     * @return The newMiddleParam.
     */
    @Override
    public String getNewMiddleParam() {
        return newMiddleParam_;
    }
    /**
     * <pre>
     *最新中
     * </pre>
     *
     * <code>string new_middle_param = 8;</code>
     * @return The bytes for newMiddleParam.
     */
    @Override
    public com.google.protobuf.ByteString
    getNewMiddleParamBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(newMiddleParam_);
    }
    /**
     * <pre>
     *最新中
     * </pre>
     *
     * <code>string new_middle_param = 8;</code>
     * @param value The newMiddleParam to set.
     */
    private void setNewMiddleParam(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        newMiddleParam_ = value;
    }
    /**
     * <pre>
     *最新中
     * </pre>
     *
     * <code>string new_middle_param = 8;</code>
     */
    private void clearNewMiddleParam() {

        newMiddleParam_ = getDefaultInstance().getNewMiddleParam();
    }
    /**
     * <pre>
     *最新中
     * </pre>
     *
     * <code>string new_middle_param = 8;</code>
     * @param value The bytes for newMiddleParam to set.
     */
    private void setNewMiddleParamBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        newMiddleParam_ = value.toStringUtf8();
    }

    public static final int NEW_GUEST_PARAM_FIELD_NUMBER = 9;
    private String newGuestParam_;
    /**
     * <pre>
     *最新客
     * </pre>
     *
     * <code>string new_guest_param = 9;</code>
     * @return The newGuestParam.
     */
    @Override
    public String getNewGuestParam() {
        return newGuestParam_;
    }
    /**
     * <pre>
     *最新客
     * </pre>
     *
     * <code>string new_guest_param = 9;</code>
     * @return The bytes for newGuestParam.
     */
    @Override
    public com.google.protobuf.ByteString
    getNewGuestParamBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(newGuestParam_);
    }
    /**
     * <pre>
     *最新客
     * </pre>
     *
     * <code>string new_guest_param = 9;</code>
     * @param value The newGuestParam to set.
     */
    private void setNewGuestParam(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        newGuestParam_ = value;
    }
    /**
     * <pre>
     *最新客
     * </pre>
     *
     * <code>string new_guest_param = 9;</code>
     */
    private void clearNewGuestParam() {

        newGuestParam_ = getDefaultInstance().getNewGuestParam();
    }
    /**
     * <pre>
     *最新客
     * </pre>
     *
     * <code>string new_guest_param = 9;</code>
     * @param value The bytes for newGuestParam to set.
     */
    private void setNewGuestParamBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        newGuestParam_ = value.toStringUtf8();
    }

    public static final int ODD_UP_TIME_FIELD_NUMBER = 10;
    private String oddUpTime_;
    /**
     * <pre>
     *上次赔率更新时间
     * </pre>
     *
     * <code>string oddUpTime = 10;</code>
     * @return The oddUpTime.
     */
    @Override
    public String getOddUpTime() {
        return oddUpTime_;
    }
    /**
     * <pre>
     *上次赔率更新时间
     * </pre>
     *
     * <code>string oddUpTime = 10;</code>
     * @return The bytes for oddUpTime.
     */
    @Override
    public com.google.protobuf.ByteString
    getOddUpTimeBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(oddUpTime_);
    }
    /**
     * <pre>
     *上次赔率更新时间
     * </pre>
     *
     * <code>string oddUpTime = 10;</code>
     * @param value The oddUpTime to set.
     */
    private void setOddUpTime(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        oddUpTime_ = value;
    }
    /**
     * <pre>
     *上次赔率更新时间
     * </pre>
     *
     * <code>string oddUpTime = 10;</code>
     */
    private void clearOddUpTime() {

        oddUpTime_ = getDefaultInstance().getOddUpTime();
    }
    /**
     * <pre>
     *上次赔率更新时间
     * </pre>
     *
     * <code>string oddUpTime = 10;</code>
     * @param value The bytes for oddUpTime to set.
     */
    private void setOddUpTimeBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        checkByteStringIsUtf8(value);

        oddUpTime_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fields holding their default (0 or "") are not written at all; a reader gets the same
        // defaults back. Fields go out in ascending number order, and each condition must match
        // the one in getSerializedSize.
        if (companyId_ != 0L) {
            // An int64 is written as a varint, so negative values always take 10 bytes while small
            // positive ones take 1 or 2.
            output.writeInt64(1, companyId_);
        }
        if (addTime_ != 0L) {
            output.writeInt64(2, addTime_);
        }
        if (!score_.isEmpty()) {
            output.writeString(3, getScore());
        }
        if (!initMainParam_.isEmpty()) {
            output.writeString(4, getInitMainParam());
        }
        if (!initMiddleParam_.isEmpty()) {
            output.writeString(5, getInitMiddleParam());
        }
        if (!initGuestParam_.isEmpty()) {
            output.writeString(6, getInitGuestParam());
        }
        if (!newMainParam_.isEmpty()) {
            output.writeString(7, getNewMainParam());
        }
        if (!newMiddleParam_.isEmpty()) {
            output.writeString(8, getNewMiddleParam());
        }
        if (!newGuestParam_.isEmpty()) {
            output.writeString(9, getNewGuestParam());
        }
        if (!oddUpTime_.isEmpty()) {
            output.writeString(10, getOddUpTime());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means the size has not been computed yet. After the first call the cached value is
        // returned without looking at the fields again.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // Every skip condition below must match writeTo exactly, or the reported size will differ
        // from the bytes actually written.
        size = 0;
        if (companyId_ != 0L) {
            // Example: companyId = 300 costs 1 tag byte plus 2 varint bytes = 3 bytes. A negative
            // value costs 1 + 10 = 11.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, companyId_);
        }
        if (addTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, addTime_);
        }
        if (!score_.isEmpty()) {
            // Example: score "2-1" costs 1 tag byte + 1 length byte + 3 data bytes = 5 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getScore());
        }
        if (!initMainParam_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(4, getInitMainParam());
        }
        if (!initMiddleParam_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getInitMiddleParam());
        }
        if (!initGuestParam_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(6, getInitGuestParam());
        }
        if (!newMainParam_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(7, getNewMainParam());
        }
        if (!newMiddleParam_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(8, getNewMiddleParam());
        }
        if (!newGuestParam_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(9, getNewGuestParam());
        }
        if (!oddUpTime_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(10, getOddUpTime());
        }
        // Cached so that a later writeTo, or a caller needing a length prefix, does not recompute
        // it.
        memoizedSerializedSize = size;
        return size;
    }

    public static oddList parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // All parseFrom overloads delegate to the shared parsing code with DEFAULT_INSTANCE as the
        // type prototype. Malformed input surfaces as InvalidProtocolBufferException, or as
        // IOException for the stream forms.
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static oddList parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static oddList parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }
    public static oddList parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static oddList parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static oddList parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Unlike parseFrom, this first reads a varint length prefix and parses only that many bytes,
     * so several messages can follow one another in one stream.
     */
    public static oddList parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static oddList parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from an already positioned CodedInputStream, sharing its limits and position with the
     * caller.
     */
    public static oddList parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }
    public static oddList parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // A builder starts from the default instance, so every field is 0 or "" until set.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(oddList prototype) {
        // Copies the prototype's non-default fields onto a fresh builder. Zero or empty fields of
        // the prototype are not carried over, which leaves the same defaults anyway.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code oddList}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    oddList, Builder> implements
            // @@protoc_insertion_point(builder_implements:oddList)
            oddListOrBuilder {
        // Construct using com.eldebex.protos.oddList.newBuilder()
        private Builder() {
            // Seeding the builder with the shared default instance is only possible because that
            // instance is immutable; copyOnWrite below keeps it untouched.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *公司id
         * </pre>
         *
         * <code>int64 companyId = 1;</code>
         * @return The companyId.
         */
        @Override
        public long getCompanyId() {
            // Reads need no copy; they see the builder's current working instance.
            return instance.getCompanyId();
        }
        /**
         * <pre>
         *公司id
         * </pre>
         *
         * <code>int64 companyId = 1;</code>
         * @param value The companyId to set.
         * @return This builder for chaining.
         */
        public Builder setCompanyId(long value) {
            // copyOnWrite must come before every mutation. It makes sure the instance being
            // changed is not one a previous build() has already handed out. Without it, a message
            // that was returned earlier could change underneath its holder.
            copyOnWrite();
            instance.setCompanyId(value);
            return this;
        }
        /**
         * <pre>
         *公司id
         * </pre>
         *
         * <code>int64 companyId = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearCompanyId() {
            copyOnWrite();
            instance.clearCompanyId();
            return this;
        }

        /**
         * <pre>
         *记录时间
         * </pre>
         *
         * <code>int64 addTime = 2;</code>
         * @return The addTime.
         */
        @Override
        public long getAddTime() {
            return instance.getAddTime();
        }
        /**
         * <pre>
         *记录时间
         * </pre>
         *
         * <code>int64 addTime = 2;</code>
         * @param value The addTime to set.
         * @return This builder for chaining.
         */
        public Builder setAddTime(long value) {
            copyOnWrite();
            instance.setAddTime(value);
            return this;
        }
        /**
         * <pre>
         *记录时间
         * </pre>
         *
         * <code>int64 addTime = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearAddTime() {
            copyOnWrite();
            instance.clearAddTime();
            return this;
        }

        /**
         * <pre>
         *最终比分
         * </pre>
         *
         * <code>string score = 3;</code>
         * @return The score.
         */
        @Override
        public String getScore() {
            return instance.getScore();
        }
        /**
         * <pre>
         *最终比分
         * </pre>
         *
         * <code>string score = 3;</code>
         * @return The bytes for score.
         */
        @Override
        public com.google.protobuf.ByteString
        getScoreBytes() {
            return instance.getScoreBytes();
        }
        /**
         * <pre>
         *最终比分
         * </pre>
         *
         * <code>string score = 3;</code>
         * @param value The score to set.
         * @return This builder for chaining.
         */
        public Builder setScore(
                String value) {
            copyOnWrite();
            // A null value passes through copyOnWrite and is then rejected by the instance setter
            // with NullPointerException, leaving the field unchanged.
            instance.setScore(value);
            return this;
        }
        /**
         * <pre>
         *最终比分
         * </pre>
         *
         * <code>string score = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearScore() {
            copyOnWrite();
            // Clearing makes the field indistinguishable from never having been set, both on the
            // wire and in VISIT merges.
            instance.clearScore();
            return this;
        }
        /**
         * <pre>
         *最终比分
         * </pre>
         *
         * <code>string score = 3;</code>
         * @param value The bytes for score to set.
         * @return This builder for chaining.
         */
        public Builder setScoreBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // Invalid UTF-8 is rejected by the instance setter after the copy, so the builder
            // keeps its previous value for this field.
            instance.setScoreBytes(value);
            return this;
        }

        /**
         * <pre>
         *初始主赔率
         * </pre>
         *
         * <code>string init_main_param = 4;</code>
         * @return The initMainParam.
         */
        @Override
        public String getInitMainParam() {
            return instance.getInitMainParam();
        }
        /**
         * <pre>
         *初始主赔率
         * </pre>
         *
         * <code>string init_main_param = 4;</code>
         * @return The bytes for initMainParam.
         */
        @Override
        public com.google.protobuf.ByteString
        getInitMainParamBytes() {
            return instance.getInitMainParamBytes();
        }
        /**
         * <pre>
         *初始主赔率
         * </pre>
         *
         * <code>string init_main_param = 4;</code>
         * @param value The initMainParam to set.
         * @return This builder for chaining.
         */
        public Builder setInitMainParam(
                String value) {
            copyOnWrite();
            instance.setInitMainParam(value);
            return this;
        }
        /**
         * <pre>
         *初始主赔率
         * </pre>
         *
         * <code>string init_main_param = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearInitMainParam() {
            copyOnWrite();
            instance.clearInitMainParam();
            return this;
        }
        /**
         * <pre>
         *初始主赔率
         * </pre>
         *
         * <code>string init_main_param = 4;</code>
         * @param value The bytes for initMainParam to set.
         * @return This builder for chaining.
         */
        public Builder setInitMainParamBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setInitMainParamBytes(value);
            return this;
        }

        /**
         * <pre>
         *初始中赔率相同的
         * </pre>
         *
         * <code>string init_middle_param = 5;</code>
         * @return The initMiddleParam.
         */
        @Override
        public String getInitMiddleParam() {
            return instance.getInitMiddleParam();
        }
        /**
         * <pre>
         *初始中赔率相同的
         * </pre>
         *
         * <code>string init_middle_param = 5;</code>
         * @return The bytes for initMiddleParam.
         */
        @Override
        public com.google.protobuf.ByteString
        getInitMiddleParamBytes() {
            return instance.getInitMiddleParamBytes();
        }
        /**
         * <pre>
         *初始中赔率相同的
         * </pre>
         *
         * <code>string init_middle_param = 5;</code>
         * @param value The initMiddleParam to set.
         * @return This builder for chaining.
         */
        public Builder setInitMiddleParam(
                String value) {
            copyOnWrite();
            instance.setInitMiddleParam(value);
            return this;
        }
        /**
         * <pre>
         *初始中赔率相同的
         * </pre>
         *
         * <code>string init_middle_param = 5;</code>
         * @return This builder for chaining.
         */
        public Builder clearInitMiddleParam() {
            copyOnWrite();
            instance.clearInitMiddleParam();
            return this;
        }
        /**
         * <pre>
         *初始中赔率相同的
         * </pre>
         *
         * <code>string init_middle_param = 5;</code>
         * @param value The bytes for initMiddleParam to set.
         * @return This builder for chaining.
         */
        public Builder setInitMiddleParamBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setInitMiddleParamBytes(value);
            return this;
        }

        /**
         * <pre>
         *初始客赔率
         * </pre>
         *
         * <code>string init_guest_param = 6;</code>
         * @return The initGuestParam.
         */
        @Override
        public String getInitGuestParam() {
            return instance.getInitGuestParam();
        }
        /**
         * <pre>
         *初始客赔率
         * </pre>
         *
         * <code>string init_guest_param = 6;</code>
         * @return The bytes for initGuestParam.
         */
        @Override
        public com.google.protobuf.ByteString
        getInitGuestParamBytes() {
            return instance.getInitGuestParamBytes();
        }
        /**
         * <pre>
         *初始客赔率
         * </pre>
         *
         * <code>string init_guest_param = 6;</code>
         * @param value The initGuestParam to set.
         * @return This builder for chaining.
         */
        public Builder setInitGuestParam(
                String value) {
            copyOnWrite();
            instance.setInitGuestParam(value);
            return this;
        }
        /**
         * <pre>
         *初始客赔率
         * </pre>
         *
         * <code>string init_guest_param = 6;</code>
         * @return This builder for chaining.
         */
        public Builder clearInitGuestParam() {
            copyOnWrite();
            instance.clearInitGuestParam();
            return this;
        }
        /**
         * <pre>
         *初始客赔率
         * </pre>
         *
         * <code>string init_guest_param = 6;</code>
         * @param value The bytes for initGuestParam to set.
         * @return This builder for chaining.
         */
        public Builder setInitGuestParamBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setInitGuestParamBytes(value);
            return this;
        }

        /**
         * <pre>
         *最新的盘口主
         * </pre>
         *
         * <code>string new_main_param = 7;</code>
         * @return The newMainParam.
         */
        @Override
        public String getNewMainParam() {
            return instance.getNewMainParam();
        }
        /**
         * <pre>
         *最新的盘口主
         * </pre>
         *
         * <code>string new_main_param = 7;</code>
         * @return The bytes for newMainParam.
         */
        @Override
        public com.google.protobuf.ByteString
        getNewMainParamBytes() {
            return instance.getNewMainParamBytes();
        }
        /**
         * <pre>
         *最新的盘口主
         * </pre>
         *
         * <code>string new_main_param = 7;</code>
         * @param value The newMainParam to set.
         * @return This builder for chaining.
         */
        public Builder setNewMainParam(
                String value) {
            copyOnWrite();
            instance.setNewMainParam(value);
            return this;
        }
        /**
         * <pre>
         *最新的盘口主
         * </pre>
         *
         * <code>string new_main_param = 7;</code>
         * @return This builder for chaining.
         */
        public Builder clearNewMainParam() {
            copyOnWrite();
            instance.clearNewMainParam();
            return this;
        }
        /**
         * <pre>
         *最新的盘口主
         * </pre>
         *
         * <code>string new_main_param = 7;</code>
         * @param value The bytes for newMainParam to set.
         * @return This builder for chaining.
         */
        public Builder setNewMainParamBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNewMainParamBytes(value);
            return this;
        }

        /**
         * <pre>
         *最新中
         * </pre>
         *
         * <code>string new_middle_param = 8;</code>
         * @return The newMiddleParam.
         */
        @Override
        public String getNewMiddleParam() {
            return instance.getNewMiddleParam();
        }
        /**
         * <pre>
         *最新中
         * </pre>
         *
         * <code>string new_middle_param = 8;</code>
         * @return The bytes for newMiddleParam.
         */
        @Override
        public com.google.protobuf.ByteString
        getNewMiddleParamBytes() {
            return instance.getNewMiddleParamBytes();
        }
        /**
         * <pre>
         *最新中
         * </pre>
         *
         * <code>string new_middle_param = 8;</code>
         * @param value The newMiddleParam to set.
         * @return This builder for chaining.
         */
        public Builder setNewMiddleParam(
                String value) {
            copyOnWrite();
            instance.setNewMiddleParam(value);
            return this;
        }
        /**
         * <pre>
         *最新中
         * </pre>
         *
         * <code>string new_middle_param = 8;</code>
         * @return This builder for chaining.
         */
        public Builder clearNewMiddleParam() {
            copyOnWrite();
            instance.clearNewMiddleParam();
            return this;
        }
        /**
         * <pre>
         *最新中
         * </pre>
         *
         * <code>string new_middle_param = 8;</code>
         * @param value The bytes for newMiddleParam to set.
         * @return This builder for chaining.
         */
        public Builder setNewMiddleParamBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNewMiddleParamBytes(value);
            return this;
        }

        /**
         * <pre>
         *最新客
         * </pre>
         *
         * <code>string new_guest_param = 9;</code>
         * @return The newGuestParam.
         */
        @Override
        public String getNewGuestParam() {
            return instance.getNewGuestParam();
        }
        /**
         * <pre>
         *最新客
         * </pre>
         *
         * <code>string new_guest_param = 9;</code>
         * @return The bytes for newGuestParam.
         */
        @Override
        public com.google.protobuf.ByteString
        getNewGuestParamBytes() {
            return instance.getNewGuestParamBytes();
        }
        /**
         * <pre>
         *最新客
         * </pre>
         *
         * <code>string new_guest_param = 9;</code>
         * @param value The newGuestParam to set.
         * @return This builder for chaining.
         */
        public Builder setNewGuestParam(
                String value) {
            copyOnWrite();
            instance.setNewGuestParam(value);
            return this;
        }
        /**
         * <pre>
         *最新客
         * </pre>
         *
         * <code>string new_guest_param = 9;</code>
         * @return This builder for chaining.
         */
        public Builder clearNewGuestParam() {
            copyOnWrite();
            instance.clearNewGuestParam();
            return this;
        }
        /**
         * <pre>
         *最新客
         * </pre>
         *
         * <code>string new_guest_param = 9;</code>
         * @param value The bytes for newGuestParam to set.
         * @return This builder for chaining.
         */
        public Builder setNewGuestParamBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNewGuestParamBytes(value);
            return this;
        }

        /**
         * <pre>
         *上次赔率更新时间
         * </pre>
         *
         * <code>string oddUpTime = 10;</code>
         * @return The oddUpTime.
         */
        @Override
        public String getOddUpTime() {
            return instance.getOddUpTime();
        }
        /**
         * <pre>
         *上次赔率更新时间
         * </pre>
         *
         * <code>string oddUpTime = 10;</code>
         * @return The bytes for oddUpTime.
         */
        @Override
        public com.google.protobuf.ByteString
        getOddUpTimeBytes() {
            return instance.getOddUpTimeBytes();
        }
        /**
         * <pre>
         *上次赔率更新时间
         * </pre>
         *
         * <code>string oddUpTime = 10;</code>
         * @param value The oddUpTime to set.
         * @return This builder for chaining.
         */
        public Builder setOddUpTime(
                String value) {
            copyOnWrite();
            instance.setOddUpTime(value);
            return this;
        }
        /**
         * <pre>
         *上次赔率更新时间
         * </pre>
         *
         * <code>string oddUpTime = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearOddUpTime() {
            copyOnWrite();
            instance.clearOddUpTime();
            return this;
        }
        /**
         * <pre>
         *上次赔率更新时间
         * </pre>
         *
         * <code>string oddUpTime = 10;</code>
         * @param value The bytes for oddUpTime to set.
         * @return This builder for chaining.
         */
        public Builder setOddUpTimeBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setOddUpTimeBytes(value);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:oddList)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A new instance starts with 0 in both long fields and "" in every string field,
                // so it equals the default in content.
                return new oddList();
            }
            // No field is required, so initialization never depends on field values and a non-null
            // answer is always returned.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Every field is a primitive long or an immutable String, so there are no nested lists
            // or messages to freeze.
            case MAKE_IMMUTABLE: {
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merges field by field. Each field is flagged as present only when it holds a
            // non-default value (non-zero or non-empty), because these fields keep no separate
            // presence bit. A field set to 0 or "" is therefore treated exactly like an unset one.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                oddList other = (oddList) arg1;
                // Both flags must use the same default test as writeTo (!= 0L). Otherwise a merge
                // and a serialize/parse round trip would disagree about which values count.
                companyId_ = visitor.visitLong(companyId_ != 0L, companyId_,
                        other.companyId_ != 0L, other.companyId_);
                addTime_ = visitor.visitLong(addTime_ != 0L, addTime_,
                        other.addTime_ != 0L, other.addTime_);
                // Strings use isEmpty() as their presence test. This is only safe because no
                // string field is ever null (see the constructor and setters).
                score_ = visitor.visitString(!score_.isEmpty(), score_,
                        !other.score_.isEmpty(), other.score_);
                initMainParam_ = visitor.visitString(!initMainParam_.isEmpty(), initMainParam_,
                        !other.initMainParam_.isEmpty(), other.initMainParam_);
                initMiddleParam_ = visitor.visitString(!initMiddleParam_.isEmpty(), initMiddleParam_,
                        !other.initMiddleParam_.isEmpty(), other.initMiddleParam_);
                initGuestParam_ = visitor.visitString(!initGuestParam_.isEmpty(), initGuestParam_,
                        !other.initGuestParam_.isEmpty(), other.initGuestParam_);
                newMainParam_ = visitor.visitString(!newMainParam_.isEmpty(), newMainParam_,
                        !other.newMainParam_.isEmpty(), other.newMainParam_);
                newMiddleParam_ = visitor.visitString(!newMiddleParam_.isEmpty(), newMiddleParam_,
                        !other.newMiddleParam_.isEmpty(), other.newMiddleParam_);
                newGuestParam_ = visitor.visitString(!newGuestParam_.isEmpty(), newGuestParam_,
                        !other.newGuestParam_.isEmpty(), other.newGuestParam_);
                oddUpTime_ = visitor.visitString(!oddUpTime_.isEmpty(), oddUpTime_,
                        !other.oddUpTime_.isEmpty(), other.oddUpTime_);
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Each tag packs (field number << 3) | wire type, so the case labels below
                        // are fixed by the field numbers. For example, companyId is 1 << 3 | 0 = 8
                        // (varint) and oddUpTime is 10 << 3 | 2 = 82 (length-delimited).
                        // Renumbering a field without changing its case here and in writeTo breaks
                        // reading of existing data.
                        int tag = input.readTag();
                        switch (tag) {
                            // A tag of 0 means the input has no more bytes (or its current limit
                            // was reached), so this is the normal way out of the loop.
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // If a field appears more than once in the input, the later value
                                // overwrites the earlier one; nothing is accumulated.
                                companyId_ = input.readInt64();
                                break;
                            case 16:
                                addTime_ = input.readInt64();
                                break;
                            case 26:
                                // A string whose bytes are not valid UTF-8 raises
                                // InvalidProtocolBufferException here, and the catch below reports
                                // it. An empty string reads as "", the same as an absent field.
                                score_ = input.readStringRequireUtf8();
                                break;
                            case 34:
                                initMainParam_ = input.readStringRequireUtf8();
                                break;
                            case 42:
                                initMiddleParam_ = input.readStringRequireUtf8();
                                break;
                            case 50:
                                initGuestParam_ = input.readStringRequireUtf8();
                                break;
                            case 58:
                                newMainParam_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                newMiddleParam_ = input.readStringRequireUtf8();
                                break;
                            case 74:
                                newGuestParam_ = input.readStringRequireUtf8();
                                break;
                            case 82:
                                oddUpTime_ = input.readStringRequireUtf8();
                                break;
                            // A field number this message does not know, or a known number with an
                            // unexpected wire type, lands here and its bytes are skipped. Parsing
                            // therefore tolerates data written with extra fields.
                            default:
                                // Unknown fields are skipped; stop at end-group
                                if (!input.skipField(tag)) {
                                    // skipField returns false when the tag ends a group. That ends
                                    // this message's fields, so the loop stops without consuming
                                    // more.
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse failures leave as
                        // RuntimeException. This instance, with whatever fields were read before
                        // the failure, is attached as the unfinished message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Any other IOException is converted to InvalidProtocolBufferException,
                        // keeping its message, so callers see a single failure type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage())
                                        .setUnfinishedMessage(this));
                    }
                }
                // The parsed values were written into this instance's own fields; the returned
                // object is not the parse result.
                return DEFAULT_INSTANCE;
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation. The unlocked read avoids synchronizing on every
                // call once PARSER exists.
                com.google.protobuf.Parser<oddList> parser = PARSER;
                if (parser == null) {
                    synchronized (oddList.class) {
                        // Re-read under the lock, because another thread may have created the
                        // parser between the first check and acquiring the lock. Skipping this
                        // could create two parsers.
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<oddList>(
                                            DEFAULT_INSTANCE);
                            // PARSER is volatile, so a thread that sees this write also sees a
                            // fully constructed parser.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        // Any MethodToInvoke value not handled above fails loudly rather than returning null.
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:oddList)
    private static final oddList DEFAULT_INSTANCE;
    static {
        // DEFAULT_INSTANCE must be assigned before any parseFrom, newBuilder or clear method runs,
        // since all of them read it.
        DEFAULT_INSTANCE = new oddList();
        // From here on the shared default instance is immutable and can be handed to any caller
        // without copying.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The shared immutable default: every long is 0 and every string is "". It is also what a
     * builder starts from and what clear methods reset to.
     */
    public static oddList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Must stay volatile for the double-checked locking in GET_PARSER to be correct.
     */
    private static volatile com.google.protobuf.Parser<oddList> PARSER;

    public static com.google.protobuf.Parser<oddList> parser() {
        // Returns the lazily created, shared parser from GET_PARSER; repeated calls give the same
        // object.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
