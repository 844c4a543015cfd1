/*
 * Holds a message of five fields (a match id, a sport type, an end flag, a result string and a
 * list of incidentTeam entries) and converts it to and from the protobuf binary format. The
 * setters are private, so outside code changes values only through the nested Builder, whose
 * methods call copyOnWrite before touching its instance. Parsing starts from the shared, frozen
 * DEFAULT_INSTANCE and fills a new instance through the MERGE_FROM_STREAM branch of dynamicMethod.
 * writeTo and getSerializedSize walk the same fields in field-number order and skip default
 * values.
 */
package com.eldebex.protos;

/**
 * <pre>
 * 1011
 * </pre>
 */
public  final class Cmd1011IncidentTeamResult extends
    com.google.protobuf.GeneratedMessageLite<
        Cmd1011IncidentTeamResult, Cmd1011IncidentTeamResult.Builder> implements
    Cmd1011IncidentTeamResultOrBuilder {
  /**
   * Starts result_ at the empty string and incident_ at the shared empty list, so getters never
   * return null and clearResult has an empty default to copy.
   */
  private Cmd1011IncidentTeamResult() {
    result_ = "";
    incident_ = emptyProtobufList();
  }
  /**
   * Only the VISIT branch touches it, when the merge visitor is used; none of the field accessors
   * read or set its bits.
   */
  private int bitField0_;
  /**
   * Field numbers here match those used by writeTo, getSerializedSize and the parse tags; for
   * example, 1 shifted left 3 gives tag 8.
   */
  public static final int MATCH_ID_FIELD_NUMBER = 1;
  private long matchId_;
  /**
   * <code>int64 match_id = 1;</code>
   */
  @java.lang.Override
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
    
    // Zero is the proto3 default, so a cleared match id is left out by writeTo and
    // getSerializedSize.
    matchId_ = 0L;
  }

  public static final int SPORT_TYPE_FIELD_NUMBER = 2;
  private long sportType_;
  /**
   * <code>int64 sport_type = 2;</code>
   */
  @java.lang.Override
  public long getSportType() {
    return sportType_;
  }
  /**
   * <code>int64 sport_type = 2;</code>
   */
  private void setSportType(long value) {
    
    sportType_ = value;
  }
  /**
   * <code>int64 sport_type = 2;</code>
   */
  private void clearSportType() {
    
    sportType_ = 0L;
  }

  public static final int IS_END_FIELD_NUMBER = 3;
  private boolean isEnd_;
  /**
   * <pre>
   * 是否结束
   * </pre>
   *
   * <code>bool is_end = 3;</code>
   */
  @java.lang.Override
  public boolean getIsEnd() {
    return isEnd_;
  }
  /**
   * <pre>
   * 是否结束
   * </pre>
   *
   * <code>bool is_end = 3;</code>
   */
  private void setIsEnd(boolean value) {
    
    isEnd_ = value;
  }
  /**
   * <pre>
   * 是否结束
   * </pre>
   *
   * <code>bool is_end = 3;</code>
   */
  private void clearIsEnd() {
    
    isEnd_ = false;
  }

  public static final int RESULT_FIELD_NUMBER = 4;
  private java.lang.String result_;
  /**
   * <pre>
   * 比赛结果
   * </pre>
   *
   * <code>string result = 4;</code>
   */
  @java.lang.Override
  public java.lang.String getResult() {
    return result_;
  }
  /**
   * <pre>
   * 比赛结果
   * </pre>
   *
   * <code>string result = 4;</code>
   */
  @java.lang.Override
  public com.google.protobuf.ByteString
      getResultBytes() {
    // Encodes the stored String to UTF-8 on every call and returns a new ByteString rather than a
    // cached one.
    return com.google.protobuf.ByteString.copyFromUtf8(result_);
  }
  /**
   * <pre>
   * 比赛结果
   * </pre>
   *
   * <code>string result = 4;</code>
   */
  private void setResult(
      java.lang.String value) {
    // Null is refused here because writeTo and getSerializedSize call result_.isEmpty() with no
    // null check.
    if (value == null) { throw new NullPointerException(); }
    
    result_ = value;
  }
  /**
   * <pre>
   * 比赛结果
   * </pre>
   *
   * <code>string result = 4;</code>
   */
  private void clearResult() {
    
    // The default instance's result is the empty string set in the constructor, so after clearing,
    // writeTo skips field 4.
    result_ = getDefaultInstance().getResult();
  }
  /**
   * <pre>
   * 比赛结果
   * </pre>
   *
   * <code>string result = 4;</code>
   */
  private void setResultBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Throws on bytes that are not valid UTF-8 before the assignment, so bad input leaves result_
    // unchanged.
    checkByteStringIsUtf8(value);
    result_ = value.toStringUtf8();
  }

  public static final int INCIDENT_FIELD_NUMBER = 5;
  /**
   * May be the shared empty list or a list frozen by MAKE_IMMUTABLE; every mutator except
   * clearIncident goes through ensureIncidentIsMutable before changing it.
   */
  private com.google.protobuf.Internal.ProtobufList<incidentTeam> incident_;
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  @java.lang.Override
  public java.util.List<incidentTeam> getIncidentList() {
    // Returns the backing list itself; the Builder's version wraps it as unmodifiable before
    // handing it out.
    return incident_;
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  public java.util.List<? extends incidentTeamOrBuilder> 
      getIncidentOrBuilderList() {
    return incident_;
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  @java.lang.Override
  public int getIncidentCount() {
    return incident_.size();
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  @java.lang.Override
  public incidentTeam getIncident(int index) {
    // An index outside 0 to count minus 1 throws from the list's get.
    return incident_.get(index);
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  public incidentTeamOrBuilder getIncidentOrBuilder(
      int index) {
    return incident_.get(index);
  }
  /**
   * Swaps in a modifiable copy only when the current list refuses changes, such as the initial
   * empty list; after that, later edits reuse the same copy.
   */
  private void ensureIncidentIsMutable() {
    if (!incident_.isModifiable()) {
      incident_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(incident_);
     }
  }

  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void setIncident(
      int index, incidentTeam value) {
    // Nulls are refused so the list never holds an entry that writeTo would pass to writeMessage.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureIncidentIsMutable();
    incident_.set(index, value);
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void setIncident(
      int index, incidentTeam.Builder builderForValue) {
    ensureIncidentIsMutable();
    // Stores the message built at this moment, so later edits to builderForValue do not reach the
    // stored entry.
    incident_.set(index, builderForValue.build());
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void addIncident(incidentTeam value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureIncidentIsMutable();
    incident_.add(value);
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void addIncident(
      int index, incidentTeam value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureIncidentIsMutable();
    incident_.add(index, value);
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void addIncident(
      incidentTeam.Builder builderForValue) {
    ensureIncidentIsMutable();
    incident_.add(builderForValue.build());
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void addIncident(
      int index, incidentTeam.Builder builderForValue) {
    ensureIncidentIsMutable();
    incident_.add(index, builderForValue.build());
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void addAllIncident(
      java.lang.Iterable<? extends incidentTeam> values) {
    ensureIncidentIsMutable();
    // Appends every element of values after the existing entries, in iteration order.
    com.google.protobuf.AbstractMessageLite.addAll(
        values, incident_);
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void clearIncident() {
    // Points back at the shared empty list instead of clearing in place, so the next mutation
    // copies it first.
    incident_ = emptyProtobufList();
  }
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  private void removeIncident(int index) {
    ensureIncidentIsMutable();
    incident_.remove(index);
  }

  @java.lang.Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Proto3 defaults (0, false, empty string) are not written, so a message with all defaults
    // serializes to zero bytes.
    if (matchId_ != 0L) {
      output.writeInt64(1, matchId_);
    }
    if (sportType_ != 0L) {
      output.writeInt64(2, sportType_);
    }
    if (isEnd_ != false) {
      output.writeBool(3, isEnd_);
    }
    if (!result_.isEmpty()) {
      output.writeString(4, getResult());
    }
    // Each entry goes out as its own length-delimited record under field 5; an empty list writes
    // nothing.
    for (int i = 0; i < incident_.size(); i++) {
      output.writeMessage(5, incident_.get(i));
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // -1 marks the size as not yet computed; after the first call, the cached total is returned
    // directly.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (matchId_ != 0L) {
      // For example, matchId_ = 300 costs a 1-byte tag plus a 2-byte varint, adding 3; any
      // negative value takes a 10-byte varint, adding 11.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, matchId_);
    }
    if (sportType_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, sportType_);
    }
    if (isEnd_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(3, isEnd_);
    }
    if (!result_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(4, getResult());
    }
    // Counts the tag, the length prefix and the entry's own serialized size for each element.
    for (int i = 0; i < incident_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, incident_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * Each parseFrom overload hands DEFAULT_INSTANCE to the library parser, which fills a new
   * instance through MERGE_FROM_STREAM; malformed input raises InvalidProtocolBufferException.
   */
  public static Cmd1011IncidentTeamResult parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1011IncidentTeamResult parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1011IncidentTeamResult parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1011IncidentTeamResult parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1011IncidentTeamResult parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1011IncidentTeamResult parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix and then only that many bytes, so several messages can follow one
   * another in one stream.
   */
  public static Cmd1011IncidentTeamResult parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Cmd1011IncidentTeamResult parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cmd1011IncidentTeamResult parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1011IncidentTeamResult parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the empty default, so a new builder holds default values in every field.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Cmd1011IncidentTeamResult prototype) {
    // Merges the prototype into a fresh builder: non-default scalars and a non-empty result
    // replace defaults, and incident entries are appended.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * <pre>
   * 1011
   * </pre>
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Cmd1011IncidentTeamResult, Builder> implements
      Cmd1011IncidentTeamResultOrBuilder {
    // Construct using Cmd1011IncidentTeamResult.newBuilder()
    private Builder() {
      // The builder begins by wrapping the default instance; copyOnWrite in each mutator replaces
      // it with a private copy before the first change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 match_id = 1;</code>
     */
    @java.lang.Override
    public long getMatchId() {
      return instance.getMatchId();
    }
    /**
     * <code>int64 match_id = 1;</code>
     */
    public Builder setMatchId(long value) {
      // copyOnWrite runs before every instance change, so messages already built from this builder
      // keep their values.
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
     * <code>int64 sport_type = 2;</code>
     */
    @java.lang.Override
    public long getSportType() {
      return instance.getSportType();
    }
    /**
     * <code>int64 sport_type = 2;</code>
     */
    public Builder setSportType(long value) {
      copyOnWrite();
      instance.setSportType(value);
      return this;
    }
    /**
     * <code>int64 sport_type = 2;</code>
     */
    public Builder clearSportType() {
      copyOnWrite();
      instance.clearSportType();
      return this;
    }

    /**
     * <pre>
     * 是否结束
     * </pre>
     *
     * <code>bool is_end = 3;</code>
     */
    @java.lang.Override
    public boolean getIsEnd() {
      return instance.getIsEnd();
    }
    /**
     * <pre>
     * 是否结束
     * </pre>
     *
     * <code>bool is_end = 3;</code>
     */
    public Builder setIsEnd(boolean value) {
      copyOnWrite();
      instance.setIsEnd(value);
      return this;
    }
    /**
     * <pre>
     * 是否结束
     * </pre>
     *
     * <code>bool is_end = 3;</code>
     */
    public Builder clearIsEnd() {
      copyOnWrite();
      instance.clearIsEnd();
      return this;
    }

    /**
     * <pre>
     * 比赛结果
     * </pre>
     *
     * <code>string result = 4;</code>
     */
    @java.lang.Override
    public java.lang.String getResult() {
      return instance.getResult();
    }
    /**
     * <pre>
     * 比赛结果
     * </pre>
     *
     * <code>string result = 4;</code>
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getResultBytes() {
      return instance.getResultBytes();
    }
    /**
     * <pre>
     * 比赛结果
     * </pre>
     *
     * <code>string result = 4;</code>
     */
    public Builder setResult(
        java.lang.String value) {
      copyOnWrite();
      instance.setResult(value);
      return this;
    }
    /**
     * <pre>
     * 比赛结果
     * </pre>
     *
     * <code>string result = 4;</code>
     */
    public Builder clearResult() {
      copyOnWrite();
      instance.clearResult();
      return this;
    }
    /**
     * <pre>
     * 比赛结果
     * </pre>
     *
     * <code>string result = 4;</code>
     */
    public Builder setResultBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setResultBytes(value);
      return this;
    }

    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    @java.lang.Override
    public java.util.List<incidentTeam> getIncidentList() {
      // Wrapped so callers cannot edit the builder's list directly and bypass copyOnWrite.
      return java.util.Collections.unmodifiableList(
          instance.getIncidentList());
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    @java.lang.Override
    public int getIncidentCount() {
      return instance.getIncidentCount();
    }/**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    @java.lang.Override
    public incidentTeam getIncident(int index) {
      return instance.getIncident(index);
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder setIncident(
        int index, incidentTeam value) {
      copyOnWrite();
      instance.setIncident(index, value);
      return this;
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder setIncident(
        int index, incidentTeam.Builder builderForValue) {
      copyOnWrite();
      instance.setIncident(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder addIncident(incidentTeam value) {
      copyOnWrite();
      instance.addIncident(value);
      return this;
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder addIncident(
        int index, incidentTeam value) {
      copyOnWrite();
      instance.addIncident(index, value);
      return this;
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder addIncident(
        incidentTeam.Builder builderForValue) {
      copyOnWrite();
      instance.addIncident(builderForValue);
      return this;
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder addIncident(
        int index, incidentTeam.Builder builderForValue) {
      copyOnWrite();
      instance.addIncident(index, builderForValue);
      return this;
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder addAllIncident(
        java.lang.Iterable<? extends incidentTeam> values) {
      copyOnWrite();
      instance.addAllIncident(values);
      return this;
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder clearIncident() {
      copyOnWrite();
      instance.clearIncident();
      return this;
    }
    /**
     * <pre>
     * 详细
     * </pre>
     *
     * <code>repeated incidentTeam incident = 5;</code>
     */
    public Builder removeIncident(int index) {
      copyOnWrite();
      instance.removeIncident(index);
      return this;
    }
  }
  /**
   * The lite runtime calls this single entry point for creating, freezing, merging and parsing
   * instances and for looking up the parser. Every case returns from its own branch except
   * MERGE_FROM_STREAM, and any other value reaches the UnsupportedOperationException at the end.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final java.lang.Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      java.lang.Object arg0, java.lang.Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Cmd1011IncidentTeamResult();
      }
      case IS_INITIALIZED: {
        // A non-null answer counts as initialized; no field here is required.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Freezes the list so later mutators must copy it first; the scalar fields need no step.
        incident_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        Visitor visitor = (Visitor) arg0;
        Cmd1011IncidentTeamResult other = (Cmd1011IncidentTeamResult) arg1;
        // With the merge visitor, a non-zero other value replaces this one and a zero is ignored:
        // this 7 with other 0 stays 7, while other 5 gives 5.
        matchId_ = visitor.visitLong(matchId_ != 0L, matchId_,
            other.matchId_ != 0L, other.matchId_);
        sportType_ = visitor.visitLong(sportType_ != 0L, sportType_,
            other.sportType_ != 0L, other.sportType_);
        isEnd_ = visitor.visitBoolean(isEnd_ != false, isEnd_,
            other.isEnd_ != false, other.isEnd_);
        result_ = visitor.visitString(!result_.isEmpty(), result_,
            !other.result_.isEmpty(), other.result_);
        // With the merge visitor, the other list's entries are appended after this list's entries.
        incident_= visitor.visitList(incident_, other.incident_);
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
        boolean done = false;
        while (!done) {
          try {
            // readTag returns 0 at the end of input, which ends the loop.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Unknown fields are skipped; skipField returns false on an end-group tag, which
                // also stops reading.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // A tag is the field number shifted left 3, plus the wire type: 8 is field 1 as a
              // varint (1<<3|0), and 16 and 24 are fields 2 and 3.
              case 8: {

                matchId_ = input.readInt64();
                break;
              }
              case 16: {

                sportType_ = input.readInt64();
                break;
              }
              case 24: {

                isEnd_ = input.readBool();
                break;
              }
              // 34 is field 4 with wire type 2 (4<<3|2); the string must be valid UTF-8 or parsing
              // fails.
              case 34: {
                java.lang.String s = input.readStringRequireUtf8();

                result_ = s;
                break;
              }
              // 42 is field 5, length-delimited (5<<3|2); each occurrence appends one parsed
              // entry, so repeated records build up in stream order.
              case 42: {
                if (!incident_.isModifiable()) {
                  incident_ =
                      com.google.protobuf.GeneratedMessageLite.mutableCopy(incident_);
                }
                incident_.add(
                    input.readMessage(incidentTeam.parser(), extensionRegistry));
                break;
              }
            }
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial message is attached and then wrapped in an unchecked exception, since
            // dynamicMethod declares no checked ones.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O errors become an InvalidProtocolBufferException with this partial message
            // attached, then are wrapped the same way.
            throw new RuntimeException(
                new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // MERGE_FROM_STREAM has no return, so after its loop it falls into this case and also
      // returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking on the volatile PARSER creates one shared parser lazily; the
        // inner null check stops two threads that both saw null from each creating one.
        if (PARSER == null) {
          synchronized (Cmd1011IncidentTeamResult.class) {
            if (PARSER == null) {
              PARSER =
                  new DefaultInstanceBasedParser<Cmd1011IncidentTeamResult>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
    }
    throw new UnsupportedOperationException();
  }


  private static final Cmd1011IncidentTeamResult DEFAULT_INSTANCE;
  static {
    // Built once at class load and frozen through MAKE_IMMUTABLE; each parse and each new builder
    // starts from this instance.
    DEFAULT_INSTANCE = new Cmd1011IncidentTeamResult();
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Cmd1011IncidentTeamResult getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Cmd1011IncidentTeamResult> PARSER;

  public static com.google.protobuf.Parser<Cmd1011IncidentTeamResult> parser() {
    // getParserForType reaches the GET_PARSER branch, so the first call creates PARSER.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
