/*
 * Holds one match-incident record of eight 64-bit integers and one string, and converts it to and
 * from the protobuf wire format with the lite runtime. Callers read through the public getters,
 * and they change values only through Builder, whose setters first call copyOnWrite and then the
 * private setters on the wrapped instance. writeTo and getSerializedSize walk the fields in the
 * same ascending field-number order and skip zero or empty values. The static parse methods hand
 * the bytes to the library, which calls back into dynamicMethod with MERGE_FROM_STREAM to fill a
 * fresh mutable instance. DEFAULT_INSTANCE is the shared immutable empty record that seeds
 * builders and parsers.
 */
package com.eldebex.protos;

public final class Cmd1010MatchIncident extends
        com.google.protobuf.GeneratedMessageLite<
                Cmd1010MatchIncident, Cmd1010MatchIncident.Builder> implements
        Cmd1010MatchIncidentOrBuilder {
  /**
   * rate_ starts as the empty string rather than null, so the isEmpty checks in writeTo,
   * getSerializedSize and VISIT can run on a fresh instance without a null check.
   */
  private Cmd1010MatchIncident() {
    rate_ = "";
  }
  /**
   * Each *_FIELD_NUMBER constant is the field's number on the wire; the literal numbers and tags
   * in writeTo, getSerializedSize and MERGE_FROM_STREAM must stay in step with these values.
   */
  public static final int SPORT_TYPE_FIELD_NUMBER = 1;
  /**
   * Zero stands for "not set": writeTo leaves out a zero value, so a record sent with sport type 0
   * reads back exactly like one sent without it.
   */
  private long sportType_;
  /**
   * <code>optional int64 sport_type = 1;</code>
   */
  public long getSportType() {
    return sportType_;
  }
  /**
   * <code>optional int64 sport_type = 1;</code>
   */
  private void setSportType(long value) {
    
    // The private setters take any long, including negatives, and do no range check; outside this
    // class, values can be changed only through Builder.
    sportType_ = value;
  }
  /**
   * <code>optional int64 sport_type = 1;</code>
   */
  private void clearSportType() {
    
    sportType_ = 0L;
  }

  public static final int MATCH_ID_FIELD_NUMBER = 2;
  private long matchId_;
  /**
   * <code>optional int64 match_id = 2;</code>
   */
  public long getMatchId() {
    return matchId_;
  }
  /**
   * <code>optional int64 match_id = 2;</code>
   */
  private void setMatchId(long value) {
    
    matchId_ = value;
  }
  /**
   * <code>optional int64 match_id = 2;</code>
   */
  private void clearMatchId() {
    
    matchId_ = 0L;
  }

  public static final int TEAM_MAIN_ID_FIELD_NUMBER = 3;
  private long teamMainId_;
  /**
   * <code>optional int64 team_main_id = 3;</code>
   */
  public long getTeamMainId() {
    return teamMainId_;
  }
  /**
   * <code>optional int64 team_main_id = 3;</code>
   */
  private void setTeamMainId(long value) {
    
    teamMainId_ = value;
  }
  /**
   * <code>optional int64 team_main_id = 3;</code>
   */
  private void clearTeamMainId() {
    
    teamMainId_ = 0L;
  }

  public static final int TEAM_CUST_ID_FIELD_NUMBER = 6;
  private long teamCustId_;
  /**
   * <code>optional int64 team_cust_id = 6;</code>
   */
  public long getTeamCustId() {
    return teamCustId_;
  }
  /**
   * <code>optional int64 team_cust_id = 6;</code>
   */
  private void setTeamCustId(long value) {
    
    teamCustId_ = value;
  }
  /**
   * <code>optional int64 team_cust_id = 6;</code>
   */
  private void clearTeamCustId() {
    
    teamCustId_ = 0L;
  }

  public static final int TIME_FIELD_NUMBER = 9;
  private long time_;
  /**
   * <code>optional int64 time = 9;</code>
   */
  public long getTime() {
    return time_;
  }
  /**
   * <code>optional int64 time = 9;</code>
   */
  private void setTime(long value) {
    
    time_ = value;
  }
  /**
   * <code>optional int64 time = 9;</code>
   */
  private void clearTime() {
    
    time_ = 0L;
  }

  public static final int MAIN_SCORE_FIELD_NUMBER = 10;
  private long mainScore_;
  /**
   * <code>optional int64 main_score = 10;</code>
   */
  public long getMainScore() {
    return mainScore_;
  }
  /**
   * <code>optional int64 main_score = 10;</code>
   */
  private void setMainScore(long value) {
    
    mainScore_ = value;
  }
  /**
   * <code>optional int64 main_score = 10;</code>
   */
  private void clearMainScore() {
    
    mainScore_ = 0L;
  }

  public static final int CUST_SCORE_FIELD_NUMBER = 11;
  private long custScore_;
  /**
   * <code>optional int64 cust_score = 11;</code>
   */
  public long getCustScore() {
    return custScore_;
  }
  /**
   * <code>optional int64 cust_score = 11;</code>
   */
  private void setCustScore(long value) {
    
    custScore_ = value;
  }
  /**
   * <code>optional int64 cust_score = 11;</code>
   */
  private void clearCustScore() {
    
    custScore_ = 0L;
  }

  public static final int TEAM_EVENT_FIELD_NUMBER = 12;
  private long teamEvent_;
  /**
   * <code>optional int64 team_event = 12;</code>
   */
  public long getTeamEvent() {
    return teamEvent_;
  }
  /**
   * <code>optional int64 team_event = 12;</code>
   */
  private void setTeamEvent(long value) {
    
    teamEvent_ = value;
  }
  /**
   * <code>optional int64 team_event = 12;</code>
   */
  private void clearTeamEvent() {
    
    teamEvent_ = 0L;
  }

  public static final int RATE_FIELD_NUMBER = 13;
  /**
   * Never null: the constructor sets it to "", setRate and setRateBytes reject null, and parsing
   * stores only decoded strings.
   */
  private java.lang.String rate_;
  /**
   * <code>optional string rate = 13;</code>
   */
  public java.lang.String getRate() {
    return rate_;
  }
  /**
   * <code>optional string rate = 13;</code>
   */
  public com.google.protobuf.ByteString
      getRateBytes() {
    // Encodes the string as UTF-8 again on every call, so each call returns a new ByteString;
    // nothing is cached.
    return com.google.protobuf.ByteString.copyFromUtf8(rate_);
  }
  /**
   * <code>optional string rate = 13;</code>
   */
  private void setRate(
      java.lang.String value) {
    // Rejecting null here keeps rate_ non-null, which the isEmpty calls elsewhere rely on.
    if (value == null) {
    throw new NullPointerException();
  }
  
    rate_ = value;
  }
  /**
   * <code>optional string rate = 13;</code>
   */
  private void clearRate() {
    
    // Resets to the default instance's value, which is the "" set by the constructor.
    rate_ = getDefaultInstance().getRate();
  }
  /**
   * <code>optional string rate = 13;</code>
   */
  private void setRateBytes(
      com.google.protobuf.ByteString value) {
    if (value == null) {
      throw new NullPointerException();
    }
    // Rejects byte sequences that are not valid UTF-8 before they are decoded, so a field that can
    // only be written as UTF-8 never holds undecodable data.
    checkByteStringIsUtf8(value);
    
    rate_ = value.toStringUtf8();
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Each field is written only when it differs from its default, and in ascending field-number
    // order; getSerializedSize must apply the same conditions, or the size it reports will not
    // match the bytes written.
    if (sportType_ != 0L) {
      output.writeInt64(1, sportType_);
    }
    if (matchId_ != 0L) {
      output.writeInt64(2, matchId_);
    }
    if (teamMainId_ != 0L) {
      output.writeInt64(3, teamMainId_);
    }
    if (teamCustId_ != 0L) {
      output.writeInt64(6, teamCustId_);
    }
    if (time_ != 0L) {
      output.writeInt64(9, time_);
    }
    if (mainScore_ != 0L) {
      output.writeInt64(10, mainScore_);
    }
    if (custScore_ != 0L) {
      output.writeInt64(11, custScore_);
    }
    if (teamEvent_ != 0L) {
      output.writeInt64(12, teamEvent_);
    }
    // An empty rate is not written at all, so "" and "no rate" cannot be told apart once the
    // record has been parsed.
    if (!rate_.isEmpty()) {
      output.writeString(13, getRate());
    }
  }

  @Override
  public int getSerializedSize() {
    // memoizedSerializedSize holds -1 until the first call works out the size; after that, the
    // stored size is returned without looking at the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    if (sportType_ != 0L) {
      // Each term is one tag byte (field numbers up to 15 fit in one) plus the value as a varint:
      // 5 adds 1 + 1 = 2 bytes, 300 adds 1 + 2 = 3, and any negative value adds 1 + 10 = 11 bytes.
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(1, sportType_);
    }
    if (matchId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(2, matchId_);
    }
    if (teamMainId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(3, teamMainId_);
    }
    if (teamCustId_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(6, teamCustId_);
    }
    if (time_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(9, time_);
    }
    if (mainScore_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(10, mainScore_);
    }
    if (custScore_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(11, custScore_);
    }
    if (teamEvent_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(12, teamEvent_);
    }
    if (!rate_.isEmpty()) {
      size += com.google.protobuf.CodedOutputStream
        .computeStringSize(13, getRate());
    }
    // The stored size is correct only while the fields stay as they were; Builder calls
    // copyOnWrite before every change, so an instance that has already been sized is not changed
    // afterwards.
    memoizedSerializedSize = size;
    return size;
  }

  public static Cmd1010MatchIncident parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands the input to the library with DEFAULT_INSTANCE as the
    // prototype, and the library parses through the MERGE_FROM_STREAM branch of dynamicMethod;
    // malformed input comes back as InvalidProtocolBufferException.
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1010MatchIncident parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1010MatchIncident parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1010MatchIncident parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1010MatchIncident parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1010MatchIncident parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cmd1010MatchIncident parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The delimited form first reads a varint byte length and then parses only that many bytes, so
    // several records can be read one after another from a single stream.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Cmd1010MatchIncident parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cmd1010MatchIncident parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1010MatchIncident parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the shared empty record; the cast is needed because toBuilder is declared with
    // the library's base builder type.
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Cmd1010MatchIncident prototype) {
    // Copies the prototype's values onto an empty builder; the merge takes only the prototype's
    // non-zero and non-empty fields, and here they land on an empty record, so the result equals
    // the prototype.
    return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Protobuf type {@code Cmd1010MatchIncident}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Cmd1010MatchIncident, Builder> implements
      Cmd1010MatchIncidentOrBuilder {
    // Construct using Cmd1010MatchIncident.newBuilder()
    private Builder() {
      // The builder wraps the immutable DEFAULT_INSTANCE at first; copyOnWrite swaps in a mutable
      // copy before the first change.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional int64 sport_type = 1;</code>
     */
    public long getSportType() {
      // Builder getters read the wrapped instance directly and need no copy, because reading never
      // changes anything.
      return instance.getSportType();
    }
    /**
     * <code>optional int64 sport_type = 1;</code>
     */
    public Builder setSportType(long value) {
      // copyOnWrite must come before the change; otherwise the setter would alter DEFAULT_INSTANCE
      // or a message this builder has already built.
      copyOnWrite();
      instance.setSportType(value);
      return this;
    }
    /**
     * <code>optional int64 sport_type = 1;</code>
     */
    public Builder clearSportType() {
      copyOnWrite();
      instance.clearSportType();
      return this;
    }

    /**
     * <code>optional int64 match_id = 2;</code>
     */
    public long getMatchId() {
      return instance.getMatchId();
    }
    /**
     * <code>optional int64 match_id = 2;</code>
     */
    public Builder setMatchId(long value) {
      copyOnWrite();
      instance.setMatchId(value);
      return this;
    }
    /**
     * <code>optional int64 match_id = 2;</code>
     */
    public Builder clearMatchId() {
      copyOnWrite();
      instance.clearMatchId();
      return this;
    }

    /**
     * <code>optional int64 team_main_id = 3;</code>
     */
    public long getTeamMainId() {
      return instance.getTeamMainId();
    }
    /**
     * <code>optional int64 team_main_id = 3;</code>
     */
    public Builder setTeamMainId(long value) {
      copyOnWrite();
      instance.setTeamMainId(value);
      return this;
    }
    /**
     * <code>optional int64 team_main_id = 3;</code>
     */
    public Builder clearTeamMainId() {
      copyOnWrite();
      instance.clearTeamMainId();
      return this;
    }

    /**
     * <code>optional int64 team_cust_id = 6;</code>
     */
    public long getTeamCustId() {
      return instance.getTeamCustId();
    }
    /**
     * <code>optional int64 team_cust_id = 6;</code>
     */
    public Builder setTeamCustId(long value) {
      copyOnWrite();
      instance.setTeamCustId(value);
      return this;
    }
    /**
     * <code>optional int64 team_cust_id = 6;</code>
     */
    public Builder clearTeamCustId() {
      copyOnWrite();
      instance.clearTeamCustId();
      return this;
    }

    /**
     * <code>optional int64 time = 9;</code>
     */
    public long getTime() {
      return instance.getTime();
    }
    /**
     * <code>optional int64 time = 9;</code>
     */
    public Builder setTime(long value) {
      copyOnWrite();
      instance.setTime(value);
      return this;
    }
    /**
     * <code>optional int64 time = 9;</code>
     */
    public Builder clearTime() {
      copyOnWrite();
      instance.clearTime();
      return this;
    }

    /**
     * <code>optional int64 main_score = 10;</code>
     */
    public long getMainScore() {
      return instance.getMainScore();
    }
    /**
     * <code>optional int64 main_score = 10;</code>
     */
    public Builder setMainScore(long value) {
      copyOnWrite();
      instance.setMainScore(value);
      return this;
    }
    /**
     * <code>optional int64 main_score = 10;</code>
     */
    public Builder clearMainScore() {
      copyOnWrite();
      instance.clearMainScore();
      return this;
    }

    /**
     * <code>optional int64 cust_score = 11;</code>
     */
    public long getCustScore() {
      return instance.getCustScore();
    }
    /**
     * <code>optional int64 cust_score = 11;</code>
     */
    public Builder setCustScore(long value) {
      copyOnWrite();
      instance.setCustScore(value);
      return this;
    }
    /**
     * <code>optional int64 cust_score = 11;</code>
     */
    public Builder clearCustScore() {
      copyOnWrite();
      instance.clearCustScore();
      return this;
    }

    /**
     * <code>optional int64 team_event = 12;</code>
     */
    public long getTeamEvent() {
      return instance.getTeamEvent();
    }
    /**
     * <code>optional int64 team_event = 12;</code>
     */
    public Builder setTeamEvent(long value) {
      copyOnWrite();
      instance.setTeamEvent(value);
      return this;
    }
    /**
     * <code>optional int64 team_event = 12;</code>
     */
    public Builder clearTeamEvent() {
      copyOnWrite();
      instance.clearTeamEvent();
      return this;
    }

    /**
     * <code>optional string rate = 13;</code>
     */
    public java.lang.String getRate() {
      return instance.getRate();
    }
    /**
     * <code>optional string rate = 13;</code>
     */
    public com.google.protobuf.ByteString
        getRateBytes() {
      return instance.getRateBytes();
    }
    /**
     * <code>optional string rate = 13;</code>
     */
    public Builder setRate(
        java.lang.String value) {
      // A null value passes through to the instance setter, which throws NullPointerException
      // after copyOnWrite has already run; the values stored in the builder are left unchanged.
      copyOnWrite();
      instance.setRate(value);
      return this;
    }
    /**
     * <code>optional string rate = 13;</code>
     */
    public Builder clearRate() {
      copyOnWrite();
      instance.clearRate();
      return this;
    }
    /**
     * <code>optional string rate = 13;</code>
     */
    public Builder setRateBytes(
        com.google.protobuf.ByteString value) {
      // Both the null check and the UTF-8 check happen in the instance setter, so a rejected value
      // leaves the builder's fields unchanged.
      copyOnWrite();
      instance.setRateBytes(value);
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      // The library calls this when it needs a blank record to fill, for example before parsing or
      // when building a copy.
      case NEW_MUTABLE_INSTANCE: {
        return new Cmd1010MatchIncident();
      }
      case IS_INITIALIZED: {
        // Any non-null result means the record is complete; since every field may be absent, the
        // check always passes.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // There are no list or map fields to freeze, so nothing needs to be done here.
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // arg0 decides how the two records combine, and arg1 is the record being combined into
        // this one; each field's result is written back into this.
        Visitor visitor = (Visitor) arg0;
        Cmd1010MatchIncident other = (Cmd1010MatchIncident) arg1;
        // The visitor is given, for both sides, whether the field is set (non-zero) and its value.
        // With the merge visitor, a set value in other replaces ours: 0 merged with 7 gives 7, and
        // 5 merged with 0 stays 5.
        sportType_ = visitor.visitLong(sportType_ != 0L, sportType_,
            other.sportType_ != 0L, other.sportType_);
        matchId_ = visitor.visitLong(matchId_ != 0L, matchId_,
            other.matchId_ != 0L, other.matchId_);
        teamMainId_ = visitor.visitLong(teamMainId_ != 0L, teamMainId_,
            other.teamMainId_ != 0L, other.teamMainId_);
        teamCustId_ = visitor.visitLong(teamCustId_ != 0L, teamCustId_,
            other.teamCustId_ != 0L, other.teamCustId_);
        time_ = visitor.visitLong(time_ != 0L, time_,
            other.time_ != 0L, other.time_);
        mainScore_ = visitor.visitLong(mainScore_ != 0L, mainScore_,
            other.mainScore_ != 0L, other.mainScore_);
        custScore_ = visitor.visitLong(custScore_ != 0L, custScore_,
            other.custScore_ != 0L, other.custScore_);
        teamEvent_ = visitor.visitLong(teamEvent_ != 0L, teamEvent_,
            other.teamEvent_ != 0L, other.teamEvent_);
        // For rate, "set" means non-empty, so merging an empty rate from other never clears a rate
        // that is already set.
        rate_ = visitor.visitString(!rate_.isEmpty(), rate_,
            !other.rate_.isEmpty(), other.rate_);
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
        boolean done = false;
        try {
          while (!done) {
            // A tag is (field number << 3) | wire type; readTag returns 0 once the input has no
            // bytes left.
            int tag = input.readTag();
            switch (tag) {
              // A zero tag ends the loop, so parsing stops cleanly at the end of the input.
              case 0:
                done = true;
                break;
              default: {
                // Unknown field numbers are skipped, so data from a sender that has more fields
                // still parses; skipField returns false only when it reaches an end-group tag, and
                // that also stops the loop.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              // 8 is (1 << 3) | 0, which is field 1 sent as a varint. If a field appears more than
              // once, the last value read wins.
              case 8: {

                sportType_ = input.readInt64();
                break;
              }
              case 16: {

                matchId_ = input.readInt64();
                break;
              }
              case 24: {

                teamMainId_ = input.readInt64();
                break;
              }
              // 48 is (6 << 3) | 0; field numbers 4, 5, 7 and 8 have no case and fall to the
              // skipping default.
              case 48: {

                teamCustId_ = input.readInt64();
                break;
              }
              case 72: {

                time_ = input.readInt64();
                break;
              }
              case 80: {

                mainScore_ = input.readInt64();
                break;
              }
              case 88: {

                custScore_ = input.readInt64();
                break;
              }
              case 96: {

                teamEvent_ = input.readInt64();
                break;
              }
              // 106 is (13 << 3) | 2, a length-delimited field; bytes that are not valid UTF-8 are
              // rejected instead of being decoded.
              case 106: {
                java.lang.String s = input.readStringRequireUtf8();

                rate_ = s;
                break;
              }
            }
          }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          // Attaching this lets a caller get back whatever fields were read before the error.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (java.io.IOException e) {
          // Plain I/O errors are wrapped as a protocol error so that callers deal with only one
          // kind of parse failure.
          throw new RuntimeException(
              new com.google.protobuf.InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
        // Leaving the switch reaches the return of DEFAULT_INSTANCE at the end of the method; the
        // parsed values are in this, not in the returned object.
        break;
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking builds the parser only once even when threads race; PARSER being
        // volatile makes the fully built parser visible to every thread.
        if (PARSER == null) {    synchronized (Cmd1010MatchIncident.class) {
            if (PARSER == null) {
              PARSER = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            }
          }
        }
        return PARSER;
      }
      default:
        // Any other operation, such as a request the library makes that this record does not
        // support, fails loudly instead of returning a wrong value.
        throw new UnsupportedOperationException();
    }
    return DEFAULT_INSTANCE;
  }


  private static final Cmd1010MatchIncident DEFAULT_INSTANCE;
  static {
    // Created when the class loads, before any builder or parse method can use it.
    DEFAULT_INSTANCE = new Cmd1010MatchIncident();
    // Freezing the instance means that a builder sharing it has to copy before it can change
    // anything.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Cmd1010MatchIncident getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Starts as null and is filled in lazily by the GET_PARSER branch.
   */
  private static volatile com.google.protobuf.Parser<Cmd1010MatchIncident> PARSER;

  public static com.google.protobuf.Parser<Cmd1010MatchIncident> parser() {
    // Goes through getParserForType, which the library turns into a GET_PARSER call on
    // dynamicMethod, so it returns the same lazily built parser.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
