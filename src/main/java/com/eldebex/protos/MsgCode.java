package com.eldebex.protos;

/**
 * This is a lite-runtime protobuf message with fourteen scalar, string and bytes fields. Instances
 * can only be changed through Builder, and the shared default instance is immutable.
 */
public final class MsgCode extends
    com.google.protobuf.GeneratedMessageLite<
        MsgCode, MsgCode.Builder> implements
        MsgCodeOrBuilder
{
  /**
   * String fields start as "" and the bytes field as ByteString.EMPTY, never null. writeTo,
   * getSerializedSize and the visitor call isEmpty on them without null checks.
   */
  private MsgCode() {
    userType_ = "";
    token_ = "";
    messageContent_ = com.google.protobuf.ByteString.EMPTY;
    extra_ = "";
    messageId_ = "";
  }
  /**
   * Each field-number constant must match the tag used in writeTo and in the parse switch.
   * Changing one without the others breaks existing encoded data.
   */
  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  @Override
  @SuppressWarnings("unused")
  public long getId() {
    return id_;
  }
  /**
   * <code>int64 id = 1;</code>
   * @param value The id to set.
   */
  private void setId(long value) {

    id_ = value;
  }
  /**
   * <code>int64 id = 1;</code>
   */
  @SuppressWarnings("unused")
  private void clearId() {

    id_ = 0L;
  }

  public static final int USER_TYPE_FIELD_NUMBER = 2;
  private String userType_;
  @Override
  @SuppressWarnings("unused")
  public String getUserType() {
    return userType_;
  }
  /**
   * <code>string userType = 2;</code>
   * @return The bytes for userType.
   */
  @Override
  @SuppressWarnings("unused")
  public com.google.protobuf.ByteString
      getUserTypeBytes() {
    // A new ByteString is encoded from the stored String on every call. Nothing is cached, so
    // repeated calls repeat the UTF-8 encoding.
    return com.google.protobuf.ByteString.copyFromUtf8(userType_);
  }
  /**
   * <code>string userType = 2;</code>
   * @param value The userType to set.
   */
  private void setUserType(
      String value) {
    // Null is rejected so that the no-null rule set in the constructor keeps holding. To drop a
    // value, use clearUserType, not null.
    if (value == null) { throw new NullPointerException(); }
    
    userType_ = value;
  }
  /**
   * <code>string userType = 2;</code>
   */
  @SuppressWarnings("unused")
  private void clearUserType() {
    
    // This resets to the default instance's value, which the constructor sets to "".
    userType_ = getDefaultInstance().getUserType();
  }
  /**
   * <code>string userType = 2;</code>
   * @param value The bytes for userType to set.
   */
  private void setUserTypeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Bytes that are not valid UTF-8 are rejected before conversion. This keeps the same rule that
    // parsing enforces for field 2.
    checkByteStringIsUtf8(value);
    userType_ = value.toStringUtf8();
  }

  public static final int TOKEN_FIELD_NUMBER = 3;
  private String token_;
  @Override
  @SuppressWarnings("unused")
  public String getToken() {
    return token_;
  }
  /**
   * <code>string token = 3;</code>
   * @return The bytes for token.
   */
  @Override
  @SuppressWarnings("unused")
  public com.google.protobuf.ByteString
      getTokenBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(token_);
  }
  /**
   * <code>string token = 3;</code>
   * @param value The token to set.
   */
  private void setToken(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    token_ = value;
  }
  /**
   * <code>string token = 3;</code>
   */
  @SuppressWarnings("unused")
  private void clearToken() {
    
    token_ = getDefaultInstance().getToken();
  }
  /**
   * <code>string token = 3;</code>
   * @param value The bytes for token to set.
   */
  private void setTokenBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    token_ = value.toStringUtf8();
  }

  public static final int SQUENCE_ID_FIELD_NUMBER = 4;
  private long squenceId_;
  @Override
  @SuppressWarnings("unused")
  public long getSquenceId() {
    return squenceId_;
  }
  /**
   * <code>int64 squenceId = 4;</code>
   * @param value The squenceId to set.
   */
  private void setSquenceId(long value) {

    squenceId_ = value;
  }
  /**
   * <code>int64 squenceId = 4;</code>
   */
  @SuppressWarnings("unused")
  private void clearSquenceId() {

    squenceId_ = 0L;
  }

  public static final int USER_ID_FIELD_NUMBER = 5;
  private long userId_;
  @Override
  @SuppressWarnings("unused")
  public long getUserId() {
    return userId_;
  }
  /**
   * <code>int64 userId = 5;</code>
   * @param value The userId to set.
   */
  private void setUserId(long value) {

    userId_ = value;
  }
  /**
   * <code>int64 userId = 5;</code>
   */
  @SuppressWarnings("unused")
  private void clearUserId() {

    userId_ = 0L;
  }

  public static final int DST_ID_FIELD_NUMBER = 6;
  private long dstId_;
  @Override
  @SuppressWarnings("unused")
  public long getDstId() {
    return dstId_;
  }
  /**
   * <code>int64 dstId = 6;</code>
   * @param value The dstId to set.
   */
  private void setDstId(long value) {

    dstId_ = value;
  }
  /**
   * <code>int64 dstId = 6;</code>
   */
  @SuppressWarnings("unused")
  private void clearDstId() {

    dstId_ = 0L;
  }

  public static final int CMD_FIELD_NUMBER = 7;
  private long cmd_;
  @Override
  @SuppressWarnings("unused")
  public long getCmd() {
    return cmd_;
  }
  /**
   * <code>int64 cmd = 7;</code>
   * @param value The cmd to set.
   */
  private void setCmd(long value) {

    cmd_ = value;
  }
  /**
   * <code>int64 cmd = 7;</code>
   */
  @SuppressWarnings("unused")
  private void clearCmd() {

    cmd_ = 0L;
  }

  public static final int MEDIA_FIELD_NUMBER = 8;
  private long media_;
  @Override
  @SuppressWarnings("unused")
  public long getMedia() {
    return media_;
  }
  /**
   * <code>int64 media = 8;</code>
   * @param value The media to set.
   */
  private void setMedia(long value) {

    media_ = value;
  }
  /**
   * <code>int64 media = 8;</code>
   */
  @SuppressWarnings("unused")
  private void clearMedia() {

    media_ = 0L;
  }

  public static final int MESSAGE_CONTENT_FIELD_NUMBER = 9;
  private com.google.protobuf.ByteString messageContent_;
  @Override
  @SuppressWarnings("unused")
  public com.google.protobuf.ByteString getMessageContent() {
    return messageContent_;
  }
  /**
   * <code>bytes messageContent = 9;</code>
   * @param value The messageContent to set.
   */
  private void setMessageContent(
      com.google.protobuf.ByteString value) {
    // Null is rejected because writeTo and getSerializedSize call isEmpty on this field. An empty
    // ByteString is allowed and is simply not written.
    if (value == null) { throw new NullPointerException(); }

    messageContent_ = value;
  }
  /**
   * <code>bytes messageContent = 9;</code>
   */
  @SuppressWarnings("unused")
  private void clearMessageContent() {

    // This resets to the default instance's value, which the constructor sets to ByteString.EMPTY.
    messageContent_ = getDefaultInstance().getMessageContent();
  }

  public static final int SEND_TIME_FIELD_NUMBER = 10;
  private long sendTime_;
  @Override
  @SuppressWarnings("unused")
  public long getSendTime() {
    return sendTime_;
  }
  /**
   * <code>int64 send_time = 10;</code>
   * @param value The sendTime to set.
   */
  private void setSendTime(long value) {

    sendTime_ = value;
  }
  /**
   * <code>int64 send_time = 10;</code>
   */
  @SuppressWarnings("unused")
  private void clearSendTime() {

    sendTime_ = 0L;
  }

  public static final int RECEIVED_TIME_FIELD_NUMBER = 11;
  private long receivedTime_;
  @Override
  @SuppressWarnings("unused")
  public long getReceivedTime() {
    return receivedTime_;
  }
  /**
   * <code>int64 receivedTime = 11;</code>
   * @param value The receivedTime to set.
   */
  private void setReceivedTime(long value) {

    receivedTime_ = value;
  }
  /**
   * <code>int64 receivedTime = 11;</code>
   */
  @SuppressWarnings("unused")
  private void clearReceivedTime() {

    receivedTime_ = 0L;
  }

  public static final int EXTRA_FIELD_NUMBER = 12;
  private String extra_;
  @Override
  @SuppressWarnings("unused")
  public String getExtra() {
    return extra_;
  }
  /**
   * <code>string extra = 12;</code>
   * @return The bytes for extra.
   */
  @Override
  @SuppressWarnings("unused")
  public com.google.protobuf.ByteString
      getExtraBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(extra_);
  }
  /**
   * <code>string extra = 12;</code>
   * @param value The extra to set.
   */
  private void setExtra(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    extra_ = value;
  }
  /**
   * <code>string extra = 12;</code>
   */
  @SuppressWarnings("unused")
  private void clearExtra() {
    
    extra_ = getDefaultInstance().getExtra();
  }
  /**
   * <code>string extra = 12;</code>
   * @param value The bytes for extra to set.
   */
  private void setExtraBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    extra_ = value.toStringUtf8();
  }

  public static final int STATUS_FIELD_NUMBER = 13;
  private long status_;
  @Override
  @SuppressWarnings("unused")
  public long getStatus() {
    return status_;
  }
  /**
   * <code>int64 status = 13;</code>
   * @param value The status to set.
   */
  private void setStatus(long value) {

    status_ = value;
  }
  /**
   * <code>int64 status = 13;</code>
   */
  @SuppressWarnings("unused")
  private void clearStatus() {

    status_ = 0L;
  }

  public static final int MESSAGE_ID_FIELD_NUMBER = 14;
  private String messageId_;
  @Override
  @SuppressWarnings("unused")
  public String getMessageId() {
    return messageId_;
  }
  /**
   * <code>string messageId = 14;</code>
   * @return The bytes for messageId.
   */
  @Override
  @SuppressWarnings("unused")
  public com.google.protobuf.ByteString
      getMessageIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(messageId_);
  }
  /**
   * <code>string messageId = 14;</code>
   * @param value The messageId to set.
   */
  private void setMessageId(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    messageId_ = value;
  }
  /**
   * <code>string messageId = 14;</code>
   */
  @SuppressWarnings("unused")
  private void clearMessageId() {
    
    messageId_ = getDefaultInstance().getMessageId();
  }
  /**
   * <code>string messageId = 14;</code>
   * @param value The bytes for messageId to set.
   */
  private void setMessageIdBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    messageId_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields equal to their default (0, "" or empty bytes) are never written. After a round trip,
    // a field set to its default cannot be told apart from one never set. Fields are written in
    // ascending field-number order.
    if (id_ != 0L) {
      output.writeInt64(1, id_);
    }
    if (!userType_.isEmpty()) {
      output.writeString(2, getUserType());
    }
    if (!token_.isEmpty()) {
      output.writeString(3, getToken());
    }
    if (squenceId_ != 0L) {
      output.writeInt64(4, squenceId_);
    }
    if (userId_ != 0L) {
      output.writeInt64(5, userId_);
    }
    if (dstId_ != 0L) {
      output.writeInt64(6, dstId_);
    }
    if (cmd_ != 0L) {
      output.writeInt64(7, cmd_);
    }
    if (media_ != 0L) {
      output.writeInt64(8, media_);
    }
    if (!messageContent_.isEmpty()) {
      output.writeBytes(9, messageContent_);
    }
    if (sendTime_ != 0L) {
      output.writeInt64(10, sendTime_);
    }
    if (receivedTime_ != 0L) {
      output.writeInt64(11, receivedTime_);
    }
    if (!extra_.isEmpty()) {
      output.writeString(12, getExtra());
    }
    if (status_ != 0L) {
      output.writeInt64(13, status_);
    }
    if (!messageId_.isEmpty()) {
      output.writeString(14, getMessageId());
    }
  }

  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The first result is cached, so it stays correct
    // only while the fields do not change after this call. The setters are private, and the
    // Builder calls copyOnWrite before each change.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Every condition below must match the corresponding condition in writeTo. If a field were
    // counted here but skipped there, or the other way round, the declared size would not match
    // the bytes written.
    size = 0;
    if (id_ != 0L) {
      // A non-negative int64 costs one tag byte plus a 1-10 byte varint. For example, id 300 takes
      // 1 + 2 = 3 bytes. Any negative value always takes 1 + 10 = 11 bytes.
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(
          1, id_);
    }
    if (!userType_.isEmpty()) {
      // A string costs tag + length varint + UTF-8 byte count. For example, "ab" in field 2 takes
      // 1 + 1 + 2 = 4 bytes.
      size += com.google.protobuf.CodedOutputStream.computeStringSize(2, getUserType());
    }
    if (!token_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(3, getToken());
    }
    if (squenceId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(
          4, squenceId_);
    }
    if (userId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(5, userId_);
    }
    if (dstId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, dstId_);
    }
    if (cmd_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, cmd_);
    }
    if (media_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, media_);
    }
    if (!messageContent_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeBytesSize(
          9, messageContent_);
    }
    if (sendTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(10, sendTime_);
    }
    if (receivedTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(11, receivedTime_);
    }
    if (!extra_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(12, getExtra());
    }
    if (status_ != 0L) {
      size += com.google.protobuf.CodedOutputStream.computeInt64Size(13, status_);
    }
    if (!messageId_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream.computeStringSize(14, getMessageId());
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static MsgCode parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // All parse overloads use the default instance as the prototype for the result. Bad input
    // fails with InvalidProtocolBufferException instead of returning a partial message.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MsgCode parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MsgCode parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static MsgCode parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static MsgCode parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MsgCode parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * The input must start with a varint byte length followed by exactly that many message bytes.
   * This allows several messages to be read one after another from the same stream.
   */
  public static MsgCode parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static MsgCode parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static MsgCode parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static MsgCode parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // The builder starts from a copy of the default instance, so every field begins at 0, "" or
    // empty bytes.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(MsgCode prototype) {
    // Only fields that are non-default in prototype are copied. The rest stay at their defaults.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }


  /**
   * Protobuf type {@code MsgCode}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          MsgCode, Builder> implements
      MsgCodeOrBuilder {
    // Construct using com.eldebex.protos.MsgCode.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 id = 1;</code>
     * @return The id.
     */
    @Override
    public long getId() {
      return instance.getId();
    }
    /**
     * <code>int64 id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {
      // copyOnWrite runs before each change, so a message already returned by build() is not
      // altered by later builder calls.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>int64 id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <code>string userType = 2;</code>
     * @return The userType.
     */
    @Override
    public String getUserType() {
      return instance.getUserType();
    }
    /**
     * <code>string userType = 2;</code>
     * @return The bytes for userType.
     */
    @Override
    public com.google.protobuf.ByteString
        getUserTypeBytes() {
      return instance.getUserTypeBytes();
    }
    /**
     * <code>string userType = 2;</code>
     * @param value The userType to set.
     * @return This builder for chaining.
     */
    public Builder setUserType(
        String value) {
      copyOnWrite();
      instance.setUserType(value);
      return this;
    }
    /**
     * <code>string userType = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserType() {
      copyOnWrite();
      instance.clearUserType();
      return this;
    }
    /**
     * <code>string userType = 2;</code>
     * @param value The bytes for userType to set.
     * @return This builder for chaining.
     */
    public Builder setUserTypeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserTypeBytes(value);
      return this;
    }

    /**
     * <code>string token = 3;</code>
     * @return The token.
     */
    @Override
    public String getToken() {
      return instance.getToken();
    }
    /**
     * <code>string token = 3;</code>
     * @return The bytes for token.
     */
    @Override
    public com.google.protobuf.ByteString
        getTokenBytes() {
      return instance.getTokenBytes();
    }
    /**
     * <code>string token = 3;</code>
     * @param value The token to set.
     * @return This builder for chaining.
     */
    public Builder setToken(
        String value) {
      copyOnWrite();
      instance.setToken(value);
      return this;
    }
    /**
     * <code>string token = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearToken() {
      copyOnWrite();
      instance.clearToken();
      return this;
    }
    /**
     * <code>string token = 3;</code>
     * @param value The bytes for token to set.
     * @return This builder for chaining.
     */
    public Builder setTokenBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTokenBytes(value);
      return this;
    }

    /**
     * <code>int64 squenceId = 4;</code>
     * @return The squenceId.
     */
    @Override
    public long getSquenceId() {
      return instance.getSquenceId();
    }
    /**
     * <code>int64 squenceId = 4;</code>
     * @param value The squenceId to set.
     * @return This builder for chaining.
     */
    public Builder setSquenceId(long value) {
      copyOnWrite();
      instance.setSquenceId(value);
      return this;
    }
    /**
     * <code>int64 squenceId = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearSquenceId() {
      copyOnWrite();
      instance.clearSquenceId();
      return this;
    }

    /**
     * <code>int64 userId = 5;</code>
     * @return The userId.
     */
    @Override
    public long getUserId() {
      return instance.getUserId();
    }
    /**
     * <code>int64 userId = 5;</code>
     * @param value The userId to set.
     * @return This builder for chaining.
     */
    public Builder setUserId(long value) {
      copyOnWrite();
      instance.setUserId(value);
      return this;
    }
    /**
     * <code>int64 userId = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserId() {
      copyOnWrite();
      instance.clearUserId();
      return this;
    }

    /**
     * <code>int64 dstId = 6;</code>
     * @return The dstId.
     */
    @Override
    public long getDstId() {
      return instance.getDstId();
    }
    /**
     * <code>int64 dstId = 6;</code>
     * @param value The dstId to set.
     * @return This builder for chaining.
     */
    public Builder setDstId(long value) {
      copyOnWrite();
      instance.setDstId(value);
      return this;
    }
    /**
     * <code>int64 dstId = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearDstId() {
      copyOnWrite();
      instance.clearDstId();
      return this;
    }

    /**
     * <code>int64 cmd = 7;</code>
     * @return The cmd.
     */
    @Override
    public long getCmd() {
      return instance.getCmd();
    }
    /**
     * <code>int64 cmd = 7;</code>
     * @param value The cmd to set.
     * @return This builder for chaining.
     */
    public Builder setCmd(long value) {
      copyOnWrite();
      instance.setCmd(value);
      return this;
    }
    /**
     * <code>int64 cmd = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearCmd() {
      copyOnWrite();
      instance.clearCmd();
      return this;
    }

    /**
     * <code>int64 media = 8;</code>
     * @return The media.
     */
    @Override
    public long getMedia() {
      return instance.getMedia();
    }
    /**
     * <code>int64 media = 8;</code>
     * @param value The media to set.
     * @return This builder for chaining.
     */
    public Builder setMedia(long value) {
      copyOnWrite();
      instance.setMedia(value);
      return this;
    }
    /**
     * <code>int64 media = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearMedia() {
      copyOnWrite();
      instance.clearMedia();
      return this;
    }

    /**
     * <code>bytes messageContent = 9;</code>
     * @return The messageContent.
     */
    @Override
    public com.google.protobuf.ByteString getMessageContent() {
      return instance.getMessageContent();
    }
    /**
     * <code>bytes messageContent = 9;</code>
     * @param value The messageContent to set.
     * @return This builder for chaining.
     */
    public Builder setMessageContent(com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageContent(value);
      return this;
    }
    /**
     * <code>bytes messageContent = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearMessageContent() {
      copyOnWrite();
      instance.clearMessageContent();
      return this;
    }

    /**
     * <code>int64 send_time = 10;</code>
     * @return The sendTime.
     */
    @Override
    public long getSendTime() {
      return instance.getSendTime();
    }
    /**
     * <code>int64 send_time = 10;</code>
     * @param value The sendTime to set.
     * @return This builder for chaining.
     */
    public Builder setSendTime(long value) {
      copyOnWrite();
      instance.setSendTime(value);
      return this;
    }
    /**
     * <code>int64 send_time = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearSendTime() {
      copyOnWrite();
      instance.clearSendTime();
      return this;
    }

    /**
     * <code>int64 receivedTime = 11;</code>
     * @return The receivedTime.
     */
    @Override
    public long getReceivedTime() {
      return instance.getReceivedTime();
    }
    /**
     * <code>int64 receivedTime = 11;</code>
     * @param value The receivedTime to set.
     * @return This builder for chaining.
     */
    public Builder setReceivedTime(long value) {
      copyOnWrite();
      instance.setReceivedTime(value);
      return this;
    }
    /**
     * <code>int64 receivedTime = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearReceivedTime() {
      copyOnWrite();
      instance.clearReceivedTime();
      return this;
    }

    /**
     * <code>string extra = 12;</code>
     * @return The extra.
     */
    @Override
    public String getExtra() {
      return instance.getExtra();
    }
    /**
     * <code>string extra = 12;</code>
     * @return The bytes for extra.
     */
    @Override
    public com.google.protobuf.ByteString
        getExtraBytes() {
      return instance.getExtraBytes();
    }
    /**
     * <code>string extra = 12;</code>
     * @param value The extra to set.
     * @return This builder for chaining.
     */
    public Builder setExtra(
        String value) {
      copyOnWrite();
      instance.setExtra(value);
      return this;
    }
    /**
     * <code>string extra = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearExtra() {
      copyOnWrite();
      instance.clearExtra();
      return this;
    }
    /**
     * <code>string extra = 12;</code>
     * @param value The bytes for extra to set.
     * @return This builder for chaining.
     */
    public Builder setExtraBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExtraBytes(value);
      return this;
    }

    /**
     * <code>int64 status = 13;</code>
     * @return The status.
     */
    @Override
    public long getStatus() {
      return instance.getStatus();
    }
    /**
     * <code>int64 status = 13;</code>
     * @param value The status to set.
     * @return This builder for chaining.
     */
    public Builder setStatus(long value) {
      copyOnWrite();
      instance.setStatus(value);
      return this;
    }
    /**
     * <code>int64 status = 13;</code>
     * @return This builder for chaining.
     */
    public Builder clearStatus() {
      copyOnWrite();
      instance.clearStatus();
      return this;
    }

    /**
     * <code>string messageId = 14;</code>
     * @return The messageId.
     */
    @Override
    public String getMessageId() {
      return instance.getMessageId();
    }
    /**
     * <code>string messageId = 14;</code>
     * @return The bytes for messageId.
     */
    @Override
    public com.google.protobuf.ByteString
        getMessageIdBytes() {
      return instance.getMessageIdBytes();
    }
    /**
     * <code>string messageId = 14;</code>
     * @param value The messageId to set.
     * @return This builder for chaining.
     */
    public Builder setMessageId(
        String value) {
      copyOnWrite();
      instance.setMessageId(value);
      return this;
    }
    /**
     * <code>string messageId = 14;</code>
     * @return This builder for chaining.
     */
    public Builder clearMessageId() {
      copyOnWrite();
      instance.clearMessageId();
      return this;
    }
    /**
     * <code>string messageId = 14;</code>
     * @param value The bytes for messageId to set.
     * @return This builder for chaining.
     */
    public Builder setMessageIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMessageIdBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new MsgCode();
      }
      // A non-null result reports the message as initialized. This message declares no required
      // fields, so it always reports itself initialized.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // There are no repeated, map or message fields to freeze, so there is nothing to do here.
      case MAKE_IMMUTABLE: {
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      // With the merge visitor, a field takes other's value only when other's value is
      // non-default. A zero or empty field in other leaves this instance's value unchanged.
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        MsgCode other = (MsgCode) arg1;
        id_ = visitor.visitLong(
            id_ != 0L, id_,
            other.id_ != 0L, other.id_);
        userType_ = visitor.visitString(
            !userType_.isEmpty(), userType_,
            !other.userType_.isEmpty(), other.userType_);
        token_ = visitor.visitString(
            !token_.isEmpty(), token_,
            !other.token_.isEmpty(), other.token_);
        squenceId_ = visitor.visitLong(
            squenceId_ != 0L, squenceId_,
            other.squenceId_ != 0L, other.squenceId_);
        userId_ = visitor.visitLong(
            userId_ != 0L, userId_,
            other.userId_ != 0L, other.userId_);
        dstId_ = visitor.visitLong(
            dstId_ != 0L, dstId_,
            other.dstId_ != 0L, other.dstId_);
        cmd_ = visitor.visitLong(
            cmd_ != 0L, cmd_,
            other.cmd_ != 0L, other.cmd_);
        media_ = visitor.visitLong(
            media_ != 0L, media_,
            other.media_ != 0L, other.media_);
        messageContent_ = visitor.visitByteString(
            messageContent_ != com.google.protobuf.ByteString.EMPTY, messageContent_,
            other.messageContent_ != com.google.protobuf.ByteString.EMPTY, other.messageContent_);
        sendTime_ = visitor.visitLong(
            sendTime_ != 0L, sendTime_,
            other.sendTime_ != 0L, other.sendTime_);
        receivedTime_ = visitor.visitLong(
            receivedTime_ != 0L, receivedTime_,
            other.receivedTime_ != 0L, other.receivedTime_);
        extra_ = visitor.visitString(
            !extra_.isEmpty(), extra_,
            !other.extra_.isEmpty(), other.extra_);
        status_ = visitor.visitLong(
            status_ != 0L, status_,
            other.status_ != 0L, other.status_);
        messageId_ = visitor.visitString(
            !messageId_.isEmpty(), messageId_,
            !other.messageId_.isEmpty(), other.messageId_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {

        }
        return this;
      }
      // The parse loop reads tags until tag 0, which marks the end of input. A field seen twice
      // keeps its last value. Fields left out of the stream keep whatever this instance already
      // held, so parsing merges into the instance rather than resetting it.
      case MERGE_FROM_STREAM: {
        com.google.protobuf.CodedInputStream input =
            (com.google.protobuf.CodedInputStream) arg0;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Each tag is (field number << 3) | wire type. For example, 8 is field 1 with wire
              // type 0 (varint), and 18 is field 2 with wire type 2 (length-delimited). Changing a
              // field number without updating its tag here would route its bytes to the default
              // branch.
              case 8: {

                id_ = input.readInt64();
                break;
              }
              case 18: {
                // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException.
                // This matches the checkByteStringIsUtf8 rule in the bytes setters, so no string
                // field ever holds text that did not come from valid UTF-8.
                String s = input.readStringRequireUtf8();

                userType_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                token_ = s;
                break;
              }
              case 32: {

                squenceId_ = input.readInt64();
                break;
              }
              case 40: {

                userId_ = input.readInt64();
                break;
              }
              case 48: {

                dstId_ = input.readInt64();
                break;
              }
              case 56: {

                cmd_ = input.readInt64();
                break;
              }
              case 64: {

                media_ = input.readInt64();
                break;
              }
              case 74: {

                messageContent_ = input.readBytes();
                break;
              }
              // Field 10 as a varint gives (10 << 3) | 0 = 80. This is the number behind
              // SEND_TIME_FIELD_NUMBER.
              case 80: {

                sendTime_ = input.readInt64();
                break;
              }
              case 88: {

                receivedTime_ = input.readInt64();
                break;
              }
              // Field 12 as a string gives (12 << 3) | 2 = 98, and field 14 gives (14 << 3) | 2 =
              // 114.
              case 98: {
                String s = input.readStringRequireUtf8();

                extra_ = s;
                break;
              }
              case 104: {

                status_ = input.readInt64();
                break;
              }
              case 114: {
                String s = input.readStringRequireUtf8();

                messageId_ = s;
                break;
              }
              // Unknown fields are skipped and dropped, not kept. skipField returns false on an
              // end-group tag, which stops the loop as if input had ended.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception so callers can inspect what was
          // read before the failure. The exception is wrapped in RuntimeException because
          // dynamicMethod declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain IO failures are converted into InvalidProtocolBufferException so that callers
          // only ever see one parse-failure type, again carrying the partial message.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // After a normal end of input, the stream case has no return and falls through to here. It
      // returns the default instance while the parsed data stays in this instance. That
      // fall-through is why the method suppresses "fallthrough" warnings.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // The parser is created lazily with double-checked locking. PARSER is volatile so that a
        // thread skipping the lock still sees a fully built parser. The second read inside the
        // lock stops two threads from each creating one.
        com.google.protobuf.Parser<MsgCode> parser = PARSER;
        if (parser == null) {
          synchronized (MsgCode.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<MsgCode>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
    }
    // Any MethodToInvoke value not handled above ends here.
    throw new UnsupportedOperationException();
  }


  /**
   * The shared default instance is created before makeImmutable runs. Every Builder starts from
   * it, and every parseFrom uses it as the prototype.
   */
  private static final MsgCode DEFAULT_INSTANCE = new MsgCode();
  static {
    // Once immutable, the default instance is safe to share. Builders that start from it copy it
    // on their first write instead of changing it.
    DEFAULT_INSTANCE.makeImmutable();
  }

  @SuppressWarnings("unused")
  public static MsgCode getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<MsgCode> PARSER;

  @SuppressWarnings("unused")
  public static com.google.protobuf.Parser<MsgCode> parser() {
    // This goes through GET_PARSER, so the first call creates the shared parser and later calls
    // return the same one.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
