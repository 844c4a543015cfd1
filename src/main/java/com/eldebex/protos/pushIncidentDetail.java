/*
 * Holds one message of four int64 fields and one UTF-8 string field, and converts it to and from
 * the protobuf wire format through the lite runtime. Callers read fields through the public
 * getters and change them only through Builder, whose setters call copyOnWrite() and then the
 * private setters of the wrapped instance. writeTo and getSerializedSize skip every field still at
 * zero or empty. Parsing runs through the MERGE_FROM_STREAM case of dynamicMethod, reached from
 * the static parseFrom overloads with DEFAULT_INSTANCE as the prototype. DEFAULT_INSTANCE and the
 * lazily built PARSER are the class's only static state.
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

public final class pushIncidentDetail extends
        GeneratedMessageLite<pushIncidentDetail, pushIncidentDetail.Builder> implements
        // @@protoc_insertion_point(message_implements:pushIncidentDetail)
        pushIncidentDetailOrBuilder {
    /**
     * Starts personName_ as an empty string rather than null, which writeTo, getSerializedSize and
     * the VISIT case need when they call isEmpty() on it; the long fields start at 0L by Java
     * default.
     */
    private pushIncidentDetail() {
        personName_ = "";
    }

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

        // Private, so outside code changes the field only through Builder, which runs
        // copyOnWrite() before calling here.
        id_ = value;
    }

    /**
     * <code>int64 id = 1;</code>
     */
    private void clearId() {

        // Zero is the default, so after clearing, writeTo omits this field and getSerializedSize
        // counts nothing for it.
        id_ = 0L;
    }

    public static final int PLAYER_ID_FIELD_NUMBER = 2;
    private long playerId_;

    /**
     * <code>int64 player_id = 2;</code>
     */
    public long getPlayerId() {
        return playerId_;
    }

    /**
     * <code>int64 player_id = 2;</code>
     */
    private void setPlayerId(long value) {

        playerId_ = value;
    }

    /**
     * <code>int64 player_id = 2;</code>
     */
    private void clearPlayerId() {

        playerId_ = 0L;
    }

    public static final int PERSON_NAME_FIELD_NUMBER = 3;
    private String personName_;

    /**
     * <code>string person_name = 3;</code>
     */
    public String getPersonName() {
        return personName_;
    }

    /**
     * <code>string person_name = 3;</code>
     */
    public ByteString
    getPersonNameBytes() {
        // Encodes a new UTF-8 ByteString on every call; no encoded form is kept, so repeated calls
        // repeat the conversion.
        return ByteString.copyFromUtf8(personName_);
    }

    /**
     * <code>string person_name = 3;</code>
     */
    private void setPersonName(
            String value) {
        // Rejecting null keeps personName_ non-null, which the isEmpty() checks in serialization
        // and merging rely on.
        if (value == null) {
            throw new NullPointerException();
        }

        personName_ = value;
    }

    /**
     * <code>string person_name = 3;</code>
     */
    private void clearPersonName() {

        // Resets to the default instance's value, which the constructor set to the empty string.
        personName_ = getDefaultInstance().getPersonName();
    }

    /**
     * <code>string person_name = 3;</code>
     */
    private void setPersonNameBytes(
            ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Throws if the bytes are not valid UTF-8, before personName_ is touched, so a failed call
        // leaves the old name in place.
        checkByteStringIsUtf8(value);

        personName_ = value.toStringUtf8();
    }

    public static final int RECORD_FIELD_NUMBER = 4;
    private long record_;

    /**
     * <code>int64 record = 4;</code>
     */
    public long getRecord() {
        return record_;
    }

    /**
     * <code>int64 record = 4;</code>
     */
    private void setRecord(long value) {

        record_ = value;
    }

    /**
     * <code>int64 record = 4;</code>
     */
    private void clearRecord() {

        record_ = 0L;
    }

    public static final int TEAM_ID_FIELD_NUMBER = 5;
    private long teamId_;

    /**
     * <code>int64 team_id = 5;</code>
     */
    public long getTeamId() {
        return teamId_;
    }

    /**
     * <code>int64 team_id = 5;</code>
     */
    private void setTeamId(long value) {

        teamId_ = value;
    }

    /**
     * <code>int64 team_id = 5;</code>
     */
    private void clearTeamId() {

        teamId_ = 0L;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A field equal to its default, 0L or the empty string, is not written, so an all-default
        // message serializes to zero bytes; fields go out in field-number order 1 to 5.
        long size = id_;
        if (size != 0L) {
            output.writeInt64(1, id_);
        }
        size = playerId_;
        if (size != 0L) {
            output.writeInt64(2, playerId_);
        }
        if (!personName_.isEmpty()) {
            output.writeString(3, getPersonName());
        }
        size = record_;
        if (size != 0L) {
            output.writeInt64(4, record_);
        }
        size = teamId_;
        if (size != 0L) {
            output.writeInt64(5, teamId_);
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize is -1 until computed; any other value is the cached total and is
        // returned at once.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        long dataSize = 0;
        dataSize = id_;
        if (dataSize != 0L) {
            // computeInt64Size counts the tag byte plus the varint: id_ = 300 takes 1 + 2 = 3
            // bytes, while any negative value takes 1 + 10 = 11 bytes because int64 varints
            // sign-extend to 64 bits.
            size += CodedOutputStream.computeInt64Size(1, id_);
        }
        dataSize = playerId_;
        if (dataSize != 0L) {
            size += CodedOutputStream.computeInt64Size(2, playerId_);
        }
        if (!personName_.isEmpty()) {
            // computeStringSize adds the tag, a varint length prefix and the UTF-8 byte count, so
            // the name "abc" costs 1 + 1 + 3 = 5 bytes.
            size += CodedOutputStream.computeStringSize(3, getPersonName());
        }
        dataSize = record_;
        if (dataSize != 0L) {
            size += CodedOutputStream.computeInt64Size(4, record_);
        }
        dataSize = teamId_;
        if (dataSize != 0L) {
            size += CodedOutputStream.computeInt64Size(5, teamId_);
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static pushIncidentDetail parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        // DEFAULT_INSTANCE acts as the prototype: the runtime makes a new mutable instance from it
        // and fills it through MERGE_FROM_STREAM; malformed input raises
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static pushIncidentDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static pushIncidentDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static pushIncidentDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static pushIncidentDetail parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static pushIncidentDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static pushIncidentDetail parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then only that many bytes, so several messages can
        // follow one another on one stream; returns null if the stream is already at its end.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static pushIncidentDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static pushIncidentDetail parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static pushIncidentDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // Each call gives a new Builder wrapping the shared default; the first setter copies it,
        // so the default itself is never changed.
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(pushIncidentDetail prototype) {
        // The merge copies only fields of prototype that are non-zero or non-empty, as the VISIT
        // case decides; on a fresh builder that reproduces every set field of prototype.
        return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Protobuf type {@code pushIncidentDetail}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    pushIncidentDetail, Builder> implements
            // @@protoc_insertion_point(builder_implements:pushIncidentDetail)
            pushIncidentDetailOrBuilder {
        // Construct using com.eldebex.protos.pushIncidentDetail.newBuilder()
        private Builder() {
            // The builder starts out wrapping the immutable default; copyOnWrite() replaces it
            // with a mutable copy before the first change.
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
            // copyOnWrite() must come first so that a message already returned by build() is not
            // altered by later setter calls.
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
         * <code>int64 player_id = 2;</code>
         */
        public long getPlayerId() {
            return instance.getPlayerId();
        }

        /**
         * <code>int64 player_id = 2;</code>
         */
        public Builder setPlayerId(long value) {
            copyOnWrite();
            instance.setPlayerId(value);
            return this;
        }

        /**
         * <code>int64 player_id = 2;</code>
         */
        public Builder clearPlayerId() {
            copyOnWrite();
            instance.clearPlayerId();
            return this;
        }

        /**
         * <code>string person_name = 3;</code>
         */
        public String getPersonName() {
            return instance.getPersonName();
        }

        /**
         * <code>string person_name = 3;</code>
         */
        public ByteString
        getPersonNameBytes() {
            return instance.getPersonNameBytes();
        }

        /**
         * <code>string person_name = 3;</code>
         */
        public Builder setPersonName(
                String value) {
            copyOnWrite();
            // A null value throws NullPointerException from the instance setter, after
            // copyOnWrite() has already run.
            instance.setPersonName(value);
            return this;
        }

        /**
         * <code>string person_name = 3;</code>
         */
        public Builder clearPersonName() {
            copyOnWrite();
            instance.clearPersonName();
            return this;
        }

        /**
         * <code>string person_name = 3;</code>
         */
        public Builder setPersonNameBytes(
                ByteString value) {
            copyOnWrite();
            // Bytes that are not valid UTF-8 make checkByteStringIsUtf8 throw, leaving the stored
            // name unchanged.
            instance.setPersonNameBytes(value);
            return this;
        }

        /**
         * <code>int64 record = 4;</code>
         */
        public long getRecord() {
            return instance.getRecord();
        }

        /**
         * <code>int64 record = 4;</code>
         */
        public Builder setRecord(long value) {
            copyOnWrite();
            instance.setRecord(value);
            return this;
        }

        /**
         * <code>int64 record = 4;</code>
         */
        public Builder clearRecord() {
            copyOnWrite();
            instance.clearRecord();
            return this;
        }

        /**
         * <code>int64 team_id = 5;</code>
         */
        public long getTeamId() {
            return instance.getTeamId();
        }

        /**
         * <code>int64 team_id = 5;</code>
         */
        public Builder setTeamId(long value) {
            copyOnWrite();
            instance.setTeamId(value);
            return this;
        }

        /**
         * <code>int64 team_id = 5;</code>
         */
        public Builder clearTeamId() {
            copyOnWrite();
            instance.clearTeamId();
            return this;
        }

        // @@protoc_insertion_point(builder_scope:pushIncidentDetail)
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The lite runtime routes its generic operations through this single switch, choosing the
        // work by method.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                // Gives copyOnWrite and parsing a fresh instance whose fields all hold their
                // defaults.
                return new pushIncidentDetail();
            }
            case IS_INITIALIZED: {
                // A non-null return tells the runtime the message is initialized; with no required
                // fields there is nothing to check.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Nothing needs freezing: the fields are longs and an immutable String, with no
                // repeated or nested fields.
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // For each field the boolean flags mark a non-default value; a merge visitor keeps
                // this value unless other's flag is set, in which case other's value replaces it.
                // Merging record_ = 0 with other.record_ = 7 gives 7, while other.record_ = 0
                // keeps this value.
                Visitor visitor = (Visitor) arg0;
                pushIncidentDetail other = (pushIncidentDetail) arg1;
                id_ = visitor.visitLong(id_ != 0L, id_,
                        other.id_ != 0L, other.id_);
                playerId_ = visitor.visitLong(playerId_ != 0L, playerId_,
                        other.playerId_ != 0L, other.playerId_);
                personName_ = visitor.visitString(!personName_.isEmpty(), personName_,
                        !other.personName_.isEmpty(), other.personName_);
                record_ = visitor.visitLong(record_ != 0L, record_,
                        other.record_ != 0L, other.record_);
                teamId_ = visitor.visitLong(teamId_ != 0L, teamId_,
                        other.teamId_ != 0L, other.teamId_);
                if (visitor == GeneratedMessageLite.MergeFromVisitor
                        .INSTANCE) {
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg1;
                boolean done = false;
                // Reads tag after tag until tag 0 marks the end of input, or until skipField
                // returns false for an end-group tag.
                while (!done) {
                    try {
                        int tag = input.readTag();
                        if (tag != 0) {
                            switch (tag) {
                                // A tag is field number << 3 | wire type: 8 is field 1 as a
                                // varint, 16 field 2, 26 is field 3 length-delimited (3 << 3 | 2),
                                // 32 field 4 and 40 field 5. A field seen twice is overwritten, so
                                // its last occurrence wins.
                                case 8: {

                                    id_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    playerId_ = input.readInt64();
                                    break;
                                }
                                case 26: {
                                    // Bytes that are not valid UTF-8 raise
                                    // InvalidProtocolBufferException here.
                                    String s = input.readStringRequireUtf8();

                                    personName_ = s;
                                    break;
                                }
                                case 32: {

                                    record_ = input.readInt64();
                                    break;
                                }
                                case 40: {

                                    teamId_ = input.readInt64();
                                    break;
                                }
                                default: {
                                    // Unknown fields are skipped and dropped, not stored on the
                                    // message.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped in RuntimeException because dynamicMethod declares no checked
                        // exceptions; the partly filled message is attached so the caller can
                        // still reach it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Plain I/O failures become InvalidProtocolBufferException, so callers
                        // unwrap one exception type.
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(
                                        e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
            }
            // After parsing ends, MERGE_FROM_STREAM falls through into this case and returns
            // DEFAULT_INSTANCE; the parsed values stay in this instance.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: PARSER is volatile, so a thread that sees it non-null
                // sees a fully built parser, and the lock lets only one thread create it.
                if (PARSER == null) {
                    synchronized (pushIncidentDetail.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            default: {
                // Any runtime request not listed above is not supported by this class.
                throw new UnsupportedOperationException();
            }
        }
    }


    // @@protoc_insertion_point(class_scope:pushIncidentDetail)
    private static final pushIncidentDetail DEFAULT_INSTANCE;

    static {
        // Built once at class load and frozen by makeImmutable(), so parsers and builders can
        // share it.
        DEFAULT_INSTANCE = new pushIncidentDetail();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static pushIncidentDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<pushIncidentDetail> PARSER;

    public static Parser<pushIncidentDetail> parser() {
        // Goes through the GET_PARSER case, so the parser is created on first use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
