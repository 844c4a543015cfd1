package com.eldebex.protos;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Protobuf type {@code Cmd1003TeamIncident}
 */
public final class Cmd1003TeamIncident extends
    GeneratedMessageLite<Cmd1003TeamIncident, Cmd1003TeamIncident.Builder> implements
    // @@protoc_insertion_point(message_implements:Cmd1003TeamIncident)
    Cmd1003TeamIncidentOrBuilder {
  /**
   * String fields start as "" rather than null because writeTo, getSerializedSize and the visitor
   * call isEmpty() on them directly. Numeric fields rely on Java's default of 0, which is also the
   * wire default.
   */
  private Cmd1003TeamIncident() {
    time_ = "";
    mainScale_ = "";
    guestScale_ = "";
    userEvent_ = "";
  }
  /**
   * Field numbers are each field's identity on the wire. Changing one breaks compatibility with
   * messages already encoded.
   */
  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  /**
   * <pre>
   * 事件id
   * </pre>
   *
   * <code>int64 id = 1;</code>
   * @return The id.
   */
  @Override
  public long getId() {
    return id_;
  }
  /**
   * <pre>
   * 事件id
   * </pre>
   *
   * <code>int64 id = 1;</code>
   * @param value The id to set.
   */
  private void setId(long value) {
    
    // Private, so only the Builder changes fields, and it does so after copyOnWrite.
    id_ = value;
  }
  /**
   * <pre>
   * 事件id
   * </pre>
   *
   * <code>int64 id = 1;</code>
   */
  private void clearId() {

    id_ = 0L;
  }

  public static final int MATCH_ID_FIELD_NUMBER = 2;
  private long matchId_;
  /**
   * <pre>
   * 比赛id
   * </pre>
   *
   * <code>int64 match_id = 2;</code>
   * @return The matchId.
   */
  @Override
  public long getMatchId() {
    return matchId_;
  }
  /**
   * <pre>
   * 比赛id
   * </pre>
   *
   * <code>int64 match_id = 2;</code>
   * @param value The matchId to set.
   */
  private void setMatchId(long value) {
    
    matchId_ = value;
  }
  /**
   * <pre>
   * 比赛id
   * </pre>
   *
   * <code>int64 match_id = 2;</code>
   */
  private void clearMatchId() {

    matchId_ = 0L;
  }

  public static final int TYPE_FIELD_NUMBER = 3;
  private int type_;
  /**
   * <pre>
   * 事件类型
   * </pre>
   *
   * <code>int32 type = 3;</code>
   * @return The type.
   */
  @Override
  public int getType() {
    return type_;
  }
  /**
   * <pre>
   * 事件类型
   * </pre>
   *
   * <code>int32 type = 3;</code>
   * @param value The type to set.
   */
  private void setType(int value) {
    
    type_ = value;
  }
  /**
   * <pre>
   * 事件类型
   * </pre>
   *
   * <code>int32 type = 3;</code>
   */
  private void clearType() {

    type_ = 0;
  }

  public static final int TIME_FIELD_NUMBER = 4;
  private String time_;
  /**
   * <pre>
   * 比赛事件时间
   * </pre>
   *
   * <code>string time = 4;</code>
   * @return The time.
   */
  @Override
  public String getTime() {
    return time_;
  }
  /**
   * <pre>
   * 比赛事件时间
   * </pre>
   *
   * <code>string time = 4;</code>
   * @return The bytes for time.
   */
  @Override
  public com.google.protobuf.ByteString
      getTimeBytes() {
    // Builds a new ByteString from the String on every call, so a caller that needs the bytes
    // repeatedly should keep the result.
    return com.google.protobuf.ByteString.copyFromUtf8(time_);
  }
  /**
   * <pre>
   * 比赛事件时间
   * </pre>
   *
   * <code>string time = 4;</code>
   * @param value The time to set.
   */
  private void setTime(
      String value) {
    // Rejecting null here keeps time_ non-null, which writeTo depends on.
    if (value == null) { throw new NullPointerException(); }
    
    time_ = value;
  }
  /**
   * <pre>
   * 比赛事件时间
   * </pre>
   *
   * <code>string time = 4;</code>
   */
  private void clearTime() {

    // Resets to the default instance's value, the empty string set in the constructor.
    time_ = getDefaultInstance().getTime();
  }
  /**
   * <pre>
   * 比赛事件时间
   * </pre>
   *
   * <code>string time = 4;</code>
   * @param value The bytes for time to set.
   */
  private void setTimeBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Throws IllegalArgumentException on invalid UTF-8, so time_ only ever holds text that writeTo
    // can encode.
    checkByteStringIsUtf8(value);
    time_ = value.toStringUtf8();
  }

  public static final int TEAM_MAIN_ID_FIELD_NUMBER = 5;
  private long teamMainId_;
  /**
   * <pre>
   * 主队ID
   * </pre>
   *
   * <code>int64 team_main_id = 5;</code>
   * @return The teamMainId.
   */
  @Override
  public long getTeamMainId() {
    return teamMainId_;
  }
  /**
   * <pre>
   * 主队ID
   * </pre>
   *
   * <code>int64 team_main_id = 5;</code>
   * @param value The teamMainId to set.
   */
  private void setTeamMainId(long value) {
    
    teamMainId_ = value;
  }
  /**
   * <pre>
   * 主队ID
   * </pre>
   *
   * <code>int64 team_main_id = 5;</code>
   */
  private void clearTeamMainId() {

    teamMainId_ = 0L;
  }

  public static final int TEAM_CUST_ID_FIELD_NUMBER = 6;
  private long teamCustId_;
  /**
   * <pre>
   * 客队ID
   * </pre>
   *
   * <code>int64 team_cust_id = 6;</code>
   * @return The teamCustId.
   */
  @Override
  public long getTeamCustId() {
    return teamCustId_;
  }
  /**
   * <pre>
   * 客队ID
   * </pre>
   *
   * <code>int64 team_cust_id = 6;</code>
   * @param value The teamCustId to set.
   */
  private void setTeamCustId(long value) {
    
    teamCustId_ = value;
  }
  /**
   * <pre>
   * 客队ID
   * </pre>
   *
   * <code>int64 team_cust_id = 6;</code>
   */
  private void clearTeamCustId() {

    teamCustId_ = 0L;
  }

  public static final int MAIN_SCALE_FIELD_NUMBER = 7;
  private String mainScale_;
  /**
   * <pre>
   * 主队当前比分
   * </pre>
   *
   * <code>string main_scale = 7;</code>
   * @return The mainScale.
   */
  @Override
  public String getMainScale() {
    return mainScale_;
  }
  /**
   * <pre>
   * 主队当前比分
   * </pre>
   *
   * <code>string main_scale = 7;</code>
   * @return The bytes for mainScale.
   */
  @Override
  public com.google.protobuf.ByteString
      getMainScaleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(mainScale_);
  }
  /**
   * <pre>
   * 主队当前比分
   * </pre>
   *
   * <code>string main_scale = 7;</code>
   * @param value The mainScale to set.
   */
  private void setMainScale(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    mainScale_ = value;
  }
  /**
   * <pre>
   * 主队当前比分
   * </pre>
   *
   * <code>string main_scale = 7;</code>
   */
  private void clearMainScale() {

    mainScale_ = getDefaultInstance().getMainScale();
  }
  /**
   * <pre>
   * 主队当前比分
   * </pre>
   *
   * <code>string main_scale = 7;</code>
   * @param value The bytes for mainScale to set.
   */
  private void setMainScaleBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Same UTF-8 rule as setTimeBytes; invalid input leaves mainScale_ unchanged.
    checkByteStringIsUtf8(value);
    mainScale_ = value.toStringUtf8();
  }

  public static final int GUEST_SCALE_FIELD_NUMBER = 8;
  private String guestScale_;
  /**
   * <pre>
   * 客队当前比分
   * </pre>
   *
   * <code>string guest_scale = 8;</code>
   * @return The guestScale.
   */
  @Override
  public String getGuestScale() {
    return guestScale_;
  }
  /**
   * <pre>
   * 客队当前比分
   * </pre>
   *
   * <code>string guest_scale = 8;</code>
   * @return The bytes for guestScale.
   */
  @Override
  public com.google.protobuf.ByteString
      getGuestScaleBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(guestScale_);
  }
  /**
   * <pre>
   * 客队当前比分
   * </pre>
   *
   * <code>string guest_scale = 8;</code>
   * @param value The guestScale to set.
   */
  private void setGuestScale(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    guestScale_ = value;
  }
  /**
   * <pre>
   * 客队当前比分
   * </pre>
   *
   * <code>string guest_scale = 8;</code>
   */
  private void clearGuestScale() {

    guestScale_ = getDefaultInstance().getGuestScale();
  }
  /**
   * <pre>
   * 客队当前比分
   * </pre>
   *
   * <code>string guest_scale = 8;</code>
   * @param value The bytes for guestScale to set.
   */
  private void setGuestScaleBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    guestScale_ = value.toStringUtf8();
  }

  public static final int TEAM_EVENT_FIELD_NUMBER = 9;
  private long teamEvent_;
  /**
   * <pre>
   * 哪只队伍发生事件人员
   * </pre>
   *
   * <code>int64 team_event = 9;</code>
   * @return The teamEvent.
   */
  @Override
  public long getTeamEvent() {
    return teamEvent_;
  }
  /**
   * <pre>
   * 哪只队伍发生事件人员
   * </pre>
   *
   * <code>int64 team_event = 9;</code>
   * @param value The teamEvent to set.
   */
  private void setTeamEvent(long value) {
    
    teamEvent_ = value;
  }
  /**
   * <pre>
   * 哪只队伍发生事件人员
   * </pre>
   *
   * <code>int64 team_event = 9;</code>
   */
  private void clearTeamEvent() {

    teamEvent_ = 0L;
  }

  public static final int PLAYER_ID_FIELD_NUMBER = 10;
  private long playerId_;
  /**
   * <pre>
   * 球员ID
   * </pre>
   *
   * <code>int64 player_id = 10;</code>
   * @return The playerId.
   */
  @Override
  public long getPlayerId() {
    return playerId_;
  }
  /**
   * <pre>
   * 球员ID
   * </pre>
   *
   * <code>int64 player_id = 10;</code>
   * @param value The playerId to set.
   */
  private void setPlayerId(long value) {
    
    playerId_ = value;
  }
  /**
   * <pre>
   * 球员ID
   * </pre>
   *
   * <code>int64 player_id = 10;</code>
   */
  private void clearPlayerId() {

    playerId_ = 0L;
  }

  public static final int CURRENT_TIME_FIELD_NUMBER = 11;
  private long currentTime_;
  /**
   * <code>int64 current_time = 11;</code>
   * @return The currentTime.
   */
  @Override
  public long getCurrentTime() {
    return currentTime_;
  }
  /**
   * <code>int64 current_time = 11;</code>
   * @param value The currentTime to set.
   */
  private void setCurrentTime(long value) {
    
    currentTime_ = value;
  }
  /**
   * <code>int64 current_time = 11;</code>
   */
  private void clearCurrentTime() {

    currentTime_ = 0L;
  }

  public static final int USER_EVENT_FIELD_NUMBER = 12;
  private String userEvent_;
  /**
   * <code>string user_event = 12;</code>
   * @return The userEvent.
   */
  @Override
  public String getUserEvent() {
    return userEvent_;
  }
  /**
   * <code>string user_event = 12;</code>
   * @return The bytes for userEvent.
   */
  @Override
  public com.google.protobuf.ByteString
      getUserEventBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(userEvent_);
  }
  /**
   * <code>string user_event = 12;</code>
   * @param value The userEvent to set.
   */
  private void setUserEvent(
      String value) {
    if (value == null) { throw new NullPointerException(); }
    
    userEvent_ = value;
  }
  /**
   * <code>string user_event = 12;</code>
   */
  private void clearUserEvent() {

    userEvent_ = getDefaultInstance().getUserEvent();
  }
  /**
   * <code>string user_event = 12;</code>
   * @param value The bytes for userEvent to set.
   */
  private void setUserEventBytes(
      com.google.protobuf.ByteString value) {
    // A null argument fails before the UTF-8 check and leaves userEvent_ unchanged.
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);
    userEvent_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields at their default (0 or empty) are never written, so after parsing a field set to 0 or
    // "" cannot be told apart from an unset one. Fields are written in ascending field-number
    // order.
    if (id_ != 0L) {
      output.writeInt64(1, id_);
    }
    if (matchId_ != 0L) {
      output.writeInt64(2, matchId_);
    }
    if (type_ != 0) {
      output.writeInt32(3, type_);
    }
    // isEmpty() needs time_ to be non-null. The constructor and every setter keep it that way.
    if (!time_.isEmpty()) {
      output.writeString(4, getTime());
    }
    if (teamMainId_ != 0L) {
      output.writeInt64(5, teamMainId_);
    }
    if (teamCustId_ != 0L) {
      output.writeInt64(6, teamCustId_);
    }
    if (!mainScale_.isEmpty()) {
      output.writeString(7, getMainScale());
    }
    if (!guestScale_.isEmpty()) {
      output.writeString(8, getGuestScale());
    }
    if (teamEvent_ != 0L) {
      output.writeInt64(9, teamEvent_);
    }
    if (playerId_ != 0L) {
      output.writeInt64(10, playerId_);
    }
    if (currentTime_ != 0L) {
      output.writeInt64(11, currentTime_);
    }
    if (!userEvent_.isEmpty()) {
      output.writeString(12, getUserEvent());
    }
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means the size has not been computed yet. The cached size is returned
    // unchanged on every later call, so fields must not change after the first call.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These checks must match writeTo field for field, or the cached size will disagree with the
    // bytes actually written. For example, id_ = 1 costs 1 tag byte + 1 varint byte = 2, while a
    // negative id_ costs 1 + 10 = 11.
    if (id_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, id_);
    }
    if (matchId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, matchId_);
    }
    // Negative int32 values are sign-extended to 64 bits on the wire, so type_ = -1 costs 1 + 10 =
    // 11 bytes, not 5.
    if (type_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, type_);
    }
    // A string costs its tag, a length varint and its UTF-8 bytes. A one-character ASCII value
    // costs 1 + 1 + 1 = 3.
    if (!time_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getTime());
    }
    if (teamMainId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(5, teamMainId_);
    }
    if (teamCustId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(6, teamCustId_);
    }
    if (!mainScale_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(7, getMainScale());
    }
    if (!guestScale_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(8, getGuestScale());
    }
    if (teamEvent_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(9, teamEvent_);
    }
    if (playerId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(10, playerId_);
    }
    if (currentTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(11, currentTime_);
    }
    if (!userEvent_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(12, getUserEvent());
    }
    // Stored so that later calls skip the walk above.
    memoizedSerializedSize = size;
    return size;
  }

  public static Cmd1003TeamIncident parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // All parseFrom overloads use DEFAULT_INSTANCE as the template. Malformed input raises
    // InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1003TeamIncident parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1003TeamIncident parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1003TeamIncident parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1003TeamIncident parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1003TeamIncident parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cmd1003TeamIncident parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Expects a varint length prefix before the message bytes.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Cmd1003TeamIncident parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cmd1003TeamIncident parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1003TeamIncident parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Every field starts at 0 or empty.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Cmd1003TeamIncident prototype) {
    // Only the prototype's non-default fields are copied, following the merge rule in the VISIT
    // case.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code Cmd1003TeamIncident}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Cmd1003TeamIncident, Builder> implements
      // @@protoc_insertion_point(builder_implements:Cmd1003TeamIncident)
      Cmd1003TeamIncidentOrBuilder {
    // Construct using Cmd1003TeamIncident.newBuilder()
    private Builder() {
      // The builder starts on the shared default instance and copies it before the first change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 事件id
     * </pre>
     *
     * <code>int64 id = 1;</code>
     * @return The id.
     */
    @Override
    public long getId() {
      // Reads from the builder's current working instance, so it reflects every setter called so
      // far.
      return instance.getId();
    }
    /**
     * <pre>
     * 事件id
     * </pre>
     *
     * <code>int64 id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {
      // copyOnWrite gives the builder its own copy before the first change, so a message already
      // returned by build() is not altered.
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <pre>
     * 事件id
     * </pre>
     *
     * <code>int64 id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <pre>
     * 比赛id
     * </pre>
     *
     * <code>int64 match_id = 2;</code>
     * @return The matchId.
     */
    @Override
    public long getMatchId() {
      return instance.getMatchId();
    }
    /**
     * <pre>
     * 比赛id
     * </pre>
     *
     * <code>int64 match_id = 2;</code>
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
     * 比赛id
     * </pre>
     *
     * <code>int64 match_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearMatchId() {
      copyOnWrite();
      instance.clearMatchId();
      return this;
    }

    /**
     * <pre>
     * 事件类型
     * </pre>
     *
     * <code>int32 type = 3;</code>
     * @return The type.
     */
    @Override
    public int getType() {
      return instance.getType();
    }
    /**
     * <pre>
     * 事件类型
     * </pre>
     *
     * <code>int32 type = 3;</code>
     * @param value The type to set.
     * @return This builder for chaining.
     */
    public Builder setType(int value) {
      copyOnWrite();
      instance.setType(value);
      return this;
    }
    /**
     * <pre>
     * 事件类型
     * </pre>
     *
     * <code>int32 type = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearType() {
      copyOnWrite();
      instance.clearType();
      return this;
    }

    /**
     * <pre>
     * 比赛事件时间
     * </pre>
     *
     * <code>string time = 4;</code>
     * @return The time.
     */
    @Override
    public String getTime() {
      return instance.getTime();
    }
    /**
     * <pre>
     * 比赛事件时间
     * </pre>
     *
     * <code>string time = 4;</code>
     * @return The bytes for time.
     */
    @Override
    public com.google.protobuf.ByteString
        getTimeBytes() {
      return instance.getTimeBytes();
    }
    /**
     * <pre>
     * 比赛事件时间
     * </pre>
     *
     * <code>string time = 4;</code>
     * @param value The time to set.
     * @return This builder for chaining.
     */
    public Builder setTime(
        String value) {
      copyOnWrite();
      instance.setTime(value);
      return this;
    }
    /**
     * <pre>
     * 比赛事件时间
     * </pre>
     *
     * <code>string time = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearTime() {
      copyOnWrite();
      instance.clearTime();
      return this;
    }
    /**
     * <pre>
     * 比赛事件时间
     * </pre>
     *
     * <code>string time = 4;</code>
     * @param value The bytes for time to set.
     * @return This builder for chaining.
     */
    public Builder setTimeBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setTimeBytes(value);
      return this;
    }

    /**
     * <pre>
     * 主队ID
     * </pre>
     *
     * <code>int64 team_main_id = 5;</code>
     * @return The teamMainId.
     */
    @Override
    public long getTeamMainId() {
      return instance.getTeamMainId();
    }
    /**
     * <pre>
     * 主队ID
     * </pre>
     *
     * <code>int64 team_main_id = 5;</code>
     * @param value The teamMainId to set.
     * @return This builder for chaining.
     */
    public Builder setTeamMainId(long value) {
      copyOnWrite();
      instance.setTeamMainId(value);
      return this;
    }
    /**
     * <pre>
     * 主队ID
     * </pre>
     *
     * <code>int64 team_main_id = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearTeamMainId() {
      copyOnWrite();
      instance.clearTeamMainId();
      return this;
    }

    /**
     * <pre>
     * 客队ID
     * </pre>
     *
     * <code>int64 team_cust_id = 6;</code>
     * @return The teamCustId.
     */
    @Override
    public long getTeamCustId() {
      return instance.getTeamCustId();
    }
    /**
     * <pre>
     * 客队ID
     * </pre>
     *
     * <code>int64 team_cust_id = 6;</code>
     * @param value The teamCustId to set.
     * @return This builder for chaining.
     */
    public Builder setTeamCustId(long value) {
      copyOnWrite();
      instance.setTeamCustId(value);
      return this;
    }
    /**
     * <pre>
     * 客队ID
     * </pre>
     *
     * <code>int64 team_cust_id = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearTeamCustId() {
      copyOnWrite();
      instance.clearTeamCustId();
      return this;
    }

    /**
     * <pre>
     * 主队当前比分
     * </pre>
     *
     * <code>string main_scale = 7;</code>
     * @return The mainScale.
     */
    @Override
    public String getMainScale() {
      return instance.getMainScale();
    }
    /**
     * <pre>
     * 主队当前比分
     * </pre>
     *
     * <code>string main_scale = 7;</code>
     * @return The bytes for mainScale.
     */
    @Override
    public com.google.protobuf.ByteString
        getMainScaleBytes() {
      return instance.getMainScaleBytes();
    }
    /**
     * <pre>
     * 主队当前比分
     * </pre>
     *
     * <code>string main_scale = 7;</code>
     * @param value The mainScale to set.
     * @return This builder for chaining.
     */
    public Builder setMainScale(
        String value) {
      copyOnWrite();
      instance.setMainScale(value);
      return this;
    }
    /**
     * <pre>
     * 主队当前比分
     * </pre>
     *
     * <code>string main_scale = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearMainScale() {
      copyOnWrite();
      instance.clearMainScale();
      return this;
    }
    /**
     * <pre>
     * 主队当前比分
     * </pre>
     *
     * <code>string main_scale = 7;</code>
     * @param value The bytes for mainScale to set.
     * @return This builder for chaining.
     */
    public Builder setMainScaleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setMainScaleBytes(value);
      return this;
    }

    /**
     * <pre>
     * 客队当前比分
     * </pre>
     *
     * <code>string guest_scale = 8;</code>
     * @return The guestScale.
     */
    @Override
    public String getGuestScale() {
      return instance.getGuestScale();
    }
    /**
     * <pre>
     * 客队当前比分
     * </pre>
     *
     * <code>string guest_scale = 8;</code>
     * @return The bytes for guestScale.
     */
    @Override
    public com.google.protobuf.ByteString
        getGuestScaleBytes() {
      return instance.getGuestScaleBytes();
    }
    /**
     * <pre>
     * 客队当前比分
     * </pre>
     *
     * <code>string guest_scale = 8;</code>
     * @param value The guestScale to set.
     * @return This builder for chaining.
     */
    public Builder setGuestScale(
        String value) {
      copyOnWrite();
      instance.setGuestScale(value);
      return this;
    }
    /**
     * <pre>
     * 客队当前比分
     * </pre>
     *
     * <code>string guest_scale = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearGuestScale() {
      copyOnWrite();
      instance.clearGuestScale();
      return this;
    }
    /**
     * <pre>
     * 客队当前比分
     * </pre>
     *
     * <code>string guest_scale = 8;</code>
     * @param value The bytes for guestScale to set.
     * @return This builder for chaining.
     */
    public Builder setGuestScaleBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setGuestScaleBytes(value);
      return this;
    }

    /**
     * <pre>
     * 哪只队伍发生事件人员
     * </pre>
     *
     * <code>int64 team_event = 9;</code>
     * @return The teamEvent.
     */
    @Override
    public long getTeamEvent() {
      return instance.getTeamEvent();
    }
    /**
     * <pre>
     * 哪只队伍发生事件人员
     * </pre>
     *
     * <code>int64 team_event = 9;</code>
     * @param value The teamEvent to set.
     * @return This builder for chaining.
     */
    public Builder setTeamEvent(long value) {
      copyOnWrite();
      instance.setTeamEvent(value);
      return this;
    }
    /**
     * <pre>
     * 哪只队伍发生事件人员
     * </pre>
     *
     * <code>int64 team_event = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearTeamEvent() {
      copyOnWrite();
      instance.clearTeamEvent();
      return this;
    }

    /**
     * <pre>
     * 球员ID
     * </pre>
     *
     * <code>int64 player_id = 10;</code>
     * @return The playerId.
     */
    @Override
    public long getPlayerId() {
      return instance.getPlayerId();
    }
    /**
     * <pre>
     * 球员ID
     * </pre>
     *
     * <code>int64 player_id = 10;</code>
     * @param value The playerId to set.
     * @return This builder for chaining.
     */
    public Builder setPlayerId(long value) {
      copyOnWrite();
      instance.setPlayerId(value);
      return this;
    }
    /**
     * <pre>
     * 球员ID
     * </pre>
     *
     * <code>int64 player_id = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearPlayerId() {
      copyOnWrite();
      instance.clearPlayerId();
      return this;
    }

    /**
     * <code>int64 current_time = 11;</code>
     * @return The currentTime.
     */
    @Override
    public long getCurrentTime() {
      return instance.getCurrentTime();
    }
    /**
     * <code>int64 current_time = 11;</code>
     * @param value The currentTime to set.
     * @return This builder for chaining.
     */
    public Builder setCurrentTime(long value) {
      copyOnWrite();
      instance.setCurrentTime(value);
      return this;
    }
    /**
     * <code>int64 current_time = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearCurrentTime() {
      copyOnWrite();
      instance.clearCurrentTime();
      return this;
    }

    /**
     * <code>string user_event = 12;</code>
     * @return The userEvent.
     */
    @Override
    public String getUserEvent() {
      return instance.getUserEvent();
    }
    /**
     * <code>string user_event = 12;</code>
     * @return The bytes for userEvent.
     */
    @Override
    public com.google.protobuf.ByteString
        getUserEventBytes() {
      return instance.getUserEventBytes();
    }
    /**
     * <code>string user_event = 12;</code>
     * @param value The userEvent to set.
     * @return This builder for chaining.
     */
    public Builder setUserEvent(
        String value) {
      copyOnWrite();
      instance.setUserEvent(value);
      return this;
    }
    /**
     * <code>string user_event = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearUserEvent() {
      copyOnWrite();
      instance.clearUserEvent();
      return this;
    }
    /**
     * <code>string user_event = 12;</code>
     * @param value The bytes for userEvent to set.
     * @return This builder for chaining.
     */
    public Builder setUserEventBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setUserEventBytes(value);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:Cmd1003TeamIncident)
  }
  /**
   * The single entry point for creation, merging, stream parsing and parser lookup. Any other
   * method raises UnsupportedOperationException.
   */
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Cmd1003TeamIncident();
      }
      case IS_INITIALIZED: {
        // Any non-null result reports the message as initialized. There are no required or nested
        // fields to check.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Nothing to freeze, since every field is a primitive or an immutable String.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Each visit call gets a presence flag and a value for both sides. Presence means non-zero
        // or non-empty, the same test writeTo uses. With the merge visitor, a field set in other
        // replaces this one, and an unset one leaves this one as it is.
        Visitor visitor = (Visitor) arg0;
        Cmd1003TeamIncident other = (Cmd1003TeamIncident) arg1;
        id_ = visitor.visitLong(id_ != 0L, id_,
            other.id_ != 0L, other.id_);
        matchId_ = visitor.visitLong(matchId_ != 0L, matchId_,
            other.matchId_ != 0L, other.matchId_);
        type_ = visitor.visitInt(type_ != 0, type_,
            other.type_ != 0, other.type_);
        time_ = visitor.visitString(!time_.isEmpty(), time_,
            !other.time_.isEmpty(), other.time_);
        teamMainId_ = visitor.visitLong(teamMainId_ != 0L, teamMainId_,
            other.teamMainId_ != 0L, other.teamMainId_);
        teamCustId_ = visitor.visitLong(teamCustId_ != 0L, teamCustId_,
            other.teamCustId_ != 0L, other.teamCustId_);
        mainScale_ = visitor.visitString(!mainScale_.isEmpty(), mainScale_,
            !other.mainScale_.isEmpty(), other.mainScale_);
        guestScale_ = visitor.visitString(!guestScale_.isEmpty(), guestScale_,
            !other.guestScale_.isEmpty(), other.guestScale_);
        teamEvent_ = visitor.visitLong(teamEvent_ != 0L, teamEvent_,
            other.teamEvent_ != 0L, other.teamEvent_);
        playerId_ = visitor.visitLong(playerId_ != 0L, playerId_,
            other.playerId_ != 0L, other.playerId_);
        currentTime_ = visitor.visitLong(currentTime_ != 0L, currentTime_,
            other.currentTime_ != 0L, other.currentTime_);
        userEvent_ = visitor.visitString(!userEvent_.isEmpty(), userEvent_,
            !other.userEvent_.isEmpty(), other.userEvent_);
        if (visitor == com.google.protobuf.GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {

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
          // Reads until end of input. Fields may arrive in any order.
          while (!done) {
            // Each tag is the field number shifted left by three bits, ORed with the wire type.
            // readTag returns 0 at end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // 8 = (1 << 3) | 0, which is field 1 as a varint. The other varint cases follow the
              // same rule, e.g. 88 = (11 << 3) | 0 for field 11.
              case 8: {

                // A field number that occurs more than once overwrites the earlier value, so the
                // last occurrence wins.
                id_ = input.readInt64();
                break;
              }
              case 16: {

                matchId_ = input.readInt64();
                break;
              }
              case 24: {

                // readInt32 reads a full varint and keeps the low 32 bits, so a sign-extended
                // negative written by writeTo comes back as the same int.
                type_ = input.readInt32();
                break;
              }
              // 34 = (4 << 3) | 2, which is field 4 as a length-delimited string. Cases 58, 66 and
              // 98 are fields 7, 8 and 12 in the same way. Bytes that are not valid UTF-8 raise
              // InvalidProtocolBufferException here.
              case 34: {
                String s = input.readStringRequireUtf8();

                time_ = s;
                break;
              }
              case 40: {

                teamMainId_ = input.readInt64();
                break;
              }
              case 48: {

                teamCustId_ = input.readInt64();
                break;
              }
              case 58: {
                String s = input.readStringRequireUtf8();

                mainScale_ = s;
                break;
              }
              case 66: {
                String s = input.readStringRequireUtf8();

                guestScale_ = s;
                break;
              }
              case 72: {

                teamEvent_ = input.readInt64();
                break;
              }
              case 80: {

                playerId_ = input.readInt64();
                break;
              }
              case 88: {

                currentTime_ = input.readInt64();
                break;
              }
              case 98: {
                String s = input.readStringRequireUtf8();

                userEvent_ = s;
                break;
              }
              // Unknown field numbers, and known numbers arriving with another wire type, land
              // here and are skipped rather than kept. skipField returns false only for an
              // end-group tag, which also ends this message.
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // The partly filled message is attached to the exception. It is wrapped in
          // RuntimeException because dynamicMethod declares no checked exceptions.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Other I/O failures become InvalidProtocolBufferException, so every failure carries the
          // unfinished message in the same way.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM has no return of its own. When its loop ends, control falls into this
      // case and returns DEFAULT_INSTANCE, which is why "fallthrough" is suppressed. The parsed
      // values stay in this instance's own fields.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked lazy creation. PARSER is volatile, so a thread that sees it non-null also
        // sees a fully built parser.
        if (PARSER == null) {    synchronized (Cmd1003TeamIncident.class) {
            if (PARSER == null) {
              // The parser builds new messages starting from DEFAULT_INSTANCE.
              PARSER = new DefaultInstanceBasedParser<Cmd1003TeamIncident>(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        throw new UnsupportedOperationException();
    }
  }


  // @@protoc_insertion_point(class_scope:Cmd1003TeamIncident)
  private static final Cmd1003TeamIncident DEFAULT_INSTANCE;
  static {
    Cmd1003TeamIncident defaultInstance = new Cmd1003TeamIncident();
    DEFAULT_INSTANCE = defaultInstance;
    // The shared default is frozen once at class load. Builders and parsers all start from it, so
    // it must never be mutated.
    defaultInstance.makeImmutable();
  }

  public static Cmd1003TeamIncident getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Cmd1003TeamIncident> PARSER;

  public static com.google.protobuf.Parser<Cmd1003TeamIncident> parser() {
    // Resolves to the lazily created PARSER held in this class.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
