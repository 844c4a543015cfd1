/*
 * Holds one message made of seven int64 fields (sport, guide, match, room, match time, home and
 * away ids) plus a repeated list of GuideItem records, and converts it to and from the protobuf
 * binary format through the protobuf-lite runtime. Reads go straight to the private fields, while
 * changes go only through the nested Builder, which copies its working instance on write and then
 * calls the private setters. Serialization runs through writeTo and a cached getSerializedSize.
 * Parsing and merging are dispatched by dynamicMethod, which the runtime calls with an operation
 * code. A single frozen default instance, built in the static block, seeds every builder and the
 * parser.
 */
package com.eldebex.protos;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Cmd1013Guide extends
        GeneratedMessageLite<Cmd1013Guide, Cmd1013Guide.Builder> implements
        // @@protoc_insertion_point(message_implements:com.eldebex.protos.Cmd1013Guide)
        Cmd1013GuideOrBuilder {
    /**
     * Starts with the runtime's shared empty list, which the code treats as unmodifiable and
     * copies before the first change, either in ensurePlaceholdersIsMutable or in the parse loop.
     */
    private Cmd1013Guide() {
        placeholders_ = emptyProtobufList();
    }

    private int bitField0_;

    /**
     * Field number 1 with varint wire type 0 gives wire tag 1 << 3 | 0 = 8, the value the parse
     * loop matches for this field.
     */
    public static final int SPORT_ID_FIELD_NUMBER = 1;
    private long sportId_;

    /**
     * <pre>
     * 运动id
     * </pre>
     *
     * <code>int64 sport_id = 1;</code>
     *
     * @return The sportId.
     */
    @java.lang.Override
    public long getSportId() {
        return sportId_;
    }

    /**
     * <pre>
     * 运动id
     * </pre>
     *
     * <code>int64 sport_id = 1;</code>
     *
     * @param value The sportId to set.
     */
    private void setSportId(long value) {

        sportId_ = value;
    }

    /**
     * <pre>
     * 运动id
     * </pre>
     *
     * <code>int64 sport_id = 1;</code>
     */
    private void clearSportId() {

        // Zero is the proto3 default, and writeTo and getSerializedSize skip zero, so a cleared
        // field leaves no bytes in the encoding and reads back as 0.
        sportId_ = 0L;
    }

    /**
     * Wire tag 2 << 3 | 0 = 16.
     */
    public static final int GUIDE_ID_FIELD_NUMBER = 2;
    private long guideId_;

    /**
     * <code>int64 guide_id = 2;</code>
     *
     * @return The guideId.
     */
    @java.lang.Override
    public long getGuideId() {
        return guideId_;
    }

    /**
     * <code>int64 guide_id = 2;</code>
     *
     * @param value The guideId to set.
     */
    private void setGuideId(long value) {

        guideId_ = value;
    }

    /**
     * <code>int64 guide_id = 2;</code>
     */
    private void clearGuideId() {

        guideId_ = 0L;
    }

    /**
     * Wire tag 24; as with the other long fields, a stored 0 cannot be told apart from an absent
     * value after a round trip.
     */
    public static final int MATCH_ID_FIELD_NUMBER = 3;
    private long matchId_;

    /**
     * <pre>
     *每场比赛的id
     * </pre>
     *
     * <code>int64 match_id = 3;</code>
     *
     * @return The matchId.
     */
    @java.lang.Override
    public long getMatchId() {
        return matchId_;
    }

    /**
     * <pre>
     *每场比赛的id
     * </pre>
     *
     * <code>int64 match_id = 3;</code>
     *
     * @param value The matchId to set.
     */
    private void setMatchId(long value) {

        matchId_ = value;
    }

    /**
     * <pre>
     *每场比赛的id
     * </pre>
     *
     * <code>int64 match_id = 3;</code>
     */
    private void clearMatchId() {

        matchId_ = 0L;
    }

    /**
     * Wire tag 4 << 3 | 0 = 32.
     */
    public static final int ROOM_ID_FIELD_NUMBER = 4;
    private long roomId_;

    /**
     * <pre>
     * 房间ID
     * </pre>
     *
     * <code>int64 room_id = 4;</code>
     *
     * @return The roomId.
     */
    @java.lang.Override
    public long getRoomId() {
        return roomId_;
    }

    /**
     * <pre>
     * 房间ID
     * </pre>
     *
     * <code>int64 room_id = 4;</code>
     *
     * @param value The roomId to set.
     */
    private void setRoomId(long value) {

        roomId_ = value;
    }

    /**
     * <pre>
     * 房间ID
     * </pre>
     *
     * <code>int64 room_id = 4;</code>
     */
    private void clearRoomId() {

        roomId_ = 0L;
    }

    /**
     * Wire tag 40; a negative value such as -1 still encodes as a ten-byte varint because int64 is
     * not zigzag encoded.
     */
    public static final int MATCH_TIME_FIELD_NUMBER = 5;
    private long matchTime_;

    /**
     * <pre>
     * 比赛的时间
     * </pre>
     *
     * <code>int64 match_time = 5;</code>
     *
     * @return The matchTime.
     */
    @java.lang.Override
    public long getMatchTime() {
        return matchTime_;
    }

    /**
     * <pre>
     * 比赛的时间
     * </pre>
     *
     * <code>int64 match_time = 5;</code>
     *
     * @param value The matchTime to set.
     */
    private void setMatchTime(long value) {

        matchTime_ = value;
    }

    /**
     * <pre>
     * 比赛的时间
     * </pre>
     *
     * <code>int64 match_time = 5;</code>
     */
    private void clearMatchTime() {

        matchTime_ = 0L;
    }

    /**
     * Wire tag 6 << 3 | 0 = 48.
     */
    public static final int HOME_ID_FIELD_NUMBER = 6;
    private long homeId_;

    /**
     * <pre>
     * 主队id
     * </pre>
     *
     * <code>int64 home_id = 6;</code>
     *
     * @return The homeId.
     */
    @java.lang.Override
    public long getHomeId() {
        return homeId_;
    }

    /**
     * <pre>
     * 主队id
     * </pre>
     *
     * <code>int64 home_id = 6;</code>
     *
     * @param value The homeId to set.
     */
    private void setHomeId(long value) {

        homeId_ = value;
    }

    /**
     * <pre>
     * 主队id
     * </pre>
     *
     * <code>int64 home_id = 6;</code>
     */
    private void clearHomeId() {

        homeId_ = 0L;
    }

    /**
     * Wire tag 7 << 3 | 0 = 56.
     */
    public static final int AWAY_ID_FIELD_NUMBER = 7;
    private long awayId_;

    /**
     * <pre>
     * 客队id
     * </pre>
     *
     * <code>int64 away_id = 7;</code>
     *
     * @return The awayId.
     */
    @java.lang.Override
    public long getAwayId() {
        return awayId_;
    }

    /**
     * <pre>
     * 客队id
     * </pre>
     *
     * <code>int64 away_id = 7;</code>
     *
     * @param value The awayId to set.
     */
    private void setAwayId(long value) {

        awayId_ = value;
    }

    /**
     * <pre>
     * 客队id
     * </pre>
     *
     * <code>int64 away_id = 7;</code>
     */
    private void clearAwayId() {

        awayId_ = 0L;
    }

    /**
     * Repeated message field with wire type 2 (length-delimited), so its tag is 8 << 3 | 2 = 66,
     * and each element travels as its own tagged record.
     */
    public static final int PLACEHOLDERS_FIELD_NUMBER = 8;
    private Internal.ProtobufList<GuideItem> placeholders_;

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    @java.lang.Override
    public List<GuideItem> getPlaceholdersList() {
        // Returns the backing list itself, not a copy, so on a message that has been made
        // immutable any change through it is rejected.
        return placeholders_;
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    public List<? extends GuideItemOrBuilder>
    getPlaceholdersOrBuilderList() {
        return placeholders_;
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    @java.lang.Override
    public int getPlaceholdersCount() {
        return placeholders_.size();
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    @java.lang.Override
    public GuideItem getPlaceholders(int index) {
        // Throws IndexOutOfBoundsException when index is negative or not below
        // getPlaceholdersCount().
        return placeholders_.get(index);
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    public GuideItemOrBuilder getPlaceholdersOrBuilder(
            int index) {
        return placeholders_.get(index);
    }

    /**
     * Copy on first write for the list: an unmodifiable list (the shared empty one or a frozen
     * one) is replaced by a mutable copy, so each mutator below calls this before changing
     * placeholders_, otherwise the change would throw UnsupportedOperationException.
     */
    private void ensurePlaceholdersIsMutable() {
        Internal.ProtobufList<GuideItem> tmp = placeholders_;
        if (!tmp.isModifiable()) {
            placeholders_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void setPlaceholders(
            int index, GuideItem value) {
        // Calling getClass() on a null value throws NullPointerException before the list is
        // touched, so a null never enters the list.
        value.getClass();
        ensurePlaceholdersIsMutable();
        placeholders_.set(index, value);
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void setPlaceholders(
            int index, GuideItem.Builder builderForValue) {
        ensurePlaceholdersIsMutable();
        // The builder is built once here, so later changes to builderForValue do not reach the
        // stored element.
        placeholders_.set(index, builderForValue.build());
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void addPlaceholders(GuideItem value) {
        value.getClass();
        ensurePlaceholdersIsMutable();
        placeholders_.add(value);
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void addPlaceholders(
            int index, GuideItem value) {
        value.getClass();
        ensurePlaceholdersIsMutable();
        // Index may range from 0 to the current size inclusive; the element at index and those
        // after it shift one place right.
        placeholders_.add(index, value);
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void addPlaceholders(
            GuideItem.Builder builderForValue) {
        ensurePlaceholdersIsMutable();
        placeholders_.add(builderForValue.build());
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void addPlaceholders(
            int index, GuideItem.Builder builderForValue) {
        ensurePlaceholdersIsMutable();
        placeholders_.add(index, builderForValue.build());
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void addAllPlaceholders(
            Iterable<? extends GuideItem> values) {
        ensurePlaceholdersIsMutable();
        // Appends the values in iteration order after the existing elements.
        AbstractMessageLite.addAll(
                values, placeholders_);
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void clearPlaceholders() {
        // Replaces the list rather than clearing it in place, so a list still shared with another
        // instance is left intact.
        placeholders_ = emptyProtobufList();
    }

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    private void removePlaceholders(int index) {
        ensurePlaceholdersIsMutable();
        // Later elements shift one place left; an index out of range throws.
        placeholders_.remove(index);
    }

    /**
     * Writes fields in ascending field-number order and skips every long equal to 0; any change
     * here must be mirrored in getSerializedSize, whose total may already have been used to size
     * the output.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (sportId_ != 0L) {
            output.writeInt64(1, sportId_);
        }
        if (guideId_ != 0L) {
            output.writeInt64(2, guideId_);
        }
        if (matchId_ != 0L) {
            output.writeInt64(3, matchId_);
        }
        if (roomId_ != 0L) {
            output.writeInt64(4, roomId_);
        }
        if (matchTime_ != 0L) {
            output.writeInt64(5, matchTime_);
        }
        if (homeId_ != 0L) {
            output.writeInt64(6, homeId_);
        }
        if (awayId_ != 0L) {
            output.writeInt64(7, awayId_);
        }
        // Each element goes out as tag 66, a varint length and then its own encoding, in list
        // order; an empty list writes nothing.
        for (int i = 0; i < placeholders_.size(); i++) {
            output.writeMessage(8, placeholders_.get(i));
        }
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until a size has been computed; after that the cached
        // total is returned without recomputing.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (sportId_ != 0L) {
            // Each term counts the tag byte plus the varint: sportId_ = 5 costs 1 + 1 = 2 bytes,
            // while any negative value costs 1 + 10 = 11.
            size += CodedOutputStream
                    .computeInt64Size(1, sportId_);
        }
        if (guideId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, guideId_);
        }
        if (matchId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, matchId_);
        }
        if (roomId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, roomId_);
        }
        if (matchTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(5, matchTime_);
        }
        if (homeId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, homeId_);
        }
        if (awayId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(7, awayId_);
        }
        // A message element costs tag, length prefix and body: a GuideItem whose own size is 3
        // adds 1 + 1 + 3 = 5 bytes.
        for (int i = 0; i < placeholders_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(8, placeholders_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Cmd1013Guide parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload uses DEFAULT_INSTANCE as the prototype for a new message and
        // throws InvalidProtocolBufferException on malformed input; the stream overloads may also
        // throw IOException.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Cmd1013Guide parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Cmd1013Guide parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Cmd1013Guide parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Cmd1013Guide parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Cmd1013Guide parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Cmd1013Guide parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream; returns null when the stream is already at its end.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Cmd1013Guide parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Cmd1013Guide parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Cmd1013Guide parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Starts from the empty default instance, so every long of a new builder is 0 and its list
        // is empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(Cmd1013Guide prototype) {
        // Copies prototype in by merging it onto the default: its nonzero longs are taken and its
        // GuideItem list is appended to the empty one.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.eldebex.protos.Cmd1013Guide}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Cmd1013Guide, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.eldebex.protos.Cmd1013Guide)
            Cmd1013GuideOrBuilder {
        // Construct using com.eldebex.protos.Cmd1013Guide.newBuilder()
        private Builder() {
            // The builder's working instance starts as DEFAULT_INSTANCE; the setters below replace
            // it with a private copy before changing anything.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * 运动id
         * </pre>
         *
         * <code>int64 sport_id = 1;</code>
         *
         * @return The sportId.
         */
        @java.lang.Override
        public long getSportId() {
            // Builder getters read the working instance directly, with no copy.
            return instance.getSportId();
        }

        /**
         * <pre>
         * 运动id
         * </pre>
         *
         * <code>int64 sport_id = 1;</code>
         *
         * @param value The sportId to set.
         * @return This builder for chaining.
         */
        public Builder setSportId(long value) {
            // copyOnWrite gives the builder its own instance before the private setter runs, so a
            // message already returned from build() keeps its values.
            copyOnWrite();
            instance.setSportId(value);
            return this;
        }

        /**
         * <pre>
         * 运动id
         * </pre>
         *
         * <code>int64 sport_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearSportId() {
            copyOnWrite();
            instance.clearSportId();
            return this;
        }

        /**
         * <code>int64 guide_id = 2;</code>
         *
         * @return The guideId.
         */
        @java.lang.Override
        public long getGuideId() {
            return instance.getGuideId();
        }

        /**
         * <code>int64 guide_id = 2;</code>
         *
         * @param value The guideId to set.
         * @return This builder for chaining.
         */
        public Builder setGuideId(long value) {
            copyOnWrite();
            instance.setGuideId(value);
            return this;
        }

        /**
         * <code>int64 guide_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearGuideId() {
            copyOnWrite();
            instance.clearGuideId();
            return this;
        }

        /**
         * <pre>
         *每场比赛的id
         * </pre>
         *
         * <code>int64 match_id = 3;</code>
         *
         * @return The matchId.
         */
        @java.lang.Override
        public long getMatchId() {
            return instance.getMatchId();
        }

        /**
         * <pre>
         *每场比赛的id
         * </pre>
         *
         * <code>int64 match_id = 3;</code>
         *
         * @param value The matchId to set.
         * @return This builder for chaining.
         */
        public Builder setMatchId(long value) {
            copyOnWrite();
            instance.setMatchId(value);
            return this;
        }

        /**
         * <pre>
         *每场比赛的id
         * </pre>
         *
         * <code>int64 match_id = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMatchId() {
            copyOnWrite();
            instance.clearMatchId();
            return this;
        }

        /**
         * <pre>
         * 房间ID
         * </pre>
         *
         * <code>int64 room_id = 4;</code>
         *
         * @return The roomId.
         */
        @java.lang.Override
        public long getRoomId() {
            return instance.getRoomId();
        }

        /**
         * <pre>
         * 房间ID
         * </pre>
         *
         * <code>int64 room_id = 4;</code>
         *
         * @param value The roomId to set.
         * @return This builder for chaining.
         */
        public Builder setRoomId(long value) {
            copyOnWrite();
            instance.setRoomId(value);
            return this;
        }

        /**
         * <pre>
         * 房间ID
         * </pre>
         *
         * <code>int64 room_id = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearRoomId() {
            copyOnWrite();
            instance.clearRoomId();
            return this;
        }

        /**
         * <pre>
         * 比赛的时间
         * </pre>
         *
         * <code>int64 match_time = 5;</code>
         *
         * @return The matchTime.
         */
        @java.lang.Override
        public long getMatchTime() {
            return instance.getMatchTime();
        }

        /**
         * <pre>
         * 比赛的时间
         * </pre>
         *
         * <code>int64 match_time = 5;</code>
         *
         * @param value The matchTime to set.
         * @return This builder for chaining.
         */
        public Builder setMatchTime(long value) {
            copyOnWrite();
            instance.setMatchTime(value);
            return this;
        }

        /**
         * <pre>
         * 比赛的时间
         * </pre>
         *
         * <code>int64 match_time = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearMatchTime() {
            copyOnWrite();
            instance.clearMatchTime();
            return this;
        }

        /**
         * <pre>
         * 主队id
         * </pre>
         *
         * <code>int64 home_id = 6;</code>
         *
         * @return The homeId.
         */
        @java.lang.Override
        public long getHomeId() {
            return instance.getHomeId();
        }

        /**
         * <pre>
         * 主队id
         * </pre>
         *
         * <code>int64 home_id = 6;</code>
         *
         * @param value The homeId to set.
         * @return This builder for chaining.
         */
        public Builder setHomeId(long value) {
            copyOnWrite();
            instance.setHomeId(value);
            return this;
        }

        /**
         * <pre>
         * 主队id
         * </pre>
         *
         * <code>int64 home_id = 6;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHomeId() {
            copyOnWrite();
            instance.clearHomeId();
            return this;
        }

        /**
         * <pre>
         * 客队id
         * </pre>
         *
         * <code>int64 away_id = 7;</code>
         *
         * @return The awayId.
         */
        @java.lang.Override
        public long getAwayId() {
            return instance.getAwayId();
        }

        /**
         * <pre>
         * 客队id
         * </pre>
         *
         * <code>int64 away_id = 7;</code>
         *
         * @param value The awayId to set.
         * @return This builder for chaining.
         */
        public Builder setAwayId(long value) {
            copyOnWrite();
            instance.setAwayId(value);
            return this;
        }

        /**
         * <pre>
         * 客队id
         * </pre>
         *
         * <code>int64 away_id = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAwayId() {
            copyOnWrite();
            instance.clearAwayId();
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        @java.lang.Override
        public List<GuideItem> getPlaceholdersList() {
            // Wrapped as unmodifiable so callers cannot change the working list without going
            // through copyOnWrite.
            return Collections.unmodifiableList(
                    instance.getPlaceholdersList());
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        @java.lang.Override
        public int getPlaceholdersCount() {
            return instance.getPlaceholdersCount();
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        @java.lang.Override
        public GuideItem getPlaceholders(int index) {
            return instance.getPlaceholders(index);
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder setPlaceholders(
                int index, GuideItem value) {
            copyOnWrite();
            // The private instance method null-checks value, so a null throws and leaves the list
            // as it was.
            instance.setPlaceholders(index, value);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder setPlaceholders(
                int index, GuideItem.Builder builderForValue) {
            copyOnWrite();
            instance.setPlaceholders(index, builderForValue);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder addPlaceholders(GuideItem value) {
            copyOnWrite();
            instance.addPlaceholders(value);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder addPlaceholders(
                int index, GuideItem value) {
            copyOnWrite();
            instance.addPlaceholders(index, value);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder addPlaceholders(
                GuideItem.Builder builderForValue) {
            copyOnWrite();
            instance.addPlaceholders(builderForValue);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder addPlaceholders(
                int index, GuideItem.Builder builderForValue) {
            copyOnWrite();
            instance.addPlaceholders(index, builderForValue);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder addAllPlaceholders(
                Iterable<? extends GuideItem> values) {
            copyOnWrite();
            instance.addAllPlaceholders(values);
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder clearPlaceholders() {
            copyOnWrite();
            instance.clearPlaceholders();
            return this;
        }

        /**
         * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
         */
        public Builder removePlaceholders(int index) {
            copyOnWrite();
            instance.removePlaceholders(index);
            return this;
        }



        // @@protoc_insertion_point(builder_scope:com.eldebex.protos.Cmd1013Guide)
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // Dispatch point the protobuf-lite runtime calls for creation, freezing, merging, parsing
        // and parser lookup; any other operation reaches the throw at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh mutable instance, used by builders and parsers as the object they fill.
                return new Cmd1013Guide();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // The long fields are primitives, so the list is the only part that needs
                // freezing; after this, changes to it throw.
                placeholders_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // Used for merges and other field-by-field visits: each long is passed with a flag
                // that is true when it is nonzero, since proto3 int64 has no separate presence
                // bit, and the visitor picks the result.
                Visitor visitor = (Visitor) arg0;
                Cmd1013Guide other = (Cmd1013Guide) arg1;
                // With the merge visitor a nonzero value from other replaces this one, so merging
                // sportId 7 into sportId 3 gives 7, while merging sportId 0 keeps 3.
                sportId_ = visitor.visitLong(sportId_ != 0L, sportId_,
                        other.sportId_ != 0L, other.sportId_);
                guideId_ = visitor.visitLong(guideId_ != 0L, guideId_,
                        other.guideId_ != 0L, other.guideId_);
                matchId_ = visitor.visitLong(matchId_ != 0L, matchId_,
                        other.matchId_ != 0L, other.matchId_);
                roomId_ = visitor.visitLong(roomId_ != 0L, roomId_,
                        other.roomId_ != 0L, other.roomId_);
                matchTime_ = visitor.visitLong(matchTime_ != 0L, matchTime_,
                        other.matchTime_ != 0L, other.matchTime_);
                homeId_ = visitor.visitLong(homeId_ != 0L, homeId_,
                        other.homeId_ != 0L, other.homeId_);
                awayId_ = visitor.visitLong(awayId_ != 0L, awayId_,
                        other.awayId_ != 0L, other.awayId_);
                // Under a merge the lists are concatenated, this instance's elements first, and
                // duplicates are kept.
                placeholders_ = visitor.visitList(placeholders_, other.placeholders_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads one tag at a time until end of input or an end-group tag; fields may
                // arrive in any order, and a repeated scalar simply overwrites, so the last value
                // wins.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at end of input, which ends the loop.
                            case 0:
                                done = true;
                                break;
                            // Tags 8 through 56 are field numbers 1 to 7 with varint wire type,
                            // each read as a signed 64-bit value.
                            case 8: {
                                sportId_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                guideId_ = input.readInt64();
                                break;
                            }
                            case 24: {
                                matchId_ = input.readInt64();
                                break;
                            }
                            case 32: {
                                roomId_ = input.readInt64();
                                break;
                            }
                            case 40: {
                                matchTime_ = input.readInt64();
                                break;
                            }
                            case 48: {
                                homeId_ = input.readInt64();
                                break;
                            }
                            case 56: {
                                awayId_ = input.readInt64();
                                break;
                            }
                            // Tag 66 is field 8 as length-delimited data: each occurrence parses
                            // one GuideItem and appends it, so two such records give a list of
                            // two.
                            case 66: {
                                // The list may still be the shared empty one or a frozen one, so a
                                // mutable copy is taken before the first append.
                                if (!placeholders_.isModifiable()) {
                                    placeholders_ =
                                            GeneratedMessageLite.mutableCopy(placeholders_);
                                }
                                placeholders_.add(
                                        input.readMessage(GuideItem.parser(), extensionRegistry));
                                break;
                            }
                            // Unknown tags are skipped and their data discarded; skipField returns
                            // false on an end-group tag, which also ends the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors escape as RuntimeException carrying the partly filled
                        // message; the catch order matters because InvalidProtocolBufferException
                        // is itself an IOException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O failures are turned into InvalidProtocolBufferException with
                        // the same message, so callers see one error type inside the wrapper.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // fall through
            case GET_DEFAULT_INSTANCE: {
                // Parsing falls through to here, so MERGE_FROM_STREAM also returns
                // DEFAULT_INSTANCE; the parsed data lives in this instance, not in the return
                // value.
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the unlocked read of the volatile PARSER is the fast
                // path, and the second read inside the lock stops two threads from each creating a
                // parser.
                Parser<Cmd1013Guide> parser = PARSER;
                if (parser == null) {
                    synchronized (Cmd1013Guide.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Cmd1013Guide>(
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


    // @@protoc_insertion_point(class_scope:com.eldebex.protos.Cmd1013Guide)
    private static final Cmd1013Guide DEFAULT_INSTANCE;

    static {
        // Built once at class load and frozen, so the default instance's list can never gain
        // elements even though getters hand it out.
        Cmd1013Guide defaultInstance = new Cmd1013Guide();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.makeImmutable();
    }

    /**
     * Returns the shared frozen instance, whose longs are all 0 and whose list is empty.
     */
    public static Cmd1013Guide getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Volatile so a parser published under the lock is fully visible to threads that read it
     * without locking.
     */
    private static volatile Parser<Cmd1013Guide> PARSER;

    public static Parser<Cmd1013Guide> parser() {
        // Goes through GET_PARSER, so the first call creates the shared parser and later calls
        // return the same one.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
