/*
 * Holds one question message with seven int64 fields and a nested QuestionItem, serialized in the
 * protobuf lite wire format. Instances come from the static parseFrom methods or from the Builder.
 * The message's own setters are private, so every change goes through a Builder method that first
 * calls copyOnWrite on its held instance. writeTo and getSerializedSize must apply the same
 * skip-if-zero rules so that the cached size matches the bytes written. dynamicMethod is the
 * single entry point through which the base class creates instances, merges, parses a stream and
 * obtains the parser.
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
 * Public code can only read fields here. A scalar left at 0, or a placeholders left unset, is
 * absent on the wire and reads back as 0 or as the default QuestionItem.
 */
public final class Cmd1008Question extends
        GeneratedMessageLite<Cmd1008Question, Cmd1008Question.Builder> implements
        Cmd1008QuestionOrBuilder {
    /**
     * Wire field numbers. They must agree with the numbers written in writeTo and
     * getSerializedSize and with the tags decoded in MERGE_FROM_STREAM, or bytes written earlier
     * will no longer decode to the same fields.
     */
    public static final int SPORT_ID_FIELD_NUMBER = 1;
    public static final int RULE_ID_FIELD_NUMBER = 2;
    public static final int MATCH_ID_FIELD_NUMBER = 3;
    public static final int GAME_TIME_FIELD_NUMBER = 4;
    public static final int ROOM_ID_FIELD_NUMBER = 5;
    public static final int START_TIME_FIELD_NUMBER = 6;
    public static final int DEAD_TIME_FIELD_NUMBER = 7;
    public static final int PLACEHOLDERS_FIELD_NUMBER = 8;
    /**
     * Shared empty message, made immutable in the static block. Builders start from it, the
     * parseFrom helpers receive it as their prototype, and GET_DEFAULT_INSTANCE returns it.
     */
    private static final Cmd1008Question DEFAULT_INSTANCE;
    /**
     * Created lazily under double-checked locking in GET_PARSER. It is volatile so that a thread
     * which sees it non-null also sees a fully constructed parser.
     */
    private static volatile Parser<Cmd1008Question> PARSER;
    /**
     * Scalars default to 0, and the code treats 0 as unset: a 0 is never written, so it cannot be
     * told apart from a value that was never assigned.
     */
    private long sportId_;
    private long ruleId_;
    private long matchId_;
    private long gameTime_;
    private long roomId_;
    private long startTime_;
    private long deadTime_;
    /**
     * Null means the field is absent. hasPlaceholders tests for this, while getPlaceholders
     * substitutes the default QuestionItem so that readers never receive null.
     */
    private QuestionItem placeholders_;

    static {
        // Built once at class load and frozen by makeImmutable, so this single shared instance can
        // back every new Builder.
        DEFAULT_INSTANCE = new Cmd1008Question();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Private, so new instances come only from the default instance, from NEW_MUTABLE_INSTANCE or
     * from the parser.
     */
    private Cmd1008Question() {
    }

    public static Cmd1008Question getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the parser that GET_PARSER creates on first use; repeated calls return the same
     * object.
     */
    public static Parser<Cmd1008Question> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Every parseFrom overload passes DEFAULT_INSTANCE as the prototype to the base-class helper.
     * Malformed input surfaces as the declared InvalidProtocolBufferException or IOException.
     */
    public static Cmd1008Question parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Cmd1008Question parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Cmd1008Question parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Cmd1008Question parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Cmd1008Question parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Cmd1008Question parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Reads a length prefix first and then exactly that many bytes, so several messages can sit
     * back to back in one stream.
     */
    public static Cmd1008Question parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Cmd1008Question parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Cmd1008Question parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Cmd1008Question parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance, which stays untouched until a setter triggers
     * copyOnWrite.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype by merging it into a fresh builder, so each nonzero scalar and a present
     * placeholders in prototype replace the builder's defaults.
     */
    public static Builder newBuilder(Cmd1008Question prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public long getSportId() {
        return this.sportId_;
    }

    /**
     * Message setters are private and reached only from Builder, which calls copyOnWrite first.
     * Setting 0 here makes the field vanish from the serialized output.
     */
    private void setSportId(long value) {

        this.sportId_ = value;
    }

    /**
     * Resetting to 0 is the same as never setting the value: writeTo and getSerializedSize then
     * skip field 1.
     */
    private void clearSportId() {

        this.sportId_ = 0L;
    }

    @Override
    public long getRuleId() {
        return this.ruleId_;
    }

    private void setRuleId(long value) {

        this.ruleId_ = value;
    }

    private void clearRuleId() {

        this.ruleId_ = 0L;
    }

    @Override
    public long getMatchId() {
        return this.matchId_;
    }

    private void setMatchId(long value) {

        this.matchId_ = value;
    }

    private void clearMatchId() {

        this.matchId_ = 0L;
    }

    @Override
    public long getGameTime() {
        return this.gameTime_;
    }

    private void setGameTime(long value) {

        this.gameTime_ = value;
    }

    private void clearGameTime() {

        this.gameTime_ = 0L;
    }

    @Override
    public long getRoomId() {
        return this.roomId_;
    }

    private void setRoomId(long value) {

        this.roomId_ = value;
    }

    private void clearRoomId() {

        this.roomId_ = 0L;
    }

    @Override
    public long getStartTime() {
        return this.startTime_;
    }

    private void setStartTime(long value) {

        this.startTime_ = value;
    }

    private void clearStartTime() {

        this.startTime_ = 0L;
    }

    @Override
    public long getDeadTime() {
        return this.deadTime_;
    }

    private void setDeadTime(long value) {

        this.deadTime_ = value;
    }

    private void clearDeadTime() {

        this.deadTime_ = 0L;
    }

    /**
     * True only when a QuestionItem was set, merged or parsed. An explicitly set empty
     * QuestionItem still counts as present and is still written as field 8.
     */
    @Override
    public boolean hasPlaceholders() {
        return this.placeholders_ != null;
    }

    /**
     * Never returns null: an absent field reads as QuestionItem's default instance, so call
     * hasPlaceholders to tell an absent item from an empty one.
     */
    @Override
    public QuestionItem getPlaceholders() {
        return this.placeholders_ == null ? QuestionItem.getDefaultInstance() : this.placeholders_;
    }

    /**
     * Rejects null with NullPointerException, because null is reserved to mean that the field is
     * absent.
     */
    private void setPlaceholders(QuestionItem value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.placeholders_ = value;

    }

    /**
     * Stores the result of builderForValue.build(). A null builder fails with NullPointerException
     * on that call.
     */
    private void setPlaceholders(QuestionItem.Builder builderForValue) {
        this.placeholders_ = builderForValue.build();

    }

    /**
     * When a non-default QuestionItem is already held, a builder copy of it receives value through
     * QuestionItem's mergeFrom and the result is built with buildPartial. Otherwise value replaces
     * the held reference directly. For example, with placeholders_ null, merging X stores that
     * same X object.
     */
    private void mergePlaceholders(QuestionItem value) {
        if (this.placeholders_ != null &&
                this.placeholders_ != QuestionItem.getDefaultInstance()) {
            this.placeholders_ = QuestionItem.newBuilder(this.placeholders_).mergeFrom(value).buildPartial();
        } else {
            this.placeholders_ = value;
        }

    }

    /**
     * Storing null marks the field absent, so hasPlaceholders becomes false and field 8 is no
     * longer written.
     */
    private void clearPlaceholders() {
        this.placeholders_ = null;

    }

    /**
     * Writes fields in ascending number order, skipping each zero scalar and a null placeholders;
     * an all-default message writes no bytes at all. Any change here needs the same change in
     * getSerializedSize.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.sportId_ != 0L) {
            output.writeInt64(1, this.sportId_);
        }
        if (this.ruleId_ != 0L) {
            output.writeInt64(2, this.ruleId_);
        }
        if (this.matchId_ != 0L) {
            output.writeInt64(3, this.matchId_);
        }
        if (this.gameTime_ != 0L) {
            output.writeInt64(4, this.gameTime_);
        }
        if (this.roomId_ != 0L) {
            output.writeInt64(5, this.roomId_);
        }
        if (this.startTime_ != 0L) {
            output.writeInt64(6, this.startTime_);
        }
        if (this.deadTime_ != 0L) {
            output.writeInt64(7, this.deadTime_);
        }
        if (this.placeholders_ != null) {
            output.writeMessage(8, getPlaceholders());
        }
    }

    /**
     * Caches its result in memoizedSerializedSize, where -1 means not yet computed. The first call
     * computes the sum and later calls return the stored value without recomputing.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (this.sportId_ != 0L) {
            // Each int64 costs one tag byte plus its varint. sportId 5 gives 1 + 1 = 2 bytes,
            // while any negative value is sign-extended to 10 varint bytes, giving 11.
            size += CodedOutputStream
                    .computeInt64Size(1, this.sportId_);
        }
        if (this.ruleId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(2, this.ruleId_);
        }
        if (this.matchId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, this.matchId_);
        }
        if (this.gameTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, this.gameTime_);
        }
        if (this.roomId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(5, this.roomId_);
        }
        if (this.startTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(6, this.startTime_);
        }
        if (this.deadTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(7, this.deadTime_);
        }
        // A message field adds its tag, a length prefix and the nested message's own bytes.
        if (this.placeholders_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getPlaceholders());
        }
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Dispatch point that GeneratedMessageLite calls for creation, merging, stream parsing and
     * parser access. Any MethodToInvoke not handled below reaches the
     * UnsupportedOperationException at the end.
     */
    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            // A fresh instance with every field at its default, separate from DEFAULT_INSTANCE so
            // that it can be filled.
            case NEW_MUTABLE_INSTANCE: {
                return new Cmd1008Question();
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
            // Combines other into this message field by field. Presence of each scalar is judged
            // by its being nonzero, which gives the visitor the flags it needs to keep this value
            // when other's is 0. placeholders is passed by reference to visitMessage.
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                Cmd1008Question other = (Cmd1008Question) arg1;
                this.sportId_ = visitor.visitLong(this.sportId_ != 0L, this.sportId_,
                        other.sportId_ != 0L, other.sportId_);
                this.ruleId_ = visitor.visitLong(this.ruleId_ != 0L, this.ruleId_,
                        other.ruleId_ != 0L, other.ruleId_);
                this.matchId_ = visitor.visitLong(this.matchId_ != 0L, this.matchId_,
                        other.matchId_ != 0L, other.matchId_);
                this.gameTime_ = visitor.visitLong(this.gameTime_ != 0L, this.gameTime_,
                        other.gameTime_ != 0L, other.gameTime_);
                this.roomId_ = visitor.visitLong(this.roomId_ != 0L, this.roomId_,
                        other.roomId_ != 0L, other.roomId_);
                this.startTime_ = visitor.visitLong(this.startTime_ != 0L, this.startTime_,
                        other.startTime_ != 0L, other.startTime_);
                this.deadTime_ = visitor.visitLong(this.deadTime_ != 0L, this.deadTime_,
                        other.deadTime_ != 0L, other.deadTime_);
                this.placeholders_ = visitor.visitMessage(this.placeholders_,
                        other.placeholders_);
                MergeFromVisitor mergeFromVisitor = MergeFromVisitor.INSTANCE;
                return this;
            }
            // Reads tag after tag until the end of input or an end-group tag, assigning each known
            // field as it goes. A later occurrence of a scalar overwrites an earlier one.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 at the end of input, and case 0 turns that into the
                        // loop exit.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // A tag is the field number shifted left by 3 plus the wire type. So 8
                            // is field 1 as a varint (1 << 3 | 0), and 56 is field 7 in the same
                            // way.
                            case 8: {
                                this.sportId_ = input.readInt64();
                                break;
                            }
                            case 16: {
                                this.ruleId_ = input.readInt64();
                                break;
                            }
                            case 24: {
                                this.matchId_ = input.readInt64();
                                break;
                            }
                            case 32: {
                                this.gameTime_ = input.readInt64();
                                break;
                            }
                            case 40: {
                                this.roomId_ = input.readInt64();
                                break;
                            }
                            case 48: {
                                this.startTime_ = input.readInt64();
                                break;
                            }
                            case 56: {
                                this.deadTime_ = input.readInt64();
                                break;
                            }
                            // 66 is field 8 with wire type 2, a length-delimited nested message (8
                            // << 3 | 2 = 66).
                            case 66: {
                                // merge into an already present message instead of replacing it
                                QuestionItem.Builder subBuilder = null;
                                if (this.placeholders_ != null) {
                                    subBuilder = this.placeholders_.toBuilder();
                                }
                                this.placeholders_ = input.readMessage(QuestionItem.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.placeholders_);
                                    this.placeholders_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            // Unknown fields are skipped and not kept. skipField returns false on
                            // an end-group tag, which also stops the loop.
                            default: {
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors leave the method as a RuntimeException wrapping an
                        // InvalidProtocolBufferException that carries this partly filled message.
                        // A plain IOException is first converted to that type, keeping only its
                        // message text.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Also reached when stream parsing finishes, because that case has no return of its
            // own, so a stream parse gets DEFAULT_INSTANCE back from here.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            // Double-checked locking on the class object creates the parser only once, even when
            // threads race. The parser uses DEFAULT_INSTANCE as its prototype.
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (Cmd1008Question.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached only by a MethodToInvoke value that no case above handles.
        throw new UnsupportedOperationException();
    }

    /**
     * Mutable front for building messages. Each getter reads the held instance, and each setter
     * calls copyOnWrite before changing it, so a message already returned by build stays
     * unchanged. Setters return this for chaining.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<Cmd1008Question, Builder> implements
            Cmd1008QuestionOrBuilder {
        /**
         * Begins from DEFAULT_INSTANCE, so a builder that never sets anything builds an empty
         * message.
         */
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getSportId() {
            return instance.getSportId();
        }

        /**
         * Passing 0 has the same effect as clearSportId: the field is then left out when the
         * message is serialized.
         */
        public Builder setSportId(long value) {
            copyOnWrite();
            instance.setSportId(value);
            return this;
        }

        public Builder clearSportId() {
            copyOnWrite();
            instance.clearSportId();
            return this;
        }

        @Override
        public long getRuleId() {
            return instance.getRuleId();
        }

        public Builder setRuleId(long value) {
            copyOnWrite();
            instance.setRuleId(value);
            return this;
        }

        public Builder clearRuleId() {
            copyOnWrite();
            instance.clearRuleId();
            return this;
        }

        @Override
        public long getMatchId() {
            return instance.getMatchId();
        }

        public Builder setMatchId(long value) {
            copyOnWrite();
            instance.setMatchId(value);
            return this;
        }

        public Builder clearMatchId() {
            copyOnWrite();
            instance.clearMatchId();
            return this;
        }

        @Override
        public long getGameTime() {
            return instance.getGameTime();
        }

        public Builder setGameTime(long value) {
            copyOnWrite();
            instance.setGameTime(value);
            return this;
        }

        public Builder clearGameTime() {
            copyOnWrite();
            instance.clearGameTime();
            return this;
        }

        @Override
        public long getRoomId() {
            return instance.getRoomId();
        }

        public Builder setRoomId(long value) {
            copyOnWrite();
            instance.setRoomId(value);
            return this;
        }

        public Builder clearRoomId() {
            copyOnWrite();
            instance.clearRoomId();
            return this;
        }

        @Override
        public long getStartTime() {
            return instance.getStartTime();
        }

        public Builder setStartTime(long value) {
            copyOnWrite();
            instance.setStartTime(value);
            return this;
        }

        public Builder clearStartTime() {
            copyOnWrite();
            instance.clearStartTime();
            return this;
        }

        @Override
        public long getDeadTime() {
            return instance.getDeadTime();
        }

        public Builder setDeadTime(long value) {
            copyOnWrite();
            instance.setDeadTime(value);
            return this;
        }

        public Builder clearDeadTime() {
            copyOnWrite();
            instance.clearDeadTime();
            return this;
        }

        @Override
        public boolean hasPlaceholders() {
            return instance.hasPlaceholders();
        }

        @Override
        public QuestionItem getPlaceholders() {
            return instance.getPlaceholders();
        }

        /**
         * A null value is rejected with NullPointerException by the message's setPlaceholders,
         * after copyOnWrite has already run.
         */
        public Builder setPlaceholders(QuestionItem value) {
            copyOnWrite();
            instance.setPlaceholders(value);
            return this;
        }

        public Builder setPlaceholders(
                QuestionItem.Builder builderForValue) {
            copyOnWrite();
            instance.setPlaceholders(builderForValue);
            return this;
        }

        /**
         * Delegates to the message's mergePlaceholders, so an item that is already set is combined
         * with value rather than replaced.
         */
        public Builder mergePlaceholders(QuestionItem value) {
            copyOnWrite();
            instance.mergePlaceholders(value);
            return this;
        }

        public Builder clearPlaceholders() {
            copyOnWrite();
            instance.clearPlaceholders();
            return this;
        }
    }
}
