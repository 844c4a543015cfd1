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

/**
 * One incident of a 1011 push: its time and score, with the home and away team events.
 */
public  final class incidentTeam extends
        GeneratedMessageLite<incidentTeam, incidentTeam.Builder> implements
        incidentTeamOrBuilder {
  private incidentTeam() {
    intervalTime_ = "";
    fraction_ = "";
    main_ = emptyProtobufList();
    cust_ = emptyProtobufList();
  }
  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  /**
   * <pre>
   * 事件Id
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
   * 事件Id
   * </pre>
   *
   * <code>int64 id = 1;</code>
   */
  private void setId(long value) {
    
    id_ = value;
  }
  /**
   * <pre>
   * 事件Id
   * </pre>
   *
   * <code>int64 id = 1;</code>
   */
  private void clearId() {
    
    id_ = 0L;
  }

  public static final int INTERVAL_TIME_FIELD_NUMBER = 2;
  private String intervalTime_;
  /**
   * <pre>
   * 事件发生的比赛时间
   * </pre>
   *
   * <code>string interval_time = 2;</code>
   */
  @java.lang.Override
  public String getIntervalTime() {
    return intervalTime_;
  }
  /**
   * <pre>
   * 事件发生的比赛时间
   * </pre>
   *
   * <code>string interval_time = 2;</code>
   */
  @java.lang.Override
  public ByteString
      getIntervalTimeBytes() {
    return ByteString.copyFromUtf8(intervalTime_);
  }
  /**
   * <pre>
   * 事件发生的比赛时间
   * </pre>
   *
   * <code>string interval_time = 2;</code>
   */
  private void setIntervalTime(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    intervalTime_ = value;
  }
  /**
   * <pre>
   * 事件发生的比赛时间
   * </pre>
   *
   * <code>string interval_time = 2;</code>
   */
  private void clearIntervalTime() {
    
    intervalTime_ = getDefaultInstance().getIntervalTime();
  }
  /**
   * <pre>
   * 事件发生的比赛时间
   * </pre>
   *
   * <code>string interval_time = 2;</code>
   */
  private void setIntervalTimeBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    intervalTime_ = value.toStringUtf8();
  }

  public static final int FRACTION_FIELD_NUMBER = 3;
  private String fraction_;
  /**
   * <pre>
   * 当前比分
   * </pre>
   *
   * <code>string fraction = 3;</code>
   */
  @java.lang.Override
  public String getFraction() {
    return fraction_;
  }
  /**
   * <pre>
   * 当前比分
   * </pre>
   *
   * <code>string fraction = 3;</code>
   */
  @java.lang.Override
  public ByteString
      getFractionBytes() {
    return ByteString.copyFromUtf8(fraction_);
  }
  /**
   * <pre>
   * 当前比分
   * </pre>
   *
   * <code>string fraction = 3;</code>
   */
  private void setFraction(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    fraction_ = value;
  }
  /**
   * <pre>
   * 当前比分
   * </pre>
   *
   * <code>string fraction = 3;</code>
   */
  private void clearFraction() {
    
    fraction_ = getDefaultInstance().getFraction();
  }
  /**
   * <pre>
   * 当前比分
   * </pre>
   *
   * <code>string fraction = 3;</code>
   */
  private void setFractionBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    
    fraction_ = value.toStringUtf8();
  }

  public static final int MAIN_FIELD_NUMBER = 4;
  private Internal.ProtobufList<pushIncidentDetail> main_;
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  @java.lang.Override
  public List<pushIncidentDetail> getMainList() {
    return main_;
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  public List<? extends pushIncidentDetailOrBuilder>
      getMainOrBuilderList() {
    return main_;
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  @java.lang.Override
  public int getMainCount() {
    return main_.size();
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  @java.lang.Override
  public pushIncidentDetail getMain(int index) {
    return main_.get(index);
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  public pushIncidentDetailOrBuilder getMainOrBuilder(
      int index) {
    return main_.get(index);
  }
  private void ensureMainIsMutable() {
    if (!main_.isModifiable()) {
      main_ =
          GeneratedMessageLite.mutableCopy(main_);
     }
  }

  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void setMain(
      int index, pushIncidentDetail value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMainIsMutable();
    main_.set(index, value);
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void setMain(
      int index, pushIncidentDetail.Builder builderForValue) {
    ensureMainIsMutable();
    main_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void addMain(pushIncidentDetail value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMainIsMutable();
    main_.add(value);
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void addMain(
      int index, pushIncidentDetail value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureMainIsMutable();
    main_.add(index, value);
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void addMain(
      pushIncidentDetail.Builder builderForValue) {
    ensureMainIsMutable();
    main_.add(builderForValue.build());
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void addMain(
      int index, pushIncidentDetail.Builder builderForValue) {
    ensureMainIsMutable();
    main_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void addAllMain(
      Iterable<? extends pushIncidentDetail> values) {
    ensureMainIsMutable();
    AbstractMessageLite.addAll(
        values, main_);
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void clearMain() {
    main_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 主队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail main = 4;</code>
   */
  private void removeMain(int index) {
    ensureMainIsMutable();
    main_.remove(index);
  }

  public static final int CUST_FIELD_NUMBER = 5;
  private Internal.ProtobufList<pushIncidentDetail> cust_;
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  @java.lang.Override
  public List<pushIncidentDetail> getCustList() {
    return cust_;
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  public List<? extends pushIncidentDetailOrBuilder>
      getCustOrBuilderList() {
    return cust_;
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  @java.lang.Override
  public int getCustCount() {
    return cust_.size();
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  @java.lang.Override
  public pushIncidentDetail getCust(int index) {
    return cust_.get(index);
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  public pushIncidentDetailOrBuilder getCustOrBuilder(
      int index) {
    return cust_.get(index);
  }
  private void ensureCustIsMutable() {
    if (!cust_.isModifiable()) {
      cust_ =
          GeneratedMessageLite.mutableCopy(cust_);
     }
  }

  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void setCust(
      int index, pushIncidentDetail value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCustIsMutable();
    cust_.set(index, value);
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void setCust(
      int index, pushIncidentDetail.Builder builderForValue) {
    ensureCustIsMutable();
    cust_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void addCust(pushIncidentDetail value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCustIsMutable();
    cust_.add(value);
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void addCust(
      int index, pushIncidentDetail value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureCustIsMutable();
    cust_.add(index, value);
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void addCust(
      pushIncidentDetail.Builder builderForValue) {
    ensureCustIsMutable();
    cust_.add(builderForValue.build());
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void addCust(
      int index, pushIncidentDetail.Builder builderForValue) {
    ensureCustIsMutable();
    cust_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void addAllCust(
      Iterable<? extends pushIncidentDetail> values) {
    ensureCustIsMutable();
    AbstractMessageLite.addAll(
        values, cust_);
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void clearCust() {
    cust_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 客队事件
   * </pre>
   *
   * <code>repeated pushIncidentDetail cust = 5;</code>
   */
  private void removeCust(int index) {
    ensureCustIsMutable();
    cust_.remove(index);
  }

  /**
   * Fields holding their default (0, "" or empty) are not written. Fields go out in field-number
   * order.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (id_ != 0L) {
      output.writeInt64(1, id_);
    }
    if (!intervalTime_.isEmpty()) {
      output.writeString(2, getIntervalTime());
    }
    if (!fraction_.isEmpty()) {
      output.writeString(3, getFraction());
    }
    for (int i = 0; i < main_.size(); i++) {
      output.writeMessage(4, main_.get(i));
    }
    for (int i = 0; i < cust_.size(); i++) {
      output.writeMessage(5, cust_.get(i));
    }
  }

  /**
   * -1 means not computed yet. The first result is kept in memoizedSerializedSize.
   */
  @java.lang.Override
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (id_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, id_);
    }
    if (!intervalTime_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(2, getIntervalTime());
    }
    if (!fraction_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(3, getFraction());
    }
    for (int i = 0; i < main_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(4, main_.get(i));
    }
    for (int i = 0; i < cust_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(5, cust_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static incidentTeam parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static incidentTeam parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static incidentTeam parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static incidentTeam parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static incidentTeam parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static incidentTeam parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static incidentTeam parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static incidentTeam parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static incidentTeam parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static incidentTeam parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(incidentTeam prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code incidentTeam}. Each setter calls copyOnWrite first, so a message already built is
   * left unchanged.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        incidentTeam, Builder> implements
      incidentTeamOrBuilder {
    // Construct using com.eldebex.protos.incidentTeam.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * 事件Id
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
     * 事件Id
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    public Builder setId(long value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <pre>
     * 事件Id
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <pre>
     * 事件发生的比赛时间
     * </pre>
     *
     * <code>string interval_time = 2;</code>
     */
    @java.lang.Override
    public String getIntervalTime() {
      return instance.getIntervalTime();
    }
    /**
     * <pre>
     * 事件发生的比赛时间
     * </pre>
     *
     * <code>string interval_time = 2;</code>
     */
    @java.lang.Override
    public ByteString
        getIntervalTimeBytes() {
      return instance.getIntervalTimeBytes();
    }
    /**
     * <pre>
     * 事件发生的比赛时间
     * </pre>
     *
     * <code>string interval_time = 2;</code>
     */
    public Builder setIntervalTime(
        String value) {
      copyOnWrite();
      instance.setIntervalTime(value);
      return this;
    }
    /**
     * <pre>
     * 事件发生的比赛时间
     * </pre>
     *
     * <code>string interval_time = 2;</code>
     */
    public Builder clearIntervalTime() {
      copyOnWrite();
      instance.clearIntervalTime();
      return this;
    }
    /**
     * <pre>
     * 事件发生的比赛时间
     * </pre>
     *
     * <code>string interval_time = 2;</code>
     */
    public Builder setIntervalTimeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setIntervalTimeBytes(value);
      return this;
    }

    /**
     * <pre>
     * 当前比分
     * </pre>
     *
     * <code>string fraction = 3;</code>
     */
    @java.lang.Override
    public String getFraction() {
      return instance.getFraction();
    }
    /**
     * <pre>
     * 当前比分
     * </pre>
     *
     * <code>string fraction = 3;</code>
     */
    @java.lang.Override
    public ByteString
        getFractionBytes() {
      return instance.getFractionBytes();
    }
    /**
     * <pre>
     * 当前比分
     * </pre>
     *
     * <code>string fraction = 3;</code>
     */
    public Builder setFraction(
        String value) {
      copyOnWrite();
      instance.setFraction(value);
      return this;
    }
    /**
     * <pre>
     * 当前比分
     * </pre>
     *
     * <code>string fraction = 3;</code>
     */
    public Builder clearFraction() {
      copyOnWrite();
      instance.clearFraction();
      return this;
    }
    /**
     * <pre>
     * 当前比分
     * </pre>
     *
     * <code>string fraction = 3;</code>
     */
    public Builder setFractionBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFractionBytes(value);
      return this;
    }

    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    @java.lang.Override
    public List<pushIncidentDetail> getMainList() {
      return Collections.unmodifiableList(
          instance.getMainList());
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    @java.lang.Override
    public int getMainCount() {
      return instance.getMainCount();
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    @java.lang.Override
    public pushIncidentDetail getMain(int index) {
      return instance.getMain(index);
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder setMain(
        int index, pushIncidentDetail value) {
      copyOnWrite();
      instance.setMain(index, value);
      return this;
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder setMain(
        int index, pushIncidentDetail.Builder builderForValue) {
      copyOnWrite();
      instance.setMain(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder addMain(pushIncidentDetail value) {
      copyOnWrite();
      instance.addMain(value);
      return this;
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder addMain(
        int index, pushIncidentDetail value) {
      copyOnWrite();
      instance.addMain(index, value);
      return this;
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder addMain(
        pushIncidentDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addMain(builderForValue);
      return this;
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder addMain(
        int index, pushIncidentDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addMain(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder addAllMain(
        Iterable<? extends pushIncidentDetail> values) {
      copyOnWrite();
      instance.addAllMain(values);
      return this;
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder clearMain() {
      copyOnWrite();
      instance.clearMain();
      return this;
    }
    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    public Builder removeMain(int index) {
      copyOnWrite();
      instance.removeMain(index);
      return this;
    }

    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    @java.lang.Override
    public List<pushIncidentDetail> getCustList() {
      return Collections.unmodifiableList(
          instance.getCustList());
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    @java.lang.Override
    public int getCustCount() {
      return instance.getCustCount();
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    @java.lang.Override
    public pushIncidentDetail getCust(int index) {
      return instance.getCust(index);
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder setCust(
        int index, pushIncidentDetail value) {
      copyOnWrite();
      instance.setCust(index, value);
      return this;
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder setCust(
        int index, pushIncidentDetail.Builder builderForValue) {
      copyOnWrite();
      instance.setCust(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder addCust(pushIncidentDetail value) {
      copyOnWrite();
      instance.addCust(value);
      return this;
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder addCust(
        int index, pushIncidentDetail value) {
      copyOnWrite();
      instance.addCust(index, value);
      return this;
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder addCust(
        pushIncidentDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addCust(builderForValue);
      return this;
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder addCust(
        int index, pushIncidentDetail.Builder builderForValue) {
      copyOnWrite();
      instance.addCust(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder addAllCust(
        Iterable<? extends pushIncidentDetail> values) {
      copyOnWrite();
      instance.addAllCust(values);
      return this;
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder clearCust() {
      copyOnWrite();
      instance.clearCust();
      return this;
    }
    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    public Builder removeCust(int index) {
      copyOnWrite();
      instance.removeCust(index);
      return this;
    }
  }
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new incidentTeam();
      }
      case IS_INITIALIZED: {
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        main_.makeImmutable();
        cust_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        incidentTeam other = (incidentTeam) arg1;
        id_ = visitor.visitLong(id_ != 0L, id_,
            other.id_ != 0L, other.id_);
        intervalTime_ = visitor.visitString(!intervalTime_.isEmpty(), intervalTime_,
            !other.intervalTime_.isEmpty(), other.intervalTime_);
        fraction_ = visitor.visitString(!fraction_.isEmpty(), fraction_,
            !other.fraction_.isEmpty(), other.fraction_);
        main_= visitor.visitList(main_, other.main_);
        cust_= visitor.visitList(cust_, other.cust_);
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
        }
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                id_ = input.readInt64();
                break;
              }
              case 18: {
                String s = input.readStringRequireUtf8();

                intervalTime_ = s;
                break;
              }
              case 26: {
                String s = input.readStringRequireUtf8();

                fraction_ = s;
                break;
              }
              case 34: {
                if (!main_.isModifiable()) {
                  main_ =
                      GeneratedMessageLite.mutableCopy(main_);
                }
                main_.add(
                    input.readMessage(pushIncidentDetail.parser(), extensionRegistry));
                break;
              }
              case 42: {
                if (!cust_.isModifiable()) {
                  cust_ =
                      GeneratedMessageLite.mutableCopy(cust_);
                }
                cust_.add(
                    input.readMessage(pushIncidentDetail.parser(), extensionRegistry));
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM falls through to here once the input has ended.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<incidentTeam> parser = PARSER;
        if (parser == null) {
          synchronized (incidentTeam.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<incidentTeam>(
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


  private static final incidentTeam DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new incidentTeam();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static incidentTeam getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<incidentTeam> PARSER;

  public static Parser<incidentTeam> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
