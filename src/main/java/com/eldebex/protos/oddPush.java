/*
 * Holds one push message as a protocol buffer lite message: a pan id, a name, a mark type and a
 * repeated list of oddList entries under field numbers 1 to 4. Every setter on the message is
 * private, so outside code changes values only through the nested Builder, which copies its
 * instance on write and then calls those setters. Output goes through writeTo and
 * getSerializedSize. Every parseFrom variant hands DEFAULT_INSTANCE to the library, which calls
 * back into dynamicMethod's MERGE_FROM_STREAM case to fill a fresh instance tag by tag.
 */
package com.eldebex.protos;

import java.util.List;

public final class oddPush extends
        com.google.protobuf.GeneratedMessageLite<
                oddPush, oddPush.Builder> implements
        oddPushOrBuilder {
    /**
     * Starts at proto3 defaults of zero longs, an empty name and the shared empty list, so the
     * name and list getters never return null on a fresh instance.
     */
    private oddPush() {
        name_ = "";
        list_ = emptyProtobufList();
    }

    private int bitField0_;

    /**
     * A wire tag is the field number shifted left by three, plus the wire type, so field 1 read as
     * a varint arrives as tag 8 in MERGE_FROM_STREAM.
     */
    public static final int PAN_ID_FIELD_NUMBER = 1;
    private long panId_;

    @Override
    public long getPanId() {
        return panId_;
    }

    /**
     * Any long is accepted, and zero counts as unset, so a pan id of zero is never written out.
     */
    private void setPanId(long value) {

        panId_ = value;
    }

    private void clearPanId() {

        panId_ = 0L;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;

    @Override
    public String getName() {
        return name_;
    }

    @Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        // Encodes name_ again on every call, so each call returns a new ByteString.
        return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }

    private void setName(
            String value) {
        // Null is rejected so name_ stays non-null, which writeTo and getSerializedSize rely on
        // when they call isEmpty.
        if (value == null) {
            throw new NullPointerException();
        }

        name_ = value;
    }

    private void clearName() {

        // Resets to the default instance's name, which the constructor set to the empty string.
        name_ = getDefaultInstance().getName();
    }

    private void setNameBytes(
            com.google.protobuf.ByteString value) {
        if (value == null) {
            throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 before decoding, so a malformed name is never
        // stored.
        checkByteStringIsUtf8(value);

        name_ = value.toStringUtf8();
    }

    public static final int MARK_TYPE_FIELD_NUMBER = 3;
    /**
     * Handled like panId_: zero means unset and is skipped on output.
     */
    private long markType_;

    @Override
    public long getMarkType() {
        return markType_;
    }

    private void setMarkType(long value) {

        markType_ = value;
    }

    private void clearMarkType() {

        markType_ = 0L;
    }

    public static final int LIST_FIELD_NUMBER = 4;
    /**
     * Begins as the shared frozen empty list, so any change must go through ensureListIsMutable
     * first.
     */
    private com.google.protobuf.Internal.ProtobufList<oddList> list_;

    @Override
    public List<oddList> getListList() {
        return list_;
    }

    public List<? extends oddListOrBuilder>
    getListOrBuilderList() {
        return list_;
    }

    @Override
    public int getListCount() {
        return list_.size();
    }

    @Override
    public oddList getList(int index) {
        return list_.get(index);
    }

    public oddListOrBuilder getListOrBuilder(
            int index) {
        return list_.get(index);
    }

    /**
     * Copies only when the list is frozen, such as the shared empty list or one frozen by
     * MAKE_IMMUTABLE; once copied, later edits work in place without another copy.
     */
    private void ensureListIsMutable() {
        com.google.protobuf.Internal.ProtobufList<oddList> tmp = list_;
        if (!tmp.isModifiable()) {
            list_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setList(
            int index, oddList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureListIsMutable();
        list_.set(index, value);
    }

    /**
     * The builder is built at call time, so later edits to that builder do not reach this list.
     */
    private void setList(
            int index, oddList.Builder builderForValue) {
        ensureListIsMutable();
        list_.set(index, builderForValue.build());
    }

    private void addList(oddList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureListIsMutable();
        list_.add(value);
    }

    private void addList(
            int index, oddList value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureListIsMutable();
        // Inserts before index and shifts later entries; an index equal to the size appends at the
        // end.
        list_.add(index, value);
    }

    private void addList(
            oddList.Builder builderForValue) {
        ensureListIsMutable();
        list_.add(builderForValue.build());
    }

    private void addList(
            int index, oddList.Builder builderForValue) {
        ensureListIsMutable();
        list_.add(index, builderForValue.build());
    }

    private void addAllList(
            Iterable<? extends oddList> values) {
        ensureListIsMutable();
        // Appends the values in iteration order after the list is made mutable.
        com.google.protobuf.AbstractMessageLite.addAll(
                values, list_);
    }

    private void clearList() {
        // Points back at the shared empty list instead of clearing in place, so no copy is needed.
        list_ = emptyProtobufList();
    }

    private void removeList(int index) {
        // Removes the entry and shifts later ones down; an index outside 0 to size-1 throws from
        // the list.
        ensureListIsMutable();
        list_.remove(index);
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Zero longs and an empty name are skipped, so a message holding only defaults writes no
        // bytes; fields go out in number order, matching getSerializedSize.
        if (panId_ != 0L) {
            output.writeInt64(1, panId_);
        }
        if (!name_.isEmpty()) {
            output.writeString(2, getName());
        }
        if (markType_ != 0L) {
            output.writeInt64(3, markType_);
        }
        // Each entry is written as its own length-delimited field 4, so an empty list writes
        // nothing and duplicate entries are kept.
        for (int i = 0; i < list_.size(); i++) {
            output.writeMessage(4, list_.get(i));
        }
    }

    @Override
    public int getSerializedSize() {
        // memoizedSerializedSize starts at -1, so the first call computes the total and later
        // calls reuse it; the cache assumes the fields do not change afterwards.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (panId_ != 0L) {
            // Example: panId_ = 1 costs 2 bytes, one tag byte and one varint byte, while panId_ =
            // -1 costs 11 because a negative int64 always takes a ten-byte varint.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, panId_);
        }
        if (!name_.isEmpty()) {
            // Example: a name "ab" costs 1 tag byte + 1 length byte + 2 data bytes = 4.
            size += com.google.protobuf.CodedOutputStream
                    .computeStringSize(2, getName());
        }
        if (markType_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, markType_);
        }
        for (int i = 0; i < list_.size(); i++) {
            // Adds each entry's own size plus its tag and length prefix.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, list_.get(i));
        }
        memoizedSerializedSize = size;
        return size;
    }

    public static oddPush parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The library uses DEFAULT_INSTANCE to create and fill a new message; malformed input
        // surfaces as InvalidProtocolBufferException.
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static oddPush parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static oddPush parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static oddPush parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static oddPush parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static oddPush parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static oddPush parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then that many bytes as one message, so several
        // messages can follow each other in one stream; returns null if the stream is already at
        // its end.
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static oddPush parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static oddPush parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static oddPush parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static oddPush.Builder newBuilder() {
        // The cast holds because the NEW_BUILDER case in dynamicMethod creates an oddPush.Builder.
        return (oddPush.Builder) DEFAULT_INSTANCE.toBuilder();
    }

    public static oddPush.Builder newBuilder(oddPush prototype) {
        // Starts from defaults and merges the prototype in, so the prototype itself is left
        // unchanged.
        return (oddPush.Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Each setter calls copyOnWrite first, so an instance already returned by build() is copied
     * rather than altered. It then forwards to the message's private setter and returns this for
     * chaining.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    oddPush, oddPush.Builder> implements
            oddPushOrBuilder {
        // Construct using com.eldebex.protos.oddPush.newBuilder()
        private Builder() {
            // Passing DEFAULT_INSTANCE lets the library make a fresh mutable instance for this
            // builder to edit.
            super(DEFAULT_INSTANCE);
        }


        @Override
        public long getPanId() {
            return instance.getPanId();
        }

        public oddPush.Builder setPanId(long value) {
            copyOnWrite();
            instance.setPanId(value);
            return this;
        }

        public oddPush.Builder clearPanId() {
            copyOnWrite();
            instance.clearPanId();
            return this;
        }


        @Override
        public String getName() {
            return instance.getName();
        }

        @Override
        public com.google.protobuf.ByteString
        getNameBytes() {
            return instance.getNameBytes();
        }

        public oddPush.Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        public oddPush.Builder clearName() {
            copyOnWrite();
            instance.clearName();
            return this;
        }

        public oddPush.Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNameBytes(value);
            return this;
        }


        @Override
        public long getMarkType() {
            return instance.getMarkType();
        }

        public oddPush.Builder setMarkType(long value) {
            copyOnWrite();
            instance.setMarkType(value);
            return this;
        }

        public oddPush.Builder clearMarkType() {
            copyOnWrite();
            instance.clearMarkType();
            return this;
        }


        @Override
        public List<oddList> getListList() {
            // Wrapped as unmodifiable so callers cannot change the instance's list without passing
            // through copyOnWrite.
            return java.util.Collections.unmodifiableList(
                    ((oddPush) instance).getListList());
        }

        @Override
        public int getListCount() {
            return instance.getListCount();
        }

        @Override
        public oddList getList(int index) {
            return instance.getList(index);
        }

        public oddPush.Builder setList(
                int index, oddList value) {
            copyOnWrite();
            instance.setList(index, value);
            return this;
        }

        public oddPush.Builder setList(
                int index, oddList.Builder builderForValue) {
            copyOnWrite();
            instance.setList(index, builderForValue);
            return this;
        }

        public oddPush.Builder addList(oddList value) {
            copyOnWrite();
            instance.addList(value);
            return this;
        }

        public oddPush.Builder addList(
                int index, oddList value) {
            copyOnWrite();
            instance.addList(index, value);
            return this;
        }

        public oddPush.Builder addList(
                oddList.Builder builderForValue) {
            copyOnWrite();
            instance.addList(builderForValue);
            return this;
        }

        public oddPush.Builder addList(
                int index, oddList.Builder builderForValue) {
            copyOnWrite();
            instance.addList(index, builderForValue);
            return this;
        }

        public oddPush.Builder addAllList(
                Iterable<? extends oddList> values) {
            copyOnWrite();
            instance.addAllList(values);
            return this;
        }

        public oddPush.Builder clearList() {
            copyOnWrite();
            instance.clearList();
            return this;
        }

        public oddPush.Builder removeList(int index) {
            copyOnWrite();
            instance.removeList(index);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // The library calls this single entry point to create instances, freeze them, merge, parse
        // and look up the parser; any kind not handled here reaches the
        // UnsupportedOperationException at the end.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new oddPush();
            }
            case IS_INITIALIZED: {
                // A non-null result reports the message as initialized; no field is checked.
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Only the list needs freezing, because the other fields hold immutable values.
                list_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new oddPush.Builder();
            }
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                oddPush other = (oddPush) arg1;
                // Each scalar is passed with flags telling whether it is non-default on each side,
                // so during a merge a zero or empty value in other does not overwrite a set value
                // here.
                panId_ = visitor.visitLong(panId_ != 0L, panId_, other.panId_ != 0L, other.panId_);
                name_ = visitor.visitString(!name_.isEmpty(), name_, !other.name_.isEmpty(), other.name_);
                markType_ = visitor.visitLong(markType_ != 0L, markType_, other.markType_ != 0L, other.markType_);
                list_ = visitor.visitList(list_, other.list_);
                if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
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
                // readTag returns 0 at the end of input, which ends the loop.
                boolean done = false;
                try {
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which also stops the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tags read here: 8 is field 1 as a varint, 18 is field 2
                            // length-delimited (2<<3|2), 24 is field 3 as a varint, and 34 is
                            // field 4 length-delimited.
                            case 8: {

                                // If field 1 appears twice in the input, the later value
                                // overwrites the earlier one.
                                panId_ = input.readInt64();
                                break;
                            }
                            case 18: {
                                // Invalid UTF-8 makes this read throw, and the catch below handles
                                // it.
                                String s = input.readStringRequireUtf8();

                                name_ = s;
                                break;
                            }
                            case 24: {
                                markType_ = input.readInt64();
                                break;
                            }
                            case 34: {
                                // Does the same copy-if-frozen step as ensureListIsMutable,
                                // inline; each tag 34 appends one parsed entry, so repeated
                                // entries build up in order.
                                com.google.protobuf.Internal.ProtobufList<oddList> tmp = list_;
                                if (!tmp.isModifiable()) {
                                    list_ =
                                            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
                                }
                                list_.add(
                                        input.readMessage(oddList.parser(), extensionRegistry));
                                break;
                            }
                        }
                    }
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Attaches this partly filled message to the exception and wraps it unchecked,
                    // since dynamicMethod declares no checked exceptions.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (java.io.IOException e) {
                    // Plain I/O errors become InvalidProtocolBufferException first, keeping only
                    // their message text.
                    throw new RuntimeException(
                            new com.google.protobuf.InvalidProtocolBufferException(
                                    e.getMessage()).setUnfinishedMessage(this));
                }
                // fall through
            }
            // A stream merge also falls through to here, so MERGE_FROM_STREAM returns the default
            // instance while the parsed values stay in this object.
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER makes the parser built inside the
                // lock visible to other threads, and the second check stops two threads from each
                // building one.
                if (PARSER == null) {
                    synchronized (oddPush.class) {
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


    private static final oddPush DEFAULT_INSTANCE;

    static {
        // Builds the shared default once when the class loads and freezes it, so its empty list
        // cannot gain entries; clearName, newBuilder and every parse call rely on this instance.
        DEFAULT_INSTANCE = new oddPush();
        DEFAULT_INSTANCE.makeImmutable();
    }

    public static oddPush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<oddPush> PARSER;

    public static com.google.protobuf.Parser<oddPush> parser() {
        // Goes through the GET_PARSER case in dynamicMethod, so the parser is created on first
        // use.
        return DEFAULT_INSTANCE.getParserForType();
    }
}
