package com.eldebex.protos;

/**
 * Protobuf type {@code com.eldebex.protos.Cmd1009QuestionResult}
 */
public  final class Cmd1009QuestionResult extends
    com.google.protobuf.GeneratedMessageLite<
        Cmd1009QuestionResult, Cmd1009QuestionResult.Builder> implements
    // @@protoc_insertion_point(message_implements:com.eldebex.protos.Cmd1009QuestionResult)
    Cmd1009QuestionResultOrBuilder {
  /**
   * Both repeated fields start as the shared empty immutable list. The first mutation copies it
   * through ensure...IsMutable.
   */
  private Cmd1009QuestionResult() {
    placeholders_ = emptyProtobufList();
    select_ = emptyProtobufList();
  }
  /**
   * bitField0_ is only read and combined during a merge in VISIT.
   */
  private int bitField0_;
  /**
   * Field numbers are part of the wire format. Changing one makes existing encoded data decode
   * into the wrong field.
   */
  public static final int SPORT_ID_FIELD_NUMBER = 1;
  private long sportId_;
  /**
   * <pre>
   *运动id
   * </pre>
   *
   * <code>int64 sport_id = 1;</code>
   * @return The sportId.
   */
  @java.lang.Override
  public long getSportId() {
    return sportId_;
  }
  /**
   * <pre>
   *运动id
   * </pre>
   *
   * <code>int64 sport_id = 1;</code>
   * @param value The sportId to set.
   */
  private void setSportId(long value) {
    
    // No range check is made, and any long is accepted, including negatives.
    sportId_ = value;
  }
  /**
   * <pre>
   *运动id
   * </pre>
   *
   * <code>int64 sport_id = 1;</code>
   */
  private void clearSportId() {
    
    sportId_ = 0L;
  }

  public static final int RULE_ID_FIELD_NUMBER = 2;
  private long ruleId_;
  /**
   * <pre>
   *玩法id
   * </pre>
   *
   * <code>int64 rule_id = 2;</code>
   * @return The ruleId.
   */
  @java.lang.Override
  public long getRuleId() {
    return ruleId_;
  }
  /**
   * <pre>
   *玩法id
   * </pre>
   *
   * <code>int64 rule_id = 2;</code>
   * @param value The ruleId to set.
   */
  private void setRuleId(long value) {
    
    ruleId_ = value;
  }
  /**
   * <pre>
   *玩法id
   * </pre>
   *
   * <code>int64 rule_id = 2;</code>
   */
  private void clearRuleId() {
    
    ruleId_ = 0L;
  }

  public static final int MATCH_ID_FIELD_NUMBER = 3;
  private long matchId_;
  /**
   * <pre>
   *比赛id
   * </pre>
   *
   * <code>int64 match_id = 3;</code>
   * @return The matchId.
   */
  @java.lang.Override
  public long getMatchId() {
    return matchId_;
  }
  /**
   * <pre>
   *比赛id
   * </pre>
   *
   * <code>int64 match_id = 3;</code>
   * @param value The matchId to set.
   */
  private void setMatchId(long value) {
    
    matchId_ = value;
  }
  /**
   * <pre>
   *比赛id
   * </pre>
   *
   * <code>int64 match_id = 3;</code>
   */
  private void clearMatchId() {
    
    matchId_ = 0L;
  }

  public static final int ROOM_ID_FIELD_NUMBER = 4;
  private long roomId_;
  /**
   * <pre>
   *房间id
   * </pre>
   *
   * <code>int64 room_id = 4;</code>
   * @return The roomId.
   */
  @java.lang.Override
  public long getRoomId() {
    return roomId_;
  }
  /**
   * <pre>
   *房间id
   * </pre>
   *
   * <code>int64 room_id = 4;</code>
   * @param value The roomId to set.
   */
  private void setRoomId(long value) {
    
    roomId_ = value;
  }
  /**
   * <pre>
   *房间id
   * </pre>
   *
   * <code>int64 room_id = 4;</code>
   */
  private void clearRoomId() {
    
    roomId_ = 0L;
  }

  public static final int PLACEHOLDERS_FIELD_NUMBER = 5;
  private com.google.protobuf.Internal.ProtobufList<QuestionResultItem> placeholders_;
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  @java.lang.Override
  public java.util.List<QuestionResultItem> getPlaceholdersList() {
    // This returns the internal list itself. Once the message is frozen, any attempt to modify it
    // through this reference throws.
    return placeholders_;
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  public java.util.List<? extends QuestionResultItemOrBuilder> 
      getPlaceholdersOrBuilderList() {
    return placeholders_;
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  @java.lang.Override
  public int getPlaceholdersCount() {
    return placeholders_.size();
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  @java.lang.Override
  public QuestionResultItem getPlaceholders(int index) {
    // An index outside 0..count-1 throws IndexOutOfBoundsException.
    return placeholders_.get(index);
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  public QuestionResultItemOrBuilder getPlaceholdersOrBuilder(
      int index) {
    return placeholders_.get(index);
  }
  /**
   * The list is copied only when it is unmodifiable, which includes the shared empty list and
   * frozen lists. This keeps shared lists untouched.
   */
  private void ensurePlaceholdersIsMutable() {
    com.google.protobuf.Internal.ProtobufList<QuestionResultItem> tmp = placeholders_;
    if (!tmp.isModifiable()) {
      placeholders_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void setPlaceholders(
      int index, QuestionResultItem value) {
    // Null elements are rejected before the list is touched. The builderForValue overloads also
    // fail with a NullPointerException on a null builder, at build().
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaceholdersIsMutable();
    placeholders_.set(index, value);
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void setPlaceholders(
      int index, QuestionResultItem.Builder builderForValue) {
    ensurePlaceholdersIsMutable();
    placeholders_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void addPlaceholders(QuestionResultItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaceholdersIsMutable();
    placeholders_.add(value);
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void addPlaceholders(
      int index, QuestionResultItem value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePlaceholdersIsMutable();
    placeholders_.add(index, value);
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void addPlaceholders(
      QuestionResultItem.Builder builderForValue) {
    ensurePlaceholdersIsMutable();
    placeholders_.add(builderForValue.build());
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void addPlaceholders(
      int index, QuestionResultItem.Builder builderForValue) {
    ensurePlaceholdersIsMutable();
    placeholders_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void addAllPlaceholders(
      java.lang.Iterable<? extends QuestionResultItem> values) {
    ensurePlaceholdersIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, placeholders_);
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void clearPlaceholders() {
    // Clearing assigns the shared empty list instead of clearing in place, so a list already
    // handed out keeps its elements.
    placeholders_ = emptyProtobufList();
  }
  /**
   * <pre>
   *题目信息
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
   */
  private void removePlaceholders(int index) {
    ensurePlaceholdersIsMutable();
    placeholders_.remove(index);
  }

  public static final int SELECT_FIELD_NUMBER = 6;
  private com.google.protobuf.Internal.ProtobufList<QuestionResParam> select_;
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  @java.lang.Override
  public java.util.List<QuestionResParam> getSelectList() {
    return select_;
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  public java.util.List<? extends QuestionResParamOrBuilder> 
      getSelectOrBuilderList() {
    return select_;
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  @java.lang.Override
  public int getSelectCount() {
    return select_.size();
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  @java.lang.Override
  public QuestionResParam getSelect(int index) {
    return select_.get(index);
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  public QuestionResParamOrBuilder getSelectOrBuilder(
      int index) {
    return select_.get(index);
  }
  private void ensureSelectIsMutable() {
    com.google.protobuf.Internal.ProtobufList<QuestionResParam> tmp = select_;
    if (!tmp.isModifiable()) {
      select_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void setSelect(
      int index, QuestionResParam value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSelectIsMutable();
    select_.set(index, value);
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void setSelect(
      int index, QuestionResParam.Builder builderForValue) {
    ensureSelectIsMutable();
    select_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void addSelect(QuestionResParam value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSelectIsMutable();
    select_.add(value);
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void addSelect(
      int index, QuestionResParam value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureSelectIsMutable();
    select_.add(index, value);
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void addSelect(
      QuestionResParam.Builder builderForValue) {
    ensureSelectIsMutable();
    select_.add(builderForValue.build());
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void addSelect(
      int index, QuestionResParam.Builder builderForValue) {
    ensureSelectIsMutable();
    select_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void addAllSelect(
      java.lang.Iterable<? extends QuestionResParam> values) {
    ensureSelectIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, select_);
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void clearSelect() {
    // Clearing swaps in the shared empty list, so any earlier reference to select_ still sees the
    // old elements.
    select_ = emptyProtobufList();
  }
  /**
   * <pre>
   *题目选中项
   * </pre>
   *
   * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
   */
  private void removeSelect(int index) {
    ensureSelectIsMutable();
    select_.remove(index);
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // A zero value is never written, so a field set to 0 and one never set look the same on the
    // wire. Both read back as 0.
    if (sportId_ != 0L) {
      output.writeInt64(1, sportId_);
    }
    if (ruleId_ != 0L) {
      output.writeInt64(2, ruleId_);
    }
    if (matchId_ != 0L) {
      output.writeInt64(3, matchId_);
    }
    if (roomId_ != 0L) {
      output.writeInt64(4, roomId_);
    }
    // Each element is written as its own length-delimited entry under field 5, in list order. An
    // empty list writes nothing.
    for (int i = 0; i < placeholders_.size(); i++) {
      output.writeMessage(5, placeholders_.get(i));
    }
    for (int i = 0; i < select_.size(); i++) {
      output.writeMessage(6, select_.get(i));
    }

  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet. The cached value is reused from then on, and it
    // must match exactly what writeTo emits.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    // These conditions must stay identical to writeTo's. If they differ, a length prefix computed
    // from this size would disagree with the bytes written.
    if (sportId_ != 0L) {
      // For example, sportId_ = 300 costs 1 tag byte plus 2 varint bytes, 3 in all. A negative
      // value such as -1 always takes 10 varint bytes, so 11 in all.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, sportId_);
    }
    if (ruleId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, ruleId_);
    }
    if (matchId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, matchId_);
    }
    if (roomId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(4, roomId_);
    }
    for (int i = 0; i < placeholders_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, placeholders_.get(i));
    }
    for (int i = 0; i < select_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, select_.get(i));
    }

    memoizedSerializedSize = size;
    return size;
  }

  public static Cmd1009QuestionResult parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Parsing always goes through DEFAULT_INSTANCE, which supplies the parser and the starting
    // field values.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1009QuestionResult parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1009QuestionResult parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1009QuestionResult parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1009QuestionResult parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1009QuestionResult parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cmd1009QuestionResult parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // Reads a varint length first and then that many bytes. It returns null if the stream is
    // already at its end.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Cmd1009QuestionResult parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cmd1009QuestionResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1009QuestionResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // A builder starts from DEFAULT_INSTANCE. Its first setter copies the instance, so the default
    // itself stays all-zero and empty.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Cmd1009QuestionResult prototype) {
    // Merging the prototype follows the VISIT rules: zero scalars are skipped and list elements
    // are appended.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code com.eldebex.protos.Cmd1009QuestionResult}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Cmd1009QuestionResult, Builder> implements
      // @@protoc_insertion_point(builder_implements:com.eldebex.protos.Cmd1009QuestionResult)
      Cmd1009QuestionResultOrBuilder {
    // Construct using com.eldebex.protos.Cmd1009QuestionResult.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *运动id
     * </pre>
     *
     * <code>int64 sport_id = 1;</code>
     * @return The sportId.
     */
    @java.lang.Override
    public long getSportId() {
      return instance.getSportId();
    }
    /**
     * <pre>
     *运动id
     * </pre>
     *
     * <code>int64 sport_id = 1;</code>
     * @param value The sportId to set.
     * @return This builder for chaining.
     */
    public Builder setSportId(long value) {
      // The instance may already be shared with a message returned by build(), or with
      // DEFAULT_INSTANCE. copyOnWrite detaches it first so that message is never changed.
      copyOnWrite();
      instance.setSportId(value);
      return this;
    }
    /**
     * <pre>
     *运动id
     * </pre>
     *
     * <code>int64 sport_id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearSportId() {
      copyOnWrite();
      instance.clearSportId();
      return this;
    }

    /**
     * <pre>
     *玩法id
     * </pre>
     *
     * <code>int64 rule_id = 2;</code>
     * @return The ruleId.
     */
    @java.lang.Override
    public long getRuleId() {
      return instance.getRuleId();
    }
    /**
     * <pre>
     *玩法id
     * </pre>
     *
     * <code>int64 rule_id = 2;</code>
     * @param value The ruleId to set.
     * @return This builder for chaining.
     */
    public Builder setRuleId(long value) {
      copyOnWrite();
      instance.setRuleId(value);
      return this;
    }
    /**
     * <pre>
     *玩法id
     * </pre>
     *
     * <code>int64 rule_id = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearRuleId() {
      copyOnWrite();
      instance.clearRuleId();
      return this;
    }

    /**
     * <pre>
     *比赛id
     * </pre>
     *
     * <code>int64 match_id = 3;</code>
     * @return The matchId.
     */
    @java.lang.Override
    public long getMatchId() {
      return instance.getMatchId();
    }
    /**
     * <pre>
     *比赛id
     * </pre>
     *
     * <code>int64 match_id = 3;</code>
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
     *比赛id
     * </pre>
     *
     * <code>int64 match_id = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearMatchId() {
      copyOnWrite();
      instance.clearMatchId();
      return this;
    }

    /**
     * <pre>
     *房间id
     * </pre>
     *
     * <code>int64 room_id = 4;</code>
     * @return The roomId.
     */
    @java.lang.Override
    public long getRoomId() {
      return instance.getRoomId();
    }
    /**
     * <pre>
     *房间id
     * </pre>
     *
     * <code>int64 room_id = 4;</code>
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
     *房间id
     * </pre>
     *
     * <code>int64 room_id = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearRoomId() {
      copyOnWrite();
      instance.clearRoomId();
      return this;
    }

    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    @java.lang.Override
    public java.util.List<QuestionResultItem> getPlaceholdersList() {
      // The view is unmodifiable so callers cannot change the instance without going through
      // copyOnWrite.
      return java.util.Collections.unmodifiableList(
          instance.getPlaceholdersList());
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    @java.lang.Override
    public int getPlaceholdersCount() {
      return instance.getPlaceholdersCount();
    }/**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    @java.lang.Override
    public QuestionResultItem getPlaceholders(int index) {
      return instance.getPlaceholders(index);
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder setPlaceholders(
        int index, QuestionResultItem value) {
      copyOnWrite();
      instance.setPlaceholders(index, value);
      return this;
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder setPlaceholders(
        int index, QuestionResultItem.Builder builderForValue) {
      copyOnWrite();
      instance.setPlaceholders(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder addPlaceholders(QuestionResultItem value) {
      copyOnWrite();
      instance.addPlaceholders(value);
      return this;
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder addPlaceholders(
        int index, QuestionResultItem value) {
      copyOnWrite();
      instance.addPlaceholders(index, value);
      return this;
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder addPlaceholders(
        QuestionResultItem.Builder builderForValue) {
      copyOnWrite();
      instance.addPlaceholders(builderForValue);
      return this;
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder addPlaceholders(
        int index, QuestionResultItem.Builder builderForValue) {
      copyOnWrite();
      instance.addPlaceholders(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder addAllPlaceholders(
        java.lang.Iterable<? extends QuestionResultItem> values) {
      copyOnWrite();
      instance.addAllPlaceholders(values);
      return this;
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder clearPlaceholders() {
      copyOnWrite();
      instance.clearPlaceholders();
      return this;
    }
    /**
     * <pre>
     *题目信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResultItem placeholders = 5;</code>
     */
    public Builder removePlaceholders(int index) {
      copyOnWrite();
      instance.removePlaceholders(index);
      return this;
    }

    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    @java.lang.Override
    public java.util.List<QuestionResParam> getSelectList() {
      // The view is read-only, so every change has to pass through the builder methods and
      // copyOnWrite.
      return java.util.Collections.unmodifiableList(
          instance.getSelectList());
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    @java.lang.Override
    public int getSelectCount() {
      return instance.getSelectCount();
    }/**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    @java.lang.Override
    public QuestionResParam getSelect(int index) {
      return instance.getSelect(index);
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder setSelect(
        int index, QuestionResParam value) {
      copyOnWrite();
      instance.setSelect(index, value);
      return this;
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder setSelect(
        int index, QuestionResParam.Builder builderForValue) {
      copyOnWrite();
      instance.setSelect(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder addSelect(QuestionResParam value) {
      copyOnWrite();
      instance.addSelect(value);
      return this;
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder addSelect(
        int index, QuestionResParam value) {
      copyOnWrite();
      instance.addSelect(index, value);
      return this;
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder addSelect(
        QuestionResParam.Builder builderForValue) {
      copyOnWrite();
      instance.addSelect(builderForValue);
      return this;
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder addSelect(
        int index, QuestionResParam.Builder builderForValue) {
      copyOnWrite();
      instance.addSelect(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder addAllSelect(
        java.lang.Iterable<? extends QuestionResParam> values) {
      copyOnWrite();
      instance.addAllSelect(values);
      return this;
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder clearSelect() {
      copyOnWrite();
      instance.clearSelect();
      return this;
    }
    /**
     * <pre>
     *题目选中项
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.QuestionResParam select = 6;</code>
     */
    public Builder removeSelect(int index) {
      copyOnWrite();
      instance.removeSelect(index);
      return this;
    }

    // @@protoc_insertion_point(builder_scope:com.eldebex.protos.Cmd1009QuestionResult)
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Cmd1009QuestionResult();
      }
      // No field is checked here. The non-null return does not depend on content.
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      // Freezing both lists lets a built message, or DEFAULT_INSTANCE, be shared. Later changes go
      // through the ensure...IsMutable copy rather than altering the frozen list.
      case MAKE_IMMUTABLE: {
        placeholders_.makeImmutable();
        select_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        com.google.protobuf.GeneratedMessageLite.Visitor visitor =
            (com.google.protobuf.GeneratedMessageLite.Visitor) arg0;
        Cmd1009QuestionResult other = (Cmd1009QuestionResult) arg1;
        // A zero on either side counts as absent. In a merge, the other message's value replaces
        // this one only when the other is non-zero.
        sportId_ = visitor.visitLong(sportId_ != 0L, sportId_,
            other.sportId_ != 0L, other.sportId_);
        ruleId_ = visitor.visitLong(ruleId_ != 0L, ruleId_,
            other.ruleId_ != 0L, other.ruleId_);
        matchId_ = visitor.visitLong(matchId_ != 0L, matchId_,
            other.matchId_ != 0L, other.matchId_);
        roomId_ = visitor.visitLong(roomId_ != 0L, roomId_,
            other.roomId_ != 0L, other.roomId_);
        // When merging, the other message's elements are appended after the existing ones rather
        // than replacing them.
        placeholders_ = visitor.visitList(placeholders_, other.placeholders_);
        select_ = visitor.visitList(select_, other.select_);
        // Only a merge combines the presence bits. Other visitors leave bitField0_ unchanged.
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
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              // Tag 0 means the input is exhausted, which ends the loop normally.
              case 0:
                done = true;
                break;
              // Each tag is (field number << 3) | wire type. Field 1 as a varint gives 1<<3|0 = 8,
              // 16 is field 2 and 24 is field 3. A value that arrives twice keeps the last one
              // read.
              case 8: {
                sportId_ = input.readInt64();
                break;
              }
              case 16: {
                ruleId_ = input.readInt64();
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
              // 42 = 5<<3 | 2, which is field 5 with the length-delimited wire type. Each
              // occurrence adds one element, so repeated entries accumulate in stream order.
              case 42: {
                // A parsed message may start from an immutable list, either the shared empty one
                // or one frozen by MAKE_IMMUTABLE. The list is copied once on the first element,
                // and later elements append to that copy.
                if (!placeholders_.isModifiable()) {
                  placeholders_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(placeholders_);
                }
                placeholders_.add(
                    input.readMessage(QuestionResultItem.parser(), extensionRegistry));
                break;
              }
              // 50 = 6<<3 | 2, which is field 6 as length-delimited. The list is made mutable as
              // in case 42 before the first add.
              case 50: {
                if (!select_.isModifiable()) {
                  select_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(select_);
                }
                select_.add(
                    input.readMessage(QuestionResParam.parser(), extensionRegistry));
                break;
              }
              default: {
                // Unknown fields are skipped; stop when the field cannot be skipped.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // dynamicMethod cannot throw checked exceptions, so parse errors travel inside a
          // RuntimeException. The fields read before the failure stay attached as the unfinished
          // message.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Any other I/O failure is turned into an InvalidProtocolBufferException that keeps only
          // the message text, so callers see one exception type.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
        // Parsing fills this instance in place. The method then falls through to return
        // DEFAULT_INSTANCE, not the parsed result.
        break;
      }
      // There is no case body, so control reaches the final return of DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        break;
      }
      // This is double-checked locking on the volatile PARSER. The local copy means the volatile
      // field is read once on the fast path, and the parser is created at most once.
      case GET_PARSER: {
        com.google.protobuf.Parser<Cmd1009QuestionResult> parser = PARSER;
        if (parser == null) {
          synchronized (Cmd1009QuestionResult.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Cmd1009QuestionResult>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      // Any other operation is rejected.
      default:
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  // @@protoc_insertion_point(class_scope:com.eldebex.protos.Cmd1009QuestionResult)
  private static final Cmd1009QuestionResult DEFAULT_INSTANCE;
  static {
    // The default instance is frozen in the static initializer, before any parse, newBuilder or
    // parser() call can use it.
    DEFAULT_INSTANCE = new Cmd1009QuestionResult();
    DEFAULT_INSTANCE.makeImmutable();
  }

  /**
   * The returned instance is shared and frozen, with all fields zero and both lists empty.
   */
  public static Cmd1009QuestionResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Cmd1009QuestionResult> PARSER;

  public static com.google.protobuf.Parser<Cmd1009QuestionResult> parser() {
    // This reaches the GET_PARSER case, which creates the parser lazily on first use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
