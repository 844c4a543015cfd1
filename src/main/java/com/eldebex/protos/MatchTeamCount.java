/*
 * Holds one record made of a match id, two team ids with their names, and a repeated list of Stats
 * messages, and converts it to and from the protocol buffer wire format. Every setter, adder,
 * clearer and remover on the message is private, so callers change values only through the nested
 * Builder. The Builder first runs copyOnWrite on its wrapped instance and then calls those private
 * methods on it. writeTo and getSerializedSize walk the six fields in field-number order and skip
 * scalars and strings that hold their default value. Parsing, merging and parser creation reach
 * this class through the runtime's calls to dynamicMethod. One immutable DEFAULT_INSTANCE seeds
 * builders, parsers and the values that cleared strings fall back to.
 */
package com.eldebex.protos;

public final class MatchTeamCount extends
        com.google.protobuf.GeneratedMessageLite<
                MatchTeamCount, MatchTeamCount.Builder> implements
        // @@protoc_insertion_point(message_implements:com.eldebex.protos.MatchTeamCount)
        MatchTeamCountOrBuilder {
    /**
     * Starts strings as "" and the list as an empty immutable list, so no field is ever null.
     * writeTo and getSerializedSize can then call isEmpty and size without null checks.
     */
    private MatchTeamCount() {
        teamMainName_ = "";
        teamCustName_ = "";
        stats_ = emptyProtobufList();
    }

    /**
     * Merged in the VISIT case but never read or set by any field accessor in this class.
     */
    private int bitField0_;
    /**
     * Each *_FIELD_NUMBER constant is the number that writeTo, getSerializedSize and the parse
     * loop combine with a wire type to form a field's tag.
     */
    public static final int MATCH_ID_FIELD_NUMBER = 1;
    /**
     * Zero is the default, and a zero id is never written. After a round trip, an id set to 0 and
     * an id never set look the same.
     */
    private long matchId_;

    /**
     * <code>int64 match_id = 1;</code>
     */
    public long getMatchId() {
        return matchId_;
    }

    /**
     * <code>int64 match_id = 1;</code>
     */
    private void setMatchId(long value) {

        matchId_ = value;
    }

    /**
     * <code>int64 match_id = 1;</code>
     */
    private void clearMatchId() {

        matchId_ = 0L;
    }

    public static final int TEAM_MAIN_ID_FIELD_NUMBER = 2;
    private long teamMainId_;

    /**
     * <code>int64 team_main_id = 2;</code>
     */
    public long getTeamMainId() {
        return teamMainId_;
    }

    /**
     * <code>int64 team_main_id = 2;</code>
     */
    private void setTeamMainId(long value) {

        teamMainId_ = value;
    }

    /**
     * <code>int64 team_main_id = 2;</code>
     */
    private void clearTeamMainId() {

        teamMainId_ = 0L;
    }

    public static final int TEAM_MAIN_NAME_FIELD_NUMBER = 3;
    private String teamMainName_;

    /**
     * <code>string team_main_name = 3;</code>
     */
    public String getTeamMainName() {
        return teamMainName_;
    }

    /**
     * <code>string team_main_name = 3;</code>
     */
    public com.google.protobuf.ByteString
    getTeamMainNameBytes() {
        // Encodes the current string to UTF-8 on every call and caches nothing, so repeated calls
        // pay for the encoding each time.
        return com.google.protobuf.ByteString.copyFromUtf8(teamMainName_);
    }

    /**
     * <code>string team_main_name = 3;</code>
     */
    private void setTeamMainName(
            String value) {
        // The explicit null check keeps teamMainName_ non-null, because writeTo and
        // getSerializedSize call isEmpty on it directly.
        if (value == null) {
            throw new NullPointerException();
        }

        teamMainName_ = value;
    }

    /**
     * <code>string team_main_name = 3;</code>
     */
    private void clearTeamMainName() {

        // The default instance's name is the "" set by the private constructor, so clearing gives
        // the same result as setting "". The field is then left out when serialized.
        teamMainName_ = getDefaultInstance().getTeamMainName();
    }

    /**
     * <code>string team_main_name = 3;</code>
     */
    private void setTeamMainNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding them. This matches the
        // readStringRequireUtf8 check applied when parsing.
        checkByteStringIsUtf8(value);

        teamMainName_ = value.toStringUtf8();
    }

    public static final int TEAM_CUST_ID_FIELD_NUMBER = 4;
    private long teamCustId_;

    /**
     * <code>int64 team_cust_id = 4;</code>
     */
    public long getTeamCustId() {
        return teamCustId_;
    }

    /**
     * <code>int64 team_cust_id = 4;</code>
     */
    private void setTeamCustId(long value) {

        teamCustId_ = value;
    }

    /**
     * <code>int64 team_cust_id = 4;</code>
     */
    private void clearTeamCustId() {

        teamCustId_ = 0L;
    }

    public static final int TEAM_CUST_NAME_FIELD_NUMBER = 5;
    private String teamCustName_;

    /**
     * <code>string team_cust_name = 5;</code>
     */
    public String getTeamCustName() {
        return teamCustName_;
    }

    /**
     * <code>string team_cust_name = 5;</code>
     */
    public com.google.protobuf.ByteString
    getTeamCustNameBytes() {
        // Same as getTeamMainNameBytes: a fresh UTF-8 encoding of teamCustName_ on each call.
        return com.google.protobuf.ByteString.copyFromUtf8(teamCustName_);
    }

    /**
     * <code>string team_cust_name = 5;</code>
     */
    private void setTeamCustName(
            String value) {
        if (value == null) {
            throw new NullPointerException();
        }

        teamCustName_ = value;
    }

    /**
     * <code>string team_cust_name = 5;</code>
     */
    private void clearTeamCustName() {

        // Falls back to the "" held by DEFAULT_INSTANCE, so a cleared name is omitted from the
        // serialized output.
        teamCustName_ = getDefaultInstance().getTeamCustName();
    }

    /**
     * <code>string team_cust_name = 5;</code>
     */
    private void setTeamCustNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Invalid UTF-8 is refused before decoding, so teamCustName_ only holds text that
        // writeString can encode.
        checkByteStringIsUtf8(value);

        teamCustName_ = value.toStringUtf8();
    }

    public static final int STATS_FIELD_NUMBER = 6;
    /**
     * May be the shared immutable empty list or a frozen list. Every mutating method therefore
     * goes through ensureStatsIsMutable before touching it.
     */
    private com.google.protobuf.Internal.ProtobufList<Stats> stats_;

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    public java.util.List<Stats> getStatsList() {
        // Returns the internal list itself, not a copy. The Builder wraps it in an unmodifiable
        // view before handing it out.
        return stats_;
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    public java.util.List<? extends StatsOrBuilder>
    getStatsOrBuilderList() {
        // Exposes the same list as getStatsList, typed as read-only StatsOrBuilder views.
        return stats_;
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    public int getStatsCount() {
        return stats_.size();
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    public Stats getStats(int index) {
        // An index outside 0 to getStatsCount()-1 fails with the list's IndexOutOfBoundsException.
        return stats_.get(index);
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    public StatsOrBuilder getStatsOrBuilder(
            int index) {
        return stats_.get(index);
    }

    /**
     * Lists frozen by makeImmutable, and the empty default list, cannot be modified. This swaps in
     * a modifiable copy first, so frozen lists shared with other instances stay unchanged.
     */
    private void ensureStatsIsMutable() {
        if (!stats_.isModifiable()) {
            stats_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(stats_);
        }
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void setStats(
            int index, Stats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // The mutable copy must exist before set. Otherwise the write would hit a frozen list or
        // one shared with another instance.
        ensureStatsIsMutable();
        stats_.set(index, value);
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void setStats(
            int index, Stats.Builder builderForValue) {
        ensureStatsIsMutable();
        // Stores a snapshot built from the builder, so later changes to builderForValue do not
        // reach this list.
        stats_.set(index, builderForValue.build());
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void addStats(Stats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStatsIsMutable();
        // Appends at the end, and the order is kept: writeTo emits elements in list order.
        stats_.add(value);
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void addStats(
            int index, Stats value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStatsIsMutable();
        // Inserts at index and shifts later elements right. index may equal the current size,
        // which appends.
        stats_.add(index, value);
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void addStats(
            Stats.Builder builderForValue) {
        ensureStatsIsMutable();
        stats_.add(builderForValue.build());
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void addStats(
            int index, Stats.Builder builderForValue) {
        ensureStatsIsMutable();
        stats_.add(index, builderForValue.build());
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void addAllStats(
            Iterable<? extends Stats> values) {
        ensureStatsIsMutable();
        // Appends each element of values in iteration order after the existing ones.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, stats_);
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void clearStats() {
        // Replaces the list with the empty immutable list rather than clearing it in place. A list
        // shared with another instance is therefore never emptied.
        stats_ = emptyProtobufList();
    }

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    private void removeStats(int index) {
        // Shifts later elements left. For example, removing index 1 from [a, b, c] leaves [a, c].
        ensureStatsIsMutable();
        stats_.remove(index);
    }

    /**
     * Writes fields in ascending field number and skips default scalars and empty strings. Each
     * Stats element is written as its own length-delimited field 6, so an empty list writes
     * nothing.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Zero is left out. For example, matchId_ = 5 writes the tag byte 8 (field 1 shifted left
        // 3, wire type 0) followed by the varint 5, which is two bytes in all.
        if (matchId_ != 0L) {
            output.writeInt64(1, matchId_);
        }
        if (teamMainId_ != 0L) {
            output.writeInt64(2, teamMainId_);
        }
        // Empty strings are skipped. A non-empty name is written as tag 26 (field 3, wire type 2),
        // then its UTF-8 length, then the bytes.
        if (!teamMainName_.isEmpty()) {
            output.writeString(3, getTeamMainName());
        }
        if (teamCustId_ != 0L) {
            output.writeInt64(4, teamCustId_);
        }
        if (!teamCustName_.isEmpty()) {
            output.writeString(5, getTeamCustName());
        }
        // Repeats tag 50 once per element. A list of three Stats writes three separate
        // length-prefixed entries.
        for (int i = 0; i < stats_.size(); i++) {
            output.writeMessage(6, stats_.get(i));
        }
    }

    /**
     * The size is cached in memoizedSerializedSize, with -1 meaning not yet computed. Later calls
     * return the cached total without walking the fields again.
     */
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        // These checks must match the skips in writeTo exactly, or the size would not equal the
        // bytes actually written.
        size = 0;
        if (matchId_ != 0L) {
            // A varint int64 field costs one tag byte plus 1 to 10 value bytes. For example, 300
            // takes 1 + 2 = 3 bytes, and any negative value takes 1 + 10 = 11.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, matchId_);
        }
        if (teamMainId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, teamMainId_);
        }
        if (!teamMainName_.isEmpty()) {
            // Counts the tag, the length prefix and the UTF-8 byte length, not the number of
            // characters. So "é" counts as 2 bytes plus 2 for tag and length.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(3, getTeamMainName());
        }
        if (teamCustId_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(4, teamCustId_);
        }
        if (!teamCustName_.isEmpty()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(5, getTeamCustName());
        }
        for (int i = 0; i < stats_.size(); i++) {
            // Each element adds its tag, a length prefix and its own serialized size. This reads
            // stats_.get(i) the same way writeTo does.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(6, stats_.get(i));
        }
        // Cached on this instance. The Builder works on a copy through copyOnWrite, so changes go
        // to a different instance than one whose size was already cached.
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype. The runtime
     * creates a new instance and fills it through the MERGE_FROM_STREAM case.
     */
    public static MatchTeamCount parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static MatchTeamCount parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchTeamCount parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static MatchTeamCount parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchTeamCount parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static MatchTeamCount parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix first and then exactly that many bytes. This lets several messages
     * follow one another on one stream.
     */
    public static MatchTeamCount parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchTeamCount parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchTeamCount parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static MatchTeamCount parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Creates a builder around the default instance. Nothing is copied until the first setter
     * calls copyOnWrite.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges prototype into a fresh builder. Non-default scalars and non-empty strings replace the
     * defaults, and prototype's Stats are appended to the empty list.
     */
    public static Builder newBuilder(MatchTeamCount prototype) {
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.eldebex.protos.MatchTeamCount}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    MatchTeamCount, Builder>
            implements
            // @@protoc_insertion_point(builder_implements:com.eldebex.protos.MatchTeamCount)
            MatchTeamCountOrBuilder {
        // Construct using com.eldebex.protos.MatchTeamCount.newBuilder()
        private Builder() {
            // Wraps the shared immutable default instance. copyOnWrite replaces it with a mutable
            // copy before any change, so DEFAULT_INSTANCE itself never changes.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>int64 match_id = 1;</code>
         */
        public long getMatchId() {
            return instance.getMatchId();
        }

        /**
         * <code>int64 match_id = 1;</code>
         */
        public Builder setMatchId(long value) {
            // copyOnWrite comes first so that a message already returned by build() is not changed
            // by later calls on this builder.
            copyOnWrite();
            instance.setMatchId(value);
            return this;
        }

        /**
         * <code>int64 match_id = 1;</code>
         */
        public Builder clearMatchId() {
            copyOnWrite();
            instance.clearMatchId();
            return this;
        }

        /**
         * <code>int64 team_main_id = 2;</code>
         */
        public long getTeamMainId() {
            return instance.getTeamMainId();
        }

        /**
         * <code>int64 team_main_id = 2;</code>
         */
        public Builder setTeamMainId(long value) {
            copyOnWrite();
            instance.setTeamMainId(value);
            return this;
        }

        /**
         * <code>int64 team_main_id = 2;</code>
         */
        public Builder clearTeamMainId() {
            copyOnWrite();
            instance.clearTeamMainId();
            return this;
        }

        /**
         * <code>string team_main_name = 3;</code>
         */
        public String getTeamMainName() {
            return instance.getTeamMainName();
        }

        /**
         * <code>string team_main_name = 3;</code>
         */
        public com.google.protobuf.ByteString
        getTeamMainNameBytes() {
            return instance.getTeamMainNameBytes();
        }

        /**
         * <code>string team_main_name = 3;</code>
         */
        public Builder setTeamMainName(
                String value) {
            copyOnWrite();
            instance.setTeamMainName(value);
            return this;
        }

        /**
         * <code>string team_main_name = 3;</code>
         */
        public Builder clearTeamMainName() {
            copyOnWrite();
            instance.clearTeamMainName();
            return this;
        }

        /**
         * <code>string team_main_name = 3;</code>
         */
        public Builder setTeamMainNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTeamMainNameBytes(value);
            return this;
        }

        /**
         * <code>int64 team_cust_id = 4;</code>
         */
        public long getTeamCustId() {
            return instance.getTeamCustId();
        }

        /**
         * <code>int64 team_cust_id = 4;</code>
         */
        public Builder setTeamCustId(long value) {
            copyOnWrite();
            instance.setTeamCustId(value);
            return this;
        }

        /**
         * <code>int64 team_cust_id = 4;</code>
         */
        public Builder clearTeamCustId() {
            copyOnWrite();
            instance.clearTeamCustId();
            return this;
        }

        /**
         * <code>string team_cust_name = 5;</code>
         */
        public String getTeamCustName() {
            return instance.getTeamCustName();
        }

        /**
         * <code>string team_cust_name = 5;</code>
         */
        public com.google.protobuf.ByteString
        getTeamCustNameBytes() {
            return instance.getTeamCustNameBytes();
        }

        /**
         * <code>string team_cust_name = 5;</code>
         */
        public Builder setTeamCustName(
                String value) {
            copyOnWrite();
            instance.setTeamCustName(value);
            return this;
        }

        /**
         * <code>string team_cust_name = 5;</code>
         */
        public Builder clearTeamCustName() {
            copyOnWrite();
            instance.clearTeamCustName();
            return this;
        }

        /**
         * <code>string team_cust_name = 5;</code>
         */
        public Builder setTeamCustNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTeamCustNameBytes(value);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public java.util.List<Stats> getStatsList() {
            // The unmodifiable wrapper stops callers from editing the wrapped instance's list
            // directly, which would skip copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getStatsList());
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public int getStatsCount() {
            // Delegates every read to the wrapped instance, so reads reflect every change made on
            // this builder so far.
            return instance.getStatsCount();
        }/**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Stats getStats(int index) {
            return instance.getStats(index);
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder setStats(
                int index, Stats value) {
            copyOnWrite();
            instance.setStats(index, value);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder setStats(
                int index, Stats.Builder builderForValue) {
            copyOnWrite();
            instance.setStats(index, builderForValue);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder addStats(Stats value) {
            copyOnWrite();
            instance.addStats(value);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder addStats(
                int index, Stats value) {
            copyOnWrite();
            instance.addStats(index, value);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder addStats(
                Stats.Builder builderForValue) {
            copyOnWrite();
            instance.addStats(builderForValue);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder addStats(
                int index, Stats.Builder builderForValue) {
            copyOnWrite();
            instance.addStats(index, builderForValue);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder addAllStats(
                Iterable<? extends Stats> values) {
            copyOnWrite();
            instance.addAllStats(values);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder clearStats() {
            copyOnWrite();
            instance.clearStats();
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
         */
        public Builder removeStats(int index) {
            copyOnWrite();
            instance.removeStats(index);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.eldebex.protos.MatchTeamCount)
    }

    /**
     * The runtime calls this with one MethodToInvoke value and up to two arguments whose meaning
     * depends on that value. It covers instance creation, freezing, visiting, stream parsing and
     * parser lookup.
     */
    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // Returns a blank instance with the constructor's defaults. This is the object that
            // parsing and builder copies then fill in.
            case NEW_MUTABLE_INSTANCE: {
                return new MatchTeamCount();
            }
            // Returns a non-null object for every instance because the message has no required
            // fields to check.
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            // Freezes only the Stats list. The other fields are immutable values or primitives.
            case MAKE_IMMUTABLE: {
                stats_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // arg0 is the visitor and arg1 the other message. Each field's current value is
            // replaced with whatever the visitor returns after comparing this value with other's.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MatchTeamCount other = (MatchTeamCount) arg1;
                // The boolean beside each value says whether it differs from the default. A merge
                // visitor uses this to keep this matchId_ when other's is 0.
                matchId_ = visitor.visitLong(matchId_ != 0L, matchId_,
                        other.matchId_ != 0L, other.matchId_);
                teamMainId_ = visitor.visitLong(teamMainId_ != 0L, teamMainId_,
                        other.teamMainId_ != 0L, other.teamMainId_);
                teamMainName_ = visitor.visitString(!teamMainName_.isEmpty(), teamMainName_,
                        !other.teamMainName_.isEmpty(), other.teamMainName_);
                teamCustId_ = visitor.visitLong(teamCustId_ != 0L, teamCustId_,
                        other.teamCustId_ != 0L, other.teamCustId_);
                teamCustName_ = visitor.visitString(!teamCustName_.isEmpty(), teamCustName_,
                        !other.teamCustName_.isEmpty(), other.teamCustName_);
                // The list is handed to the visitor as a whole, not compared value by value. Under
                // a merge this appends other's elements.
                stats_= visitor.visitList(stats_, other.stats_);
                // The flag bits are combined only when merging, not for other visitor kinds.
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads tags until the end of input and assigns each known field. Unknown fields are
            // skipped, and a repeated scalar field keeps its last value.
            case MERGE_FROM_STREAM: {
                com.google.protobuf.CodedInputStream input =
                        (com.google.protobuf.CodedInputStream) arg0;
                com.google.protobuf.ExtensionRegistryLite extensionRegistry =
                        (com.google.protobuf.ExtensionRegistryLite) arg1;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number shifted left 3 bits plus the wire type. For
                        // example, match_id gives 1 * 8 + 0 = 8, and team_main_name gives 3 * 8 +
                        // 2 = 26.
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Skips unrecognized fields. skipField returns false on an end-group
                            // tag, which also stops the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Each scalar case overwrites the field, so if field 1 appears twice,
                            // the later value wins.
                            case 8: {
                                matchId_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                teamMainId_ = input.readInt64();
                                break;
                            }
                            // Rejects invalid UTF-8 while reading. The same check runs on the byte
                            // setters.
                            case 26: {
                                String s = input.readStringRequireUtf8();

                                teamMainName_ = s;
                                break;
                            }
                            case 32: {
                                teamCustId_ = input.readInt64();
                                break;
                            }
                            case 42: {
                                String s = input.readStringRequireUtf8();

                                teamCustName_ = s;
                                break;
                            }
                            // Each tag 50 adds one parsed Stats, so the elements keep their wire
                            // order. The list is copied first when it is the frozen default.
                            case 50: {
                                if (!stats_.isModifiable()) {
                                    stats_ =
                                            com.google.protobuf.GeneratedMessageLite.mutableCopy(stats_);
                                }
                                stats_.add(
                                        input.readMessage(Stats.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Wraps the parse error, with this partly filled message attached, in an
                    // unchecked exception so it can leave dynamicMethod.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Turns any other I/O failure into an InvalidProtocolBufferException carrying
                    // the same message and the partial result, then wraps it the same way.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // MERGE_FROM_STREAM has no return of its own and falls through to this case, so a
            // successful parse returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER field lets the first check skip the
                // lock once it is set, and the second check inside the lock ensures only one
                // parser is ever created.
                if (PARSER == null) {
                    synchronized (MatchTeamCount.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<MatchTeamCount>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.eldebex.protos.MatchTeamCount)
    private static final MatchTeamCount DEFAULT_INSTANCE;

    static {
        // Built before anything else can use it. newBuilder, parseFrom and the clear methods all
        // depend on DEFAULT_INSTANCE.
        MatchTeamCount defaultInstance = new MatchTeamCount();

        DEFAULT_INSTANCE = defaultInstance;
        // Freezes the empty Stats list through the MAKE_IMMUTABLE case, so any change must first
        // take a mutable copy.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the one shared, frozen instance. Its getters give 0, "" and an empty list.
     */
    public static MatchTeamCount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Starts null and is created on first request in the GET_PARSER case. The volatile keyword
     * makes the created parser visible to other threads.
     */
    private static volatile com.google.protobuf.Parser<MatchTeamCount> PARSER;

    /**
     * Calls getParserForType on the default instance, which ends up in the GET_PARSER case of
     * dynamicMethod.
     */
    public static com.google.protobuf.Parser<MatchTeamCount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
