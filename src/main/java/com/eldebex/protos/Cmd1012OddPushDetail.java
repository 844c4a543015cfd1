/*
 * Holds an odds push as a protobuf lite message: int64 sportType and matchId plus a repeated list
 * of oddPush entries, with conversion to and from the wire format. Built instances are immutable;
 * their mutators are private and reached only through Builder, whose copyOnWrite gives it a
 * private copy before each change. The static parseFrom overloads pass DEFAULT_INSTANCE to the
 * runtime, which calls dynamicMethod to make a mutable instance, fill it in MERGE_FROM_STREAM and
 * freeze it in MAKE_IMMUTABLE. writeTo and getSerializedSize both skip zero scalars.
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

/**
 * Protobuf type {@code com.eldebex.protos.Cmd1012OddPushDetail}
 */
public  final class Cmd1012OddPushDetail extends
        GeneratedMessageLite<Cmd1012OddPushDetail,
                Cmd1012OddPushDetail.Builder> implements
        // @@protoc_insertion_point(message_implements:com.eldebex.protos.Cmd1012OddPushDetail)
        Cmd1012OddPushDetailOrBuilder {
    /**
     * Starts odds_ on the shared empty list, which is not modifiable, so the first add or set goes
     * through ensureOddsIsMutable and copies it; a new message therefore has no entries and both
     * scalars at 0.
     */
    private Cmd1012OddPushDetail() {
        odds_ = emptyProtobufList();
    }
    /**
     * Bit mask that VISIT combines with the other message's mask by OR when merging.
     */
    private int bitField0_;
    /**
     * Field number 1 on the wire; writeTo, getSerializedSize and the tag 8 case in
     * MERGE_FROM_STREAM all use this same number.
     */
    public static final int SPORT_TYPE_FIELD_NUMBER = 1;
    /**
     * Defaults to 0, which doubles as "not set": writeTo omits a zero, so a field set to zero and
     * a field left absent parse back alike.
     */
    private long sportType_;
    /**
     * <pre>
     * sport type
     * </pre>
     *
     * <code>optional int64 sportType = 1;</code>
     */
    @java.lang.Override
    public long getSportType() {
        return sportType_;
    }
    /**
     * <pre>
     * sport type
     * </pre>
     *
     * <code>optional int64 sportType = 1;</code>
     */
    private void setSportType(long value) {

        sportType_ = value;
    }
    /**
     * <pre>
     * sport type
     * </pre>
     *
     * <code>optional int64 sportType = 1;</code>
     */
    private void clearSportType() {

        sportType_ = 0L;
    }

    public static final int MATCH_ID_FIELD_NUMBER = 2;
    /**
     * Same zero convention as sportType_: 0 is never written, and an absent field reads back as 0.
     */
    private long matchId_;
    /**
     * <pre>
     * 赛事id
     * </pre>
     *
     * <code>optional int64 matchId = 2;</code>
     */
    @java.lang.Override
    public long getMatchId() {
        return matchId_;
    }
    /**
     * <pre>
     * 赛事id
     * </pre>
     *
     * <code>optional int64 matchId = 2;</code>
     */
    private void setMatchId(long value) {

        matchId_ = value;
    }
    /**
     * <pre>
     * 赛事id
     * </pre>
     *
     * <code>optional int64 matchId = 2;</code>
     */
    private void clearMatchId() {

        matchId_ = 0L;
    }

    public static final int ODDS_FIELD_NUMBER = 3;
    /**
     * Holds the odds entries in order; it may be the shared empty list or a frozen list, so each
     * mutator that edits it in place first calls ensureOddsIsMutable.
     */
    private Internal.ProtobufList<oddPush> odds_;
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    @java.lang.Override
    public java.util.List<oddPush> getOddsList() {
        // Returns the backing list itself; on a built message it has been frozen by
        // MAKE_IMMUTABLE, so edits through it throw.
        return odds_;
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    public java.util.List<? extends oddPushOrBuilder>
    getOddsOrBuilderList() {
        return odds_;
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    @java.lang.Override
    public int getOddsCount() {
        return odds_.size();
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    @java.lang.Override
    public oddPush getOdds(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getOddsCount() minus 1.
        return odds_.get(index);
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    public oddPushOrBuilder getOddsOrBuilder(
            int index) {
        return odds_.get(index);
    }
    /**
     * Replaces a frozen or shared list with a modifiable copy before an edit; without it, add, set
     * or remove would throw on the empty default list or on a list frozen by MAKE_IMMUTABLE.
     */
    private void ensureOddsIsMutable() {
        if (!odds_.isModifiable()) {
            odds_ =
                    GeneratedMessageLite.mutableCopy(odds_);
        }
    }

    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void setOdds(
            int index, oddPush value) {
        // Rejects null so the list never holds a null entry; the check runs before the copy, so a
        // failed call leaves odds_ as it was.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOddsIsMutable();
        odds_.set(index, value);
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void setOdds(
            int index, oddPush.Builder builderForValue) {
        // The entry is the builder's build() result taken at this moment; later changes to that
        // builder do not reach this list.
        ensureOddsIsMutable();
        odds_.set(index, builderForValue.build());
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void addOdds(oddPush value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOddsIsMutable();
        odds_.add(value);
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void addOdds(
            int index, oddPush value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureOddsIsMutable();
        // Inserts before the element now at index and shifts later entries right; index may equal
        // getOddsCount() to append at the end.
        odds_.add(index, value);
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void addOdds(
            oddPush.Builder builderForValue) {
        ensureOddsIsMutable();
        odds_.add(builderForValue.build());
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void addOdds(
            int index, oddPush.Builder builderForValue) {
        ensureOddsIsMutable();
        odds_.add(index, builderForValue.build());
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void addAllOdds(
            Iterable<? extends oddPush> values) {
        ensureOddsIsMutable();
        // AbstractMessageLite.addAll appends the values in iteration order to the now modifiable
        // list.
        AbstractMessageLite.addAll(
                values, odds_);
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void clearOdds() {
        // Swaps in the shared empty list instead of clearing in place, so no copy is made even
        // when odds_ is frozen.
        odds_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    private void removeOdds(int index) {
        ensureOddsIsMutable();
        // Removes the entry at index and shifts later entries left.
        odds_.remove(index);
    }

    /**
     * Writes fields in number order: 1 and 2 only when nonzero, then one length-delimited record
     * per odds entry under field 3, so an empty list writes nothing and an all-default message
     * serializes to zero bytes.
     */
    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        if (sportType_ != 0L) {
            output.writeInt64(1, sportType_);
        }
        if (matchId_ != 0L) {
            output.writeInt64(2, matchId_);
        }
        for (int i = 0; i < odds_.size(); i++) {
            output.writeMessage(3, odds_.get(i));
        }
    }

    /**
     * Computes the byte count that writeTo produces, using the same zero checks, and caches it.
     */
    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSerializedSize holds -1 until first computed; caching holds because a built
        // message no longer changes.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (sportType_ != 0L) {
            // Tag plus varint: sportType 1 costs 1 + 1 = 2 bytes, while any negative value takes a
            // 10-byte varint, so 11 bytes.
            size += CodedOutputStream
                    .computeInt64Size(1, sportType_);
        }
        if (matchId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, matchId_);
        }
        for (int i = 0; i < odds_.size(); i++) {
            // Each entry costs tag 3 (1 byte) plus a length varint plus the entry's own serialized
            // size; an entry of 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(3, odds_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static Cmd1012OddPushDetail parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands DEFAULT_INSTANCE to the runtime as the prototype to build
        // from; malformed input throws InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Cmd1012OddPushDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Cmd1012OddPushDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static Cmd1012OddPushDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message; parseDelimitedFrom is the form for several
     * messages sharing a stream.
     */
    public static Cmd1012OddPushDetail parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Cmd1012OddPushDetail parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint byte-length prefix first and then exactly that many bytes, so messages
     * written with a length prefix can be read one after another.
     */
    public static Cmd1012OddPushDetail parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Cmd1012OddPushDetail parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Cmd1012OddPushDetail parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static Cmd1012OddPushDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from DEFAULT_INSTANCE, so the builder begins with both scalars at 0 and no odds.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(Cmd1012OddPushDetail prototype) {
        // Merges the prototype into a fresh builder: nonzero scalars are copied and its odds are
        // appended to the empty list, giving an editable copy.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code com.eldebex.protos.Cmd1012OddPushDetail}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Cmd1012OddPushDetail, Builder> implements
            // @@protoc_insertion_point(builder_implements:com.eldebex.protos.Cmd1012OddPushDetail)
            Cmd1012OddPushDetailOrBuilder {
        // Construct using com.eldebex.protos.Cmd1012OddPushDetail.newBuilder()
        private Builder() {
            // Each builder wraps a mutable instance of this message, which its setters change
            // through copyOnWrite.
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         * sport type
         * </pre>
         *
         * <code>optional int64 sportType = 1;</code>
         */
        @java.lang.Override
        public long getSportType() {
            // Reads go straight to the wrapped instance and need no copy.
            return instance.getSportType();
        }
        /**
         * <pre>
         * sport type
         * </pre>
         *
         * <code>optional int64 sportType = 1;</code>
         */
        public Builder setSportType(long value) {
            // copyOnWrite gives the builder its own instance if one was already handed out by
            // build(), so a message built earlier keeps its value.
            copyOnWrite();
            instance.setSportType(value);
            return this;
        }
        /**
         * <pre>
         * sport type
         * </pre>
         *
         * <code>optional int64 sportType = 1;</code>
         */
        public Builder clearSportType() {
            copyOnWrite();
            instance.clearSportType();
            return this;
        }

        /**
         * <pre>
         * 赛事id
         * </pre>
         *
         * <code>optional int64 matchId = 2;</code>
         */
        @java.lang.Override
        public long getMatchId() {
            return instance.getMatchId();
        }
        /**
         * <pre>
         * 赛事id
         * </pre>
         *
         * <code>optional int64 matchId = 2;</code>
         */
        public Builder setMatchId(long value) {
            copyOnWrite();
            instance.setMatchId(value);
            return this;
        }
        /**
         * <pre>
         * 赛事id
         * </pre>
         *
         * <code>optional int64 matchId = 2;</code>
         */
        public Builder clearMatchId() {
            copyOnWrite();
            instance.clearMatchId();
            return this;
        }

        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        @java.lang.Override
        public java.util.List<oddPush> getOddsList() {
            // Wrapped read-only so callers cannot edit the instance's list directly and bypass
            // copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    instance.getOddsList());
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        @java.lang.Override
        public int getOddsCount() {
            return instance.getOddsCount();
        }/**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        @java.lang.Override
        public oddPush getOdds(int index) {
            return instance.getOdds(index);
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder setOdds(
                int index, oddPush value) {
            copyOnWrite();
            // The null check and index bounds are those of the message's private setOdds; an index
            // outside the list throws IndexOutOfBoundsException.
            instance.setOdds(index, value);
            return this;
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder setOdds(
                int index, oddPush.Builder builderForValue) {
            copyOnWrite();
            instance.setOdds(index, builderForValue);
            return this;
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder addOdds(oddPush value) {
            // Chainable: returns this builder, e.g.
            // newBuilder().setMatchId(42).addOdds(entry).build() yields one entry in odds.
            copyOnWrite();
            instance.addOdds(value);
            return this;
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder addOdds(
                int index, oddPush value) {
            copyOnWrite();
            instance.addOdds(index, value);
            return this;
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder addOdds(
                oddPush.Builder builderForValue) {
            copyOnWrite();
            instance.addOdds(builderForValue);
            return this;
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder addOdds(
                int index, oddPush.Builder builderForValue) {
            copyOnWrite();
            instance.addOdds(index, builderForValue);
            return this;
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder addAllOdds(
                Iterable<? extends oddPush> values) {
            copyOnWrite();
            instance.addAllOdds(values);
            return this;
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder clearOdds() {
            copyOnWrite();
            instance.clearOdds();
            return this;
        }
        /**
         * <pre>
         * 赔率信息
         * </pre>
         *
         * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
         */
        public Builder removeOdds(int index) {
            copyOnWrite();
            instance.removeOdds(index);
            return this;
        }

        // @@protoc_insertion_point(builder_scope:com.eldebex.protos.Cmd1012OddPushDetail)
    }
    /**
     * Single entry point through which the protobuf runtime asks for instances, builders, parsing,
     * merging and the parser; any other MethodToInvoke value reaches the
     * UnsupportedOperationException at the end.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // A fresh instance with empty odds, filled next by parsing or by a builder.
                return new Cmd1012OddPushDetail();
            }
            case IS_INITIALIZED: {
                // Returning a non-null value reports the message as initialized; no field is
                // checked, so every instance passes.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezes the odds list so later add, set or remove calls throw; scalars need no
                // freezing because only private setters change them.
                odds_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Cmd1012OddPushDetail other = (Cmd1012OddPushDetail) arg1;
                // With the merge visitor a field from other wins only when other's value is
                // nonzero: this 5 and other 0 stays 5, this 5 and other 7 becomes 7.
                sportType_ = visitor.visitLong(sportType_ != 0L, sportType_,
                        other.sportType_ != 0L, other.sportType_);
                matchId_ = visitor.visitLong(matchId_ != 0L, matchId_,
                        other.matchId_ != 0L, other.matchId_);
                // The visitor decides list handling; a merge appends other's entries after this
                // message's own.
                odds_= visitor.visitList(odds_, other.odds_);
                if (visitor == MergeFromVisitor.INSTANCE) {
                    bitField0_ |= other.bitField0_;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                try {
                    while (!done) {
                        // readTag returns 0 at end of input, which ends the loop; otherwise the
                        // tag packs field number and wire type as number * 8 + type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // Unknown tags are skipped; skipField returns false on an end-group
                            // tag, which also ends this message.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1 with wire type 0 (varint); a repeat of the field
                            // overwrites, so the last value read wins.
                            case 8: {

                                sportType_ = input.readInt64();
                                break;
                            }
                            // Tag 16 is field 2 as a varint; here too the last value read wins.
                            case 16: {

                                matchId_ = input.readInt64();
                                break;
                            }
                            // Tag 26 is field 3 with wire type 2 (length-delimited), 3 * 8 + 2;
                            // each occurrence appends one oddPush, after copying a non-modifiable
                            // list as ensureOddsIsMutable does.
                            case 26: {
                                if (!odds_.isModifiable()) {
                                    odds_ =
                                            GeneratedMessageLite.mutableCopy(odds_);
                                }
                                odds_.add(
                                        input.readMessage(oddPush.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse errors keep the partly filled message attached through
                    // setUnfinishedMessage and are wrapped in RuntimeException because
                    // dynamicMethod declares no checked exceptions; plain IOExceptions are first
                    // turned into InvalidProtocolBufferException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
            }
            // Parsing falls into this case after its loop and so also returns DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked lazy creation: the volatile PARSER plus the lock on the class
                // make concurrent first calls share one parser.
                if (PARSER == null) {    synchronized (Cmd1012OddPushDetail.class) {
                    if (PARSER == null) {
                        PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                    }
                }
                }
                return PARSER;
            }
        }
        throw new UnsupportedOperationException();
    }


    // @@protoc_insertion_point(class_scope:com.eldebex.protos.Cmd1012OddPushDetail)
    private static final Cmd1012OddPushDetail DEFAULT_INSTANCE;
    static {
        // The default instance is frozen at class load; parsing and newBuilder start from it, and
        // getDefaultInstance returns it.
        DEFAULT_INSTANCE = new Cmd1012OddPushDetail();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static Cmd1012OddPushDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Cmd1012OddPushDetail> PARSER;

    /**
     * Obtained through getParserForType, which leads to the GET_PARSER case and so to the same
     * lazily created PARSER.
     */
    public static Parser<Cmd1012OddPushDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
