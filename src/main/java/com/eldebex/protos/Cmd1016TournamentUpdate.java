/*
 * Models one protobuf lite message with five int64 fields, one string field and two
 * string-to-string maps. Callers read it through getters and change it only through the nested
 * Builder. The Builder calls copyOnWrite and then a private mutator on the instance it wraps, so a
 * message already built is not changed. writeTo and getSerializedSize turn the fields into wire
 * format and must skip the same zero and empty values. The static parseFrom methods reach
 * dynamicMethod's MERGE_FROM_STREAM case, which maps each wire tag back to its field. One frozen
 * default instance, made in the static block, seeds builders, parsers and clear calls.
 */
package com.eldebex.protos;

import com.google.protobuf.GeneratedMessageLite;

/**
 * <pre>
 * 联赛结构找更新
 * </pre>
 */
public final class Cmd1016TournamentUpdate extends
        GeneratedMessageLite<Cmd1016TournamentUpdate,
                Cmd1016TournamentUpdate.Builder> implements
        Cmd1016TournamentUpdateOrBuilder {
    /**
     * Private, so instances come only from the default instance, the Builder or the parser; every
     * scalar starts at zero or the empty string, and both maps start as the shared empty map
     * field.
     */
    private Cmd1016TournamentUpdate() {
    }

    /**
     * Only the merge branch of dynamicMethod's VISIT case touches these bits, OR-ing in the other
     * message's bits; no accessor in this class reads them.
     */
    private int bitField0_;
    /**
     * A wire tag is the field number shifted left three bits OR the wire type, so field 1 as a
     * varint becomes tag 1 << 3 | 0 = 8, the value MERGE_FROM_STREAM switches on.
     */
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Zero doubles as unset: writeTo and getSerializedSize skip a zero id, so after a round trip
     * an explicit 0 and a missing id look the same.
     */
    private long id_;
    /**
     * <pre>
     * 联赛ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    @java.lang.Override
    public long getId() {
        return id_;
    }

    /**
     * <pre>
     * 联赛ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    private void setId(long value) {

        id_ = value;
    }

    /**
     * <pre>
     * 联赛ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    private void clearId() {

        id_ = 0L;
    }

    public static final int CONTENT_FIELD_NUMBER = 2;
    /**
     * Keeping the entry prototype in a nested holder class delays building it until first use. It
     * describes each map entry as a small message with a string key as field 1 and a string value
     * as field 2. writeTo, getSerializedSize and the case-18 parse branch all share it.
     */
    private static final class ContentDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }
    /**
     * Starts as the shared frozen empty map field; any change must first swap in a mutable copy,
     * which internalGetMutableContent and the case-18 parse branch do.
     */
    private com.google.protobuf.MapFieldLite<
            String, String> content_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetContent() {
        return content_;
    }

    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableContent() {
        // A copy is made only while the map is frozen, so a run of puts on one builder copies at
        // most once until MAKE_IMMUTABLE freezes the map again.
        if (!content_.isMutable()) {
            content_ = content_.mutableCopy();
        }
        return content_;
    }


    @java.lang.Override
    public int getContentCount() {
        // Counts distinct keys; a key put twice still counts once, because the second put replaces
        // the first.
        return internalGetContent().size();
    }
    /**
     * <pre>
     * 内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; content = 2;</code>
     */

    @java.lang.Override
    public boolean containsContent(
            String key) {
        // A null key is rejected before the map lookup, so a null key fails the same way in every
        // accessor.
        if (key == null) { throw new NullPointerException(); }
        return internalGetContent().containsKey(key);
    }
    /**
     * Use {@link #getContentMap()} instead.
     */
    @java.lang.Override
    @Deprecated
    public java.util.Map<String, String> getContent() {
        return getContentMap();
    }
    /**
     * <pre>
     * 内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; content = 2;</code>
     */
    @java.lang.Override

    public java.util.Map<String, String> getContentMap() {
        // Wraps the backing map in a read-only view rather than copying it, so callers cannot put
        // into the message through the returned map.
        return java.util.Collections.unmodifiableMap(
                internalGetContent());
    }
    /**
     * <pre>
     * 内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; content = 2;</code>
     */
    @java.lang.Override

    public String getContentOrDefault(
            String key,
            String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
                internalGetContent();
        // containsKey is checked first, so defaultValue comes back only for an absent key; a key
        // mapped to the empty string returns the empty string, not defaultValue.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 内容
     * </pre>
     *
     * <code>map&lt;string, string&gt; content = 2;</code>
     */
    @java.lang.Override

    public String getContentOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
                internalGetContent();
        if (!map.containsKey(key)) {
            // An absent key raises IllegalArgumentException with no message instead of returning
            // null; probe with containsContent or getContentOrDefault when absence is expected.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Private, so only the Builder can reach the writable map, and it does so after its own
     * copyOnWrite call.
     */
    private java.util.Map<String, String>
    getMutableContentMap() {
        return internalGetMutableContent();
    }

    /**
     * The tag for this map is 3 << 3 | 2 = 26, wire type 2 because each entry is sent as a
     * length-delimited embedded message.
     */
    public static final int CONTENTS_FIELD_NUMBER = 3;
    /**
     * Gives the second map its own entry prototype with the same string key and string value
     * layout as the first map's.
     */
    private static final class ContentsDefaultEntryHolder {
        static final com.google.protobuf.MapEntryLite<
                String, String> defaultEntry =
                com.google.protobuf.MapEntryLite
                        .<String, String>newDefaultInstance(
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "",
                                com.google.protobuf.WireFormat.FieldType.STRING,
                                "");
    }
    /**
     * Like content_, this begins as the frozen shared empty map and is replaced by a mutable copy
     * before the first write.
     */
    private com.google.protobuf.MapFieldLite<
            String, String> contents_ =
            com.google.protobuf.MapFieldLite.emptyMapField();
    private com.google.protobuf.MapFieldLite<String, String>
    internalGetContents() {
        return contents_;
    }

    private com.google.protobuf.MapFieldLite<String, String>
    internalGetMutableContents() {
        // The isMutable guard keeps repeated edits from copying again; once MAKE_IMMUTABLE runs,
        // the next edit copies again.
        if (!contents_.isMutable()) {
            contents_ = contents_.mutableCopy();
        }
        return contents_;
    }


    @java.lang.Override
    public int getContentsCount() {
        return internalGetContents().size();
    }
    /**
     * <code>map&lt;string, string&gt; contents = 3;</code>
     */

    @java.lang.Override
    public boolean containsContents(
            String key) {
        // Null keys fail fast here too, before any map lookup.
        if (key == null) { throw new NullPointerException(); }
        return internalGetContents().containsKey(key);
    }
    /**
     * Use {@link #getContentsMap()} instead.
     */
    @java.lang.Override
    @Deprecated
    public java.util.Map<String, String> getContents() {
        return getContentsMap();
    }
    /**
     * <code>map&lt;string, string&gt; contents = 3;</code>
     */
    @java.lang.Override

    public java.util.Map<String, String> getContentsMap() {
        return java.util.Collections.unmodifiableMap(
                internalGetContents());
    }
    /**
     * <code>map&lt;string, string&gt; contents = 3;</code>
     */
    @java.lang.Override

    public String getContentsOrDefault(
            String key,
            String defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
                internalGetContents();
        // Example: with contents holding "x" mapped to "1", a lookup of "x" returns "1", and a
        // lookup of "y" returns the caller's defaultValue.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; contents = 3;</code>
     */
    @java.lang.Override

    public String getContentsOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        java.util.Map<String, String> map =
                internalGetContents();
        if (!map.containsKey(key)) {
            // A missing key throws IllegalArgumentException rather than handing back null.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private java.util.Map<String, String>
    getMutableContentsMap() {
        return internalGetMutableContents();
    }

    public static final int CONTINENT_ID_FIELD_NUMBER = 4;
    /**
     * Zero is skipped on the wire, like every int64 field here, so an unset value and an explicit
     * 0 look the same after parsing.
     */
    private long continentId_;
    /**
     * <code>int64 continent_id = 4;</code>
     */
    @java.lang.Override
    public long getContinentId() {
        return continentId_;
    }

    /**
     * <code>int64 continent_id = 4;</code>
     */
    private void setContinentId(long value) {

        continentId_ = value;
    }

    /**
     * <code>int64 continent_id = 4;</code>
     */
    private void clearContinentId() {

        continentId_ = 0L;
    }

    public static final int COUNTRY_ID_FIELD_NUMBER = 5;
    private long countryId_;
    /**
     * <pre>
     * 国旗ID
     * </pre>
     *
     * <code>int64 country_id = 5;</code>
     */
    @java.lang.Override
    public long getCountryId() {
        return countryId_;
    }

    /**
     * <pre>
     * 国旗ID
     * </pre>
     *
     * <code>int64 country_id = 5;</code>
     */
    private void setCountryId(long value) {

        countryId_ = value;
    }

    /**
     * <pre>
     * 国旗ID
     * </pre>
     *
     * <code>int64 country_id = 5;</code>
     */
    private void clearCountryId() {

        countryId_ = 0L;
    }

    public static final int COLOR_FIELD_NUMBER = 6;
    /**
     * Starts at the empty string, which also counts as unset: writeTo skips an empty color, and
     * clearColor puts the empty string back.
     */
    private String color_ = "";
    /**
     * <pre>
     * 颜色值
     * </pre>
     *
     * <code>string color = 6;</code>
     */
    @java.lang.Override
    public String getColor() {
        return color_;
    }
    /**
     * <pre>
     * 颜色值
     * </pre>
     *
     * <code>string color = 6;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getColorBytes() {
        // Encodes color_ to UTF-8 on every call and caches nothing, so each call allocates a new
        // ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(color_);
    }
    /**
     * <pre>
     * 颜色值
     * </pre>
     *
     * <code>string color = 6;</code>
     */
    private void setColor(
            String value) {
        // Null is refused because the other code tests emptiness with color_.isEmpty(), which
        // would throw on null.
        if (value == null) {
            throw new NullPointerException();
        }

        color_ = value;
    }
    /**
     * <pre>
     * 颜色值
     * </pre>
     *
     * <code>string color = 6;</code>
     */
    private void clearColor() {

        // The default instance's color is the empty string, so a cleared color is the same as a
        // color that was never set.
        color_ = getDefaultInstance().getColor();
    }
    /**
     * <pre>
     * 颜色值
     * </pre>
     *
     * <code>string color = 6;</code>
     */
    private void setColorBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding them, so color_ only holds text
        // that readStringRequireUtf8 would also accept when parsing.
        checkByteStringIsUtf8(value);

        color_ = value.toStringUtf8();
    }

    public static final int UP_TIME_FIELD_NUMBER = 7;
    private long upTime_;
    /**
     * <pre>
     * 上架时间
     * </pre>
     *
     * <code>int64 up_time = 7;</code>
     */
    @java.lang.Override
    public long getUpTime() {
        return upTime_;
    }

    /**
     * <pre>
     * 上架时间
     * </pre>
     *
     * <code>int64 up_time = 7;</code>
     */
    private void setUpTime(long value) {

        upTime_ = value;
    }

    /**
     * <pre>
     * 上架时间
     * </pre>
     *
     * <code>int64 up_time = 7;</code>
     */
    private void clearUpTime() {

        upTime_ = 0L;
    }

    public static final int SPORT_ID_FIELD_NUMBER = 8;
    private long sportId_;
    /**
     * <pre>
     * 比赛类型
     * </pre>
     *
     * <code>int64 sport_id = 8;</code>
     */
    @java.lang.Override
    public long getSportId() {
        return sportId_;
    }

    /**
     * <pre>
     * 比赛类型
     * </pre>
     *
     * <code>int64 sport_id = 8;</code>
     */
    private void setSportId(long value) {

        sportId_ = value;
    }

    /**
     * <pre>
     * 比赛类型
     * </pre>
     *
     * <code>int64 sport_id = 8;</code>
     */
    private void clearSportId() {

        sportId_ = 0L;
    }

    /**
     * Writes fields in ascending field-number order, each scalar only when it is non-zero or
     * non-empty; map entries go out one per key in the map's iteration order, and an empty map
     * writes nothing.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        if (id_ != 0L) {
            output.writeInt64(1, id_);
        }
        com.google.protobuf.MapEntryLite<String, String>
                content__ = ContentDefaultEntryHolder.defaultEntry;
        for (java.util.Map.Entry<String, String> entry
                : internalGetContent().entrySet()) {
            // Each key produces its own tag-18 record holding a length and an entry message, so
            // the field repeats once per entry; the parser's case 18 reads these records back one
            // at a time.
            content__.serializeTo(output, 2, entry.getKey(), entry.getValue());
        }
        com.google.protobuf.MapEntryLite<String, String>
                contents__ = ContentsDefaultEntryHolder.defaultEntry;
        for (java.util.Map.Entry<String, String> entry
                : internalGetContents().entrySet()) {
            // Entries of the second map go out under tag 26 the same way; both maps come before
            // field 4, which keeps the output in field-number order.
            contents__.serializeTo(output, 3, entry.getKey(), entry.getValue());
        }
        if (continentId_ != 0L) {
            output.writeInt64(4, continentId_);
        }
        if (countryId_ != 0L) {
            output.writeInt64(5, countryId_);
        }
        if (!color_.isEmpty()) {
            output.writeString(6, getColor());
        }
        if (upTime_ != 0L) {
            output.writeInt64(7, upTime_);
        }
        if (sportId_ != 0L) {
            output.writeInt64(8, sportId_);
        }
    }

    /**
     * Must apply exactly the same skip rules as writeTo, because callers size their output buffers
     * from this result.
     */
    @java.lang.Override
    public int getSerializedSize() {
        // -1 marks the size as not yet computed; a built message does not change, so the first
        // result is stored and returned on later calls.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (id_ != 0L) {
            // Example: id_ = 1 costs one tag byte and one varint byte, 2 bytes in all, while a
            // negative id always takes a ten-byte varint, 11 bytes in all.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, id_);
        }
        for (java.util.Map.Entry<String, String> entry
                : internalGetContent().entrySet()) {
            // An entry costs its tag, a length prefix and the encoded key and value; "a" mapped to
            // "b" gives 1 + 1 + (1 + 1 + 1) + (1 + 1 + 1) = 8 bytes.
            size += ContentDefaultEntryHolder.defaultEntry
                    .computeMessageSize(2, entry.getKey(), entry.getValue());
        }
        for (java.util.Map.Entry<String, String> entry
                : internalGetContents().entrySet()) {
            size += ContentsDefaultEntryHolder.defaultEntry
                    .computeMessageSize(3, entry.getKey(), entry.getValue());
        }
        if (continentId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(4, continentId_);
        }
        if (countryId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(5, countryId_);
        }
        if (!color_.isEmpty()) {
            // The string size counts the tag, a varint length and the UTF-8 bytes, so a
            // one-character ASCII color adds 3 bytes.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(6, getColor());
        }
        if (upTime_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(7, upTime_);
        }
        if (sportId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(8, sportId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Each parseFrom overload hands DEFAULT_INSTANCE to the library, which builds the result
     * through dynamicMethod and throws InvalidProtocolBufferException for malformed input.
     */
    public static Cmd1016TournamentUpdate parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Cmd1016TournamentUpdate parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Cmd1016TournamentUpdate parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Cmd1016TournamentUpdate parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Cmd1016TournamentUpdate parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Cmd1016TournamentUpdate parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages
     * written back to back can be read one after another from one stream.
     */
    public static Cmd1016TournamentUpdate parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Cmd1016TournamentUpdate parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Cmd1016TournamentUpdate parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Cmd1016TournamentUpdate parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance; toBuilder gets its Builder from dynamicMethod's
     * NEW_BUILDER case.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Cmd1016TournamentUpdate prototype) {
        // Merging the prototype into a fresh builder copies its non-zero scalars and adds its map
        // entries, giving an editable copy of prototype.
        return (Builder) DEFAULT_INSTANCE.toBuilder()
                .mergeFrom(prototype);
    }

    /**
     * <pre>
     * 联赛结构找更新
     * </pre>
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Cmd1016TournamentUpdate, Builder> implements
            Cmd1016TournamentUpdateOrBuilder {
        // Construct using Cmd1016TournamentUpdate.newBuilder()
        private Builder() {
            // The wrapped instance starts from the default instance, and every getter below reads
            // that instance rather than fields of its own.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 联赛ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */
        @java.lang.Override
        public long getId() {
            return instance.getId();
        }
        /**
         * <pre>
         * 联赛ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */
        public Builder setId(long value) {
            // copyOnWrite runs before every change so that a message already returned from build
            // keeps its values when this builder is edited again.
            copyOnWrite();
            instance.setId(value);
            return this;
        }
        /**
         * <pre>
         * 联赛ID
         * </pre>
         *
         * <code>int64 id = 1;</code>
         */
        public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
        }


        @java.lang.Override
        public int getContentCount() {
            // Reads through the instance's read-only map, so the count reflects every put and
            // remove made on this builder so far.
            return instance.getContentMap().size();
        }
        /**
         * <pre>
         * 内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; content = 2;</code>
         */
        @java.lang.Override
        public boolean containsContent(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return instance.getContentMap().containsKey(key);
        }
        public Builder clearContent() {
            copyOnWrite();
            // Clearing acts on the builder's own copy made by copyOnWrite, so a message built
            // earlier keeps its entries.
            instance.getMutableContentMap().clear();
            return this;
        }
        /**
         * <pre>
         * 内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; content = 2;</code>
         */

        public Builder removeContent(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            copyOnWrite();
            // Removing a key that is not present changes nothing, but still triggers copyOnWrite.
            instance.getMutableContentMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getContentMap()} instead.
         */
        @java.lang.Override
        @Deprecated
        public java.util.Map<String, String> getContent() {
            return getContentMap();
        }
        /**
         * <pre>
         * 内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; content = 2;</code>
         */
        @java.lang.Override
        public java.util.Map<String, String> getContentMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getContentMap());
        }
        /**
         * <pre>
         * 内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; content = 2;</code>
         */
        @java.lang.Override

        public String getContentOrDefault(
                String key,
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    instance.getContentMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         * 内容
         * </pre>
         *
         * <code>map&lt;string, string&gt; content = 2;</code>
         */
        @java.lang.Override

        public String getContentOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    instance.getContentMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putContent(
                String key,
                String value) {
            if (key == null) { throw new NullPointerException(); }
            if (value == null) { throw new NullPointerException(); }
            copyOnWrite();
            // Both nulls are checked before copyOnWrite, so a rejected put leaves the builder
            // untouched; putting the same key twice keeps only the second value.
            instance.getMutableContentMap().put(key, value);
            return this;
        }
        public Builder putAllContent(
                java.util.Map<String, String> values) {
            copyOnWrite();
            // Keys in values that already exist get the new values; keys that are not in values
            // keep their current entries.
            instance.getMutableContentMap().putAll(values);
            return this;
        }


        @java.lang.Override
        public int getContentsCount() {
            return instance.getContentsMap().size();
        }
        /**
         * <code>map&lt;string, string&gt; contents = 3;</code>
         */
        @java.lang.Override
        public boolean containsContents(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return instance.getContentsMap().containsKey(key);
        }
        public Builder clearContents() {
            copyOnWrite();
            // Empties only the second map; the first map and every scalar stay as they are.
            instance.getMutableContentsMap().clear();
            return this;
        }
        /**
         * <code>map&lt;string, string&gt; contents = 3;</code>
         */

        public Builder removeContents(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            copyOnWrite();
            instance.getMutableContentsMap().remove(key);
            return this;
        }
        /**
         * Use {@link #getContentsMap()} instead.
         */
        @java.lang.Override
        @Deprecated
        public java.util.Map<String, String> getContents() {
            return getContentsMap();
        }
        /**
         * <code>map&lt;string, string&gt; contents = 3;</code>
         */
        @java.lang.Override
        public java.util.Map<String, String> getContentsMap() {
            return java.util.Collections.unmodifiableMap(
                    instance.getContentsMap());
        }
        /**
         * <code>map&lt;string, string&gt; contents = 3;</code>
         */
        @java.lang.Override

        public String getContentsOrDefault(
                String key,
                String defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    instance.getContentsMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <code>map&lt;string, string&gt; contents = 3;</code>
         */
        @java.lang.Override

        public String getContentsOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            java.util.Map<String, String> map =
                    instance.getContentsMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder putContents(
                String key,
                String value) {
            if (key == null) { throw new NullPointerException(); }
            if (value == null) { throw new NullPointerException(); }
            copyOnWrite();
            // Same rules as putContent but on the second map: null key or value throws first, and
            // a repeated key replaces the earlier value.
            instance.getMutableContentsMap().put(key, value);
            return this;
        }
        public Builder putAllContents(
                java.util.Map<String, String> values) {
            copyOnWrite();
            // Adds every pair from values to the second map, replacing values of keys already
            // present.
            instance.getMutableContentsMap().putAll(values);
            return this;
        }


        /**
         * <code>int64 continent_id = 4;</code>
         */
        @java.lang.Override
        public long getContinentId() {
            return instance.getContinentId();
        }
        /**
         * <code>int64 continent_id = 4;</code>
         */
        public Builder setContinentId(long value) {
            copyOnWrite();
            // Delegates to the private setter on the instance; passing 0 has the same wire effect
            // as clearContinentId, because zero is never written.
            instance.setContinentId(value);
            return this;
        }
        /**
         * <code>int64 continent_id = 4;</code>
         */
        public Builder clearContinentId() {
            copyOnWrite();
            instance.clearContinentId();
            return this;
        }


        /**
         * <pre>
         * 国旗ID
         * </pre>
         *
         * <code>int64 country_id = 5;</code>
         */
        @java.lang.Override
        public long getCountryId() {
            return instance.getCountryId();
        }
        /**
         * <pre>
         * 国旗ID
         * </pre>
         *
         * <code>int64 country_id = 5;</code>
         */
        public Builder setCountryId(long value) {
            copyOnWrite();
            // Any long is accepted, but a negative value always costs ten varint bytes on the
            // wire.
            instance.setCountryId(value);
            return this;
        }
        /**
         * <pre>
         * 国旗ID
         * </pre>
         *
         * <code>int64 country_id = 5;</code>
         */
        public Builder clearCountryId() {
            copyOnWrite();
            instance.clearCountryId();
            return this;
        }


        /**
         * <pre>
         * 颜色值
         * </pre>
         *
         * <code>string color = 6;</code>
         */
        @java.lang.Override
        public String getColor() {
            return instance.getColor();
        }
        /**
         * <pre>
         * 颜色值
         * </pre>
         *
         * <code>string color = 6;</code>
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getColorBytes() {
            return instance.getColorBytes();
        }
        /**
         * <pre>
         * 颜色值
         * </pre>
         *
         * <code>string color = 6;</code>
         */
        public Builder setColor(
                String value) {
            copyOnWrite();
            // copyOnWrite runs before the instance's null check, so a null value throws without
            // changing any field.
            instance.setColor(value);
            return this;
        }
        /**
         * <pre>
         * 颜色值
         * </pre>
         *
         * <code>string color = 6;</code>
         */
        public Builder clearColor() {
            copyOnWrite();
            instance.clearColor();
            return this;
        }
        /**
         * <pre>
         * 颜色值
         * </pre>
         *
         * <code>string color = 6;</code>
         */
        public Builder setColorBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            // An invalid UTF-8 value throws from the instance setter, leaving the earlier color in
            // place.
            instance.setColorBytes(value);
            return this;
        }


        /**
         * <pre>
         * 上架时间
         * </pre>
         *
         * <code>int64 up_time = 7;</code>
         */
        @java.lang.Override
        public long getUpTime() {
            return instance.getUpTime();
        }
        /**
         * <pre>
         * 上架时间
         * </pre>
         *
         * <code>int64 up_time = 7;</code>
         */
        public Builder setUpTime(long value) {
            copyOnWrite();
            // The builder does no range checking; any long is stored as given.
            instance.setUpTime(value);
            return this;
        }
        /**
         * <pre>
         * 上架时间
         * </pre>
         *
         * <code>int64 up_time = 7;</code>
         */
        public Builder clearUpTime() {
            copyOnWrite();
            instance.clearUpTime();
            return this;
        }


        /**
         * <pre>
         * 比赛类型
         * </pre>
         *
         * <code>int64 sport_id = 8;</code>
         */
        @java.lang.Override
        public long getSportId() {
            return instance.getSportId();
        }
        /**
         * <pre>
         * 比赛类型
         * </pre>
         *
         * <code>int64 sport_id = 8;</code>
         */
        public Builder setSportId(long value) {
            copyOnWrite();
            // As with the other int64 setters, zero means unset once serialized.
            instance.setSportId(value);
            return this;
        }
        /**
         * <pre>
         * 比赛类型
         * </pre>
         *
         * <code>int64 sport_id = 8;</code>
         */
        public Builder clearSportId() {
            copyOnWrite();
            instance.clearSportId();
            return this;
        }
    }
    /**
     * Dispatches each library hook through one switch. Every case returns a value except
     * MERGE_FROM_STREAM, which drops through into GET_DEFAULT_INSTANCE after its loop, hence the
     * fallthrough suppression.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh mutable message whose maps are still the shared frozen empty map fields
                // until the first write copies them.
                return new Cmd1016TournamentUpdate();
            }
            case IS_INITIALIZED: {
                // Returns a non-null value, which the library reads as initialized; this message
                // has no required fields to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezing both maps is what makes any later write go through mutableCopy; the
                // scalar fields need no freezing, since only private methods change them.
                content_.makeImmutable();
                contents_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Cmd1016TournamentUpdate other = (Cmd1016TournamentUpdate) arg1;
                // The visitor receives, for each side, whether the field is set (non-zero here)
                // together with its value, and the value it returns is stored back into this
                // message.
                id_ = visitor.visitLong(id_ != 0L, id_,
                        other.id_ != 0L, other.id_);
                // Map merging is left to the visitor, which gets this message's map and the other
                // message's backing map.
                content_= visitor.visitMap(
                        content_, other.internalGetContent());
                contents_= visitor.visitMap(
                        contents_, other.internalGetContents());
                continentId_ = visitor.visitLong(continentId_ != 0L, continentId_,
                        other.continentId_ != 0L, other.continentId_);
                countryId_ = visitor.visitLong(countryId_ != 0L, countryId_,
                        other.countryId_ != 0L, other.countryId_);
                color_ = visitor.visitString(!color_.isEmpty(), color_,
                        !other.color_.isEmpty(), other.color_);
                upTime_ = visitor.visitLong(upTime_ != 0L, upTime_,
                        other.upTime_ != 0L, other.upTime_);
                sportId_ = visitor.visitLong(sportId_ != 0L, sportId_,
                        other.sportId_ != 0L, other.sportId_);
                // Only the merge visitor carries the other message's presence bits across; other
                // visitors leave bitField0_ as it was.
                if (visitor == MergeFromVisitor
                        .INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // readTag returns 0 at the end of input, which sets done and ends the
                        // loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Tags this message does not know are skipped and not kept;
                                // skipField returns false on an end-group tag, which also stops
                                // the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            case 8: {

                                // When the same tag appears twice, the later value overwrites the
                                // earlier one, so the last value in the stream wins.
                                id_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // The map may still be the frozen shared one, so it is copied
                                // before the first entry is added to it.
                                if (!content_.isMutable()) {
                                    content_ = content_.mutableCopy();
                                }
                                com.google.protobuf.MapEntryLite<
                                        String, String>
                                        content__ = ContentDefaultEntryHolder.defaultEntry;
                                // One tag-18 record holds exactly one entry; parseInto reads its
                                // key and value and stores them, replacing any earlier value for
                                // the same key.
                                content__.parseInto(content_, input, extensionRegistry);
                                break;
                            }
                            case 26: {
                                if (!contents_.isMutable()) {
                                    contents_ = contents_.mutableCopy();
                                }
                                com.google.protobuf.MapEntryLite<
                                        String, String>
                                        contents__ = ContentsDefaultEntryHolder.defaultEntry;
                                // Entries for the second map arrive one per tag-26 record and are
                                // added the same way.
                                contents__.parseInto(contents_, input, extensionRegistry);
                                break;
                            }
                            case 32: {

                                continentId_ = input.readInt64();
                                break;
                            }
                            case 40: {

                                countryId_ = input.readInt64();
                                break;
                            }
                            case 50: {
                                // Input that is not valid UTF-8 makes this read throw
                                // InvalidProtocolBufferException instead of storing broken text.
                                String s = input.readStringRequireUtf8();

                                color_ = s;
                                break;
                            }
                            case 56: {

                                upTime_ = input.readInt64();
                                break;
                            }
                            case 64: {

                                sportId_ = input.readInt64();
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Parse errors leave dynamicMethod wrapped in a RuntimeException holding an
                    // InvalidProtocolBufferException that carries this partly filled message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Any other IOException is first turned into an InvalidProtocolBufferException
                    // with the same message, so callers see a single exception type.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile read outside the lock avoids synchronizing
                // after the first call, and the second check inside the lock stops two threads
                // from each building a parser.
                if (PARSER == null) {    synchronized (Cmd1016TournamentUpdate.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        // Reached only by a hook that no case above handles.
        throw new UnsupportedOperationException();
    }


    /**
     * Shared by every parser, builder and clear call, so it must never change after the static
     * block runs.
     */
    private static final Cmd1016TournamentUpdate DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new Cmd1016TournamentUpdate();
        // Frozen when the class loads, so its empty maps are marked immutable and any builder must
        // copy them before writing.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Cmd1016TournamentUpdate getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stays null until the first GET_PARSER request builds it; volatile so other threads see the
     * finished parser.
     */
    private static volatile com.google.protobuf.Parser<Cmd1016TournamentUpdate> PARSER;

    public static com.google.protobuf.Parser<Cmd1016TournamentUpdate> parser() {
        // getParserForType reaches the GET_PARSER case, which builds the parser on first use and
        // returns the same one afterwards.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
