/*
 * Defines an immutable protocol buffer lite message with twenty-four int64 fields, four string
 * fields, one optional nested Scores message and a repeated list of InstantScoreOdds messages. The
 * message class holds the values and does the wire work: writeTo and getSerializedSize encode it,
 * and the MERGE_FROM_STREAM case of dynamicMethod decodes it tag by tag. Every setter on the
 * message is private, so all changes go through the nested Builder, which calls copyOnWrite before
 * passing each change to its working instance. The static parseFrom, parseDelimitedFrom and
 * newBuilder methods all start from the shared DEFAULT_INSTANCE, which the static block freezes
 * when the class loads.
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
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * The base class is parameterized with this class and its Builder, so library code can route
 * creation, building, merging, parsing and parser lookup through the dynamicMethod switch below.
 */
public  final class Cmd1007InstantScore extends
        GeneratedMessageLite<Cmd1007InstantScore, Cmd1007InstantScore.Builder> implements
        Cmd1007InstantScoreOrBuilder {
  /**
   * Read only in the VISIT case, where a merge ORs in the other message's bits. Presence in this
   * class is decided otherwise: int64 fields count as present when nonzero, strings when
   * non-empty, and scores when non-null.
   */
  private int bitField0_;
  /**
   * Private, so instances come only from DEFAULT_INSTANCE and NEW_MUTABLE_INSTANCE. Strings start
   * as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize and VISIT never
   * meet null. odds_ starts as the shared empty list, which cannot be modified, so the first
   * change must pass through ensureOddsIsMutable. The long fields keep Java's default of 0.
   */
  private Cmd1007InstantScore() {
    reason_ = "";
    corner_ = "";
    yellow_ = "";
    red_ = "";
    odds_ = emptyProtobufList();
  }
  /**
   * Each field number sets the tag seen on the wire: the tag is the number shifted left three
   * bits, ORed with the wire type. For field 1 as a varint (type 0), that gives tag 8, the value
   * matched in MERGE_FROM_STREAM.
   */
  public static final int SPORT_ID_FIELD_NUMBER = 1;
  /**
   * Zero means unset. writeTo skips a zero value, and parsing a stream that lacks field 1 leaves
   * it at 0, so a reader cannot tell an explicit 0 from an absent field.
   */
  private long sportId_;
  /**
   * <code>optional int64 sport_id = 1;</code>
   */
  @java.lang.Override
  public long getSportId() {
    // Returns the stored value as is. An absent field reads as 0, because no separate presence
    // flag exists for int64 fields here.
    return sportId_;
  }
  /**
   * <code>optional int64 sport_id = 1;</code>
   */
  private void setSportId(long value) {
    
    // Reached only from Builder.setSportId, which runs copyOnWrite first so a message already
    // returned by build is not changed. Every value, zero and negative ones included, is accepted.
    sportId_ = value;
  }
  /**
   * <code>optional int64 sport_id = 1;</code>
   */
  private void clearSportId() {
    
    // Resets to the same value that writeTo treats as absent, so a cleared field adds no bytes to
    // the output.
    sportId_ = 0L;
  }

  /**
   * Field 2 becomes tag 16 on the wire (2 << 3 | 0), the case that fills id_ during parsing.
   */
  public static final int ID_FIELD_NUMBER = 2;
  private long id_;
  /**
   * <code>optional int64 id = 2;</code>
   */
  @java.lang.Override
  public long getId() {
    return id_;
  }
  /**
   * <code>optional int64 id = 2;</code>
   */
  private void setId(long value) {
    
    id_ = value;
  }
  /**
   * <code>optional int64 id = 2;</code>
   */
  private void clearId() {
    
    id_ = 0L;
  }

  /**
   * Field 3 becomes tag 24. Its tag and value are written right after field 2, since writeTo emits
   * fields in ascending number order.
   */
  public static final int TEAM_MAIN_ID_FIELD_NUMBER = 3;
  private long teamMainId_;
  /**
   * <code>optional int64 team_main_id = 3;</code>
   */
  @java.lang.Override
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

  /**
   * Field numbers jump from 3 to 5 and from 5 to 7. Numbers 4 and 6 have no case in
   * MERGE_FROM_STREAM, so any data under them reaches the default branch and is skipped.
   */
  public static final int TEAM_CUST_ID_FIELD_NUMBER = 5;
  private long teamCustId_;
  /**
   * <code>optional int64 team_cust_id = 5;</code>
   */
  @java.lang.Override
  public long getTeamCustId() {
    return teamCustId_;
  }
  /**
   * <code>optional int64 team_cust_id = 5;</code>
   */
  private void setTeamCustId(long value) {
    
    teamCustId_ = value;
  }
  /**
   * <code>optional int64 team_cust_id = 5;</code>
   */
  private void clearTeamCustId() {
    
    teamCustId_ = 0L;
  }

  /**
   * Field 7 maps to tag 56. A start time of 0 is indistinguishable from an absent one after a
   * round trip.
   */
  public static final int START_TIME_FIELD_NUMBER = 7;
  private long startTime_;
  /**
   * <code>optional int64 start_time = 7;</code>
   */
  @java.lang.Override
  public long getStartTime() {
    return startTime_;
  }
  /**
   * <code>optional int64 start_time = 7;</code>
   */
  private void setStartTime(long value) {
    
    startTime_ = value;
  }
  /**
   * <code>optional int64 start_time = 7;</code>
   */
  private void clearStartTime() {
    
    startTime_ = 0L;
  }

  /**
   * Scores are plain int64 values with no range check, so negative numbers are stored and sent as
   * they are. Each negative value costs ten varint bytes on the wire.
   */
  public static final int TEAM_MAIN_SCORE_FIELD_NUMBER = 8;
  private long teamMainScore_;
  /**
   * <code>optional int64 team_main_score = 8;</code>
   */
  @java.lang.Override
  public long getTeamMainScore() {
    return teamMainScore_;
  }
  /**
   * <code>optional int64 team_main_score = 8;</code>
   */
  private void setTeamMainScore(long value) {
    
    teamMainScore_ = value;
  }
  /**
   * <code>optional int64 team_main_score = 8;</code>
   */
  private void clearTeamMainScore() {
    
    teamMainScore_ = 0L;
  }

  public static final int TEAM_CUST_SCORE_FIELD_NUMBER = 9;
  private long teamCustScore_;
  /**
   * <code>optional int64 team_cust_score = 9;</code>
   */
  @java.lang.Override
  public long getTeamCustScore() {
    return teamCustScore_;
  }
  /**
   * <code>optional int64 team_cust_score = 9;</code>
   */
  private void setTeamCustScore(long value) {
    
    teamCustScore_ = value;
  }
  /**
   * <code>optional int64 team_cust_score = 9;</code>
   */
  private void clearTeamCustScore() {
    
    teamCustScore_ = 0L;
  }

  /**
   * Field numbers 10 to 15 still fit a one-byte tag, because 15 << 3 is 120, which is below 128.
   */
  public static final int TEAM_MAIN_HALF_SCORE_FIELD_NUMBER = 10;
  private long teamMainHalfScore_;
  /**
   * <code>optional int64 team_main_half_score = 10;</code>
   */
  @java.lang.Override
  public long getTeamMainHalfScore() {
    return teamMainHalfScore_;
  }
  /**
   * <code>optional int64 team_main_half_score = 10;</code>
   */
  private void setTeamMainHalfScore(long value) {
    
    teamMainHalfScore_ = value;
  }
  /**
   * <code>optional int64 team_main_half_score = 10;</code>
   */
  private void clearTeamMainHalfScore() {
    
    teamMainHalfScore_ = 0L;
  }

  public static final int TEAM_CUST_HALF_SCORE_FIELD_NUMBER = 11;
  private long teamCustHalfScore_;
  /**
   * <code>optional int64 team_cust_half_score = 11;</code>
   */
  @java.lang.Override
  public long getTeamCustHalfScore() {
    return teamCustHalfScore_;
  }
  /**
   * <code>optional int64 team_cust_half_score = 11;</code>
   */
  private void setTeamCustHalfScore(long value) {
    
    teamCustHalfScore_ = value;
  }
  /**
   * <code>optional int64 team_cust_half_score = 11;</code>
   */
  private void clearTeamCustHalfScore() {
    
    teamCustHalfScore_ = 0L;
  }

  public static final int EVENT_STATUS_RESULT_FIELD_NUMBER = 12;
  private long eventStatusResult_;
  /**
   * <code>optional int64 event_status_result = 12;</code>
   */
  @java.lang.Override
  public long getEventStatusResult() {
    return eventStatusResult_;
  }
  /**
   * <code>optional int64 event_status_result = 12;</code>
   */
  private void setEventStatusResult(long value) {
    
    eventStatusResult_ = value;
  }
  /**
   * <code>optional int64 event_status_result = 12;</code>
   */
  private void clearEventStatusResult() {
    
    eventStatusResult_ = 0L;
  }

  public static final int EVENT_STATUS_ID_FIELD_NUMBER = 13;
  private long eventStatusId_;
  /**
   * <code>optional int64 event_status_id = 13;</code>
   */
  @java.lang.Override
  public long getEventStatusId() {
    return eventStatusId_;
  }
  /**
   * <code>optional int64 event_status_id = 13;</code>
   */
  private void setEventStatusId(long value) {
    
    eventStatusId_ = value;
  }
  /**
   * <code>optional int64 event_status_id = 13;</code>
   */
  private void clearEventStatusId() {
    
    eventStatusId_ = 0L;
  }

  /**
   * Field 14 is the largest number here whose int64 tag, 112, needs only one byte. Fields 16 and
   * above need two-byte tags.
   */
  public static final int CURRENT_TIME_FIELD_NUMBER = 14;
  private long currentTime_;
  /**
   * <code>optional int64 current_time = 14;</code>
   */
  @java.lang.Override
  public long getCurrentTime() {
    return currentTime_;
  }
  /**
   * <code>optional int64 current_time = 14;</code>
   */
  private void setCurrentTime(long value) {
    
    currentTime_ = value;
  }
  /**
   * <code>optional int64 current_time = 14;</code>
   */
  private void clearCurrentTime() {
    
    currentTime_ = 0L;
  }

  public static final int TIME_PLAYED_FIELD_NUMBER = 15;
  private long timePlayed_;
  /**
   * <code>optional int64 time_played = 15;</code>
   */
  @java.lang.Override
  public long getTimePlayed() {
    return timePlayed_;
  }
  /**
   * <code>optional int64 time_played = 15;</code>
   */
  private void setTimePlayed(long value) {
    
    timePlayed_ = value;
  }
  /**
   * <code>optional int64 time_played = 15;</code>
   */
  private void clearTimePlayed() {
    
    timePlayed_ = 0L;
  }

  /**
   * Field 16 is the first number whose tag, 16 << 3 = 128, needs a two-byte varint. Every field
   * from here on costs one more byte of tag than the fields before it.
   */
  public static final int TIME_REMAINING_FIELD_NUMBER = 16;
  private long timeRemaining_;
  /**
   * <code>optional int64 time_remaining = 16;</code>
   */
  @java.lang.Override
  public long getTimeRemaining() {
    return timeRemaining_;
  }
  /**
   * <code>optional int64 time_remaining = 16;</code>
   */
  private void setTimeRemaining(long value) {
    
    timeRemaining_ = value;
  }
  /**
   * <code>optional int64 time_remaining = 16;</code>
   */
  private void clearTimeRemaining() {
    
    timeRemaining_ = 0L;
  }

  public static final int TIME_RUNNING_FIELD_NUMBER = 17;
  private long timeRunning_;
  /**
   * <code>optional int64 time_running = 17;</code>
   */
  @java.lang.Override
  public long getTimeRunning() {
    return timeRunning_;
  }
  /**
   * <code>optional int64 time_running = 17;</code>
   */
  private void setTimeRunning(long value) {
    
    timeRunning_ = value;
  }
  /**
   * <code>optional int64 time_running = 17;</code>
   */
  private void clearTimeRunning() {
    
    timeRunning_ = 0L;
  }

  public static final int TIME_UPDATE_FIELD_NUMBER = 18;
  private long timeUpdate_;
  /**
   * <code>optional int64 time_update = 18;</code>
   */
  @java.lang.Override
  public long getTimeUpdate() {
    return timeUpdate_;
  }
  /**
   * <code>optional int64 time_update = 18;</code>
   */
  private void setTimeUpdate(long value) {
    
    timeUpdate_ = value;
  }
  /**
   * <code>optional int64 time_update = 18;</code>
   */
  private void clearTimeUpdate() {
    
    timeUpdate_ = 0L;
  }

  /**
   * Every path shown here assigns a non-null string: the constructor sets "", setReason rejects
   * null, setReasonBytes and the parser assign decoded strings, and clearReason copies the
   * default. writeTo relies on this when it calls reason_.isEmpty().
   */
  public static final int REASON_FIELD_NUMBER = 19;
  private String reason_;
  /**
   * <code>optional string reason = 19;</code>
   */
  @java.lang.Override
  public String getReason() {
    return reason_;
  }
  /**
   * <code>optional string reason = 19;</code>
   */
  @java.lang.Override
  public ByteString
      getReasonBytes() {
    // Encodes the String as UTF-8 on each call and returns a new ByteString. The message keeps no
    // cached bytes for this field, so repeated calls repeat the encoding.
    return ByteString.copyFromUtf8(reason_);
  }
  /**
   * <code>optional string reason = 19;</code>
   */
  private void setReason(
      String value) {
    // Rejecting null here keeps the field non-null before it is stored. A failed call leaves the
    // previous value in place.
    if (value == null) {
    throw new NullPointerException();
  }
  
    reason_ = value;
  }
  /**
   * <code>optional string reason = 19;</code>
   */
  private void clearReason() {
    
    // The default instance's reason is the "" set by its constructor, so clearing makes the field
    // empty and writeTo leaves it out.
    reason_ = getDefaultInstance().getReason();
  }
  /**
   * <code>optional string reason = 19;</code>
   */
  private void setReasonBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // checkByteStringIsUtf8 throws IllegalArgumentException on bytes that are not valid UTF-8. It
  // runs before assignment, so a bad input leaves reason_ unchanged, and stored text always
  // matches what the parser would accept.
  checkByteStringIsUtf8(value);
    reason_ = value.toStringUtf8();
  }

  public static final int CORNER_FIELD_NUMBER = 20;
  /**
   * Follows the same non-null, empty-means-absent rules as reason_, under field 20 and tag 162.
   */
  private String corner_;
  /**
   * <code>optional string corner = 20;</code>
   */
  @java.lang.Override
  public String getCorner() {
    return corner_;
  }
  /**
   * <code>optional string corner = 20;</code>
   */
  @java.lang.Override
  public ByteString
      getCornerBytes() {
    // Each call returns a fresh UTF-8 encoding, as getReasonBytes does.
    return ByteString.copyFromUtf8(corner_);
  }
  /**
   * <code>optional string corner = 20;</code>
   */
  private void setCorner(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    corner_ = value;
  }
  /**
   * <code>optional string corner = 20;</code>
   */
  private void clearCorner() {
    
    // Restores the default instance's corner value, which is "", so the field drops out of the
    // serialized form.
    corner_ = getDefaultInstance().getCorner();
  }
  /**
   * <code>optional string corner = 20;</code>
   */
  private void setCornerBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Validation comes before assignment, so bytes that are not valid UTF-8 throw and corner_ keeps
  // its earlier text.
  checkByteStringIsUtf8(value);
    corner_ = value.toStringUtf8();
  }

  public static final int YELLOW_FIELD_NUMBER = 21;
  /**
   * Field 21, tag 170 (21 << 3 | 2). An empty string is not written and parses back as empty.
   */
  private String yellow_;
  /**
   * <code>optional string yellow = 21;</code>
   */
  @java.lang.Override
  public String getYellow() {
    return yellow_;
  }
  /**
   * <code>optional string yellow = 21;</code>
   */
  @java.lang.Override
  public ByteString
      getYellowBytes() {
    return ByteString.copyFromUtf8(yellow_);
  }
  /**
   * <code>optional string yellow = 21;</code>
   */
  private void setYellow(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    yellow_ = value;
  }
  /**
   * <code>optional string yellow = 21;</code>
   */
  private void clearYellow() {
    
    // Copies the default's yellow value, the empty string set in the private constructor.
    yellow_ = getDefaultInstance().getYellow();
  }
  /**
   * <code>optional string yellow = 21;</code>
   */
  private void setYellowBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    yellow_ = value.toStringUtf8();
  }

  public static final int RED_FIELD_NUMBER = 22;
  /**
   * Field 22, tag 178. It follows the same string rules as reason_ and is written last among the
   * four strings.
   */
  private String red_;
  /**
   * <code>optional string red = 22;</code>
   */
  @java.lang.Override
  public String getRed() {
    return red_;
  }
  /**
   * <code>optional string red = 22;</code>
   */
  @java.lang.Override
  public ByteString
      getRedBytes() {
    return ByteString.copyFromUtf8(red_);
  }
  /**
   * <code>optional string red = 22;</code>
   */
  private void setRed(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    red_ = value;
  }
  /**
   * <code>optional string red = 22;</code>
   */
  private void clearRed() {
    
    red_ = getDefaultInstance().getRed();
  }
  /**
   * <code>optional string red = 22;</code>
   */
  private void setRedBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
    // Stored only after the UTF-8 check passes. The decoded text then round-trips to the same
    // bytes when written.
    red_ = value.toStringUtf8();
  }

  /**
   * Field 24 is a nested message with wire type 2, so its tag is 24 << 3 | 2 = 194, which needs
   * two varint bytes.
   */
  public static final int SCORES_FIELD_NUMBER = 24;
  /**
   * Unlike the scalar fields, presence is tracked by null. writeTo emits field 24 whenever this is
   * non-null, even for an empty Scores. An empty one costs three bytes: two of tag and one
   * zero-length byte.
   */
  private Scores scores_;
  /**
   * <code>optional Scores scores = 24;</code>
   */
  @java.lang.Override
  public boolean hasScores() {
    // This is the only way to tell an absent scores field from one set to an empty Scores, since
    // getScores returns a usable object in both cases.
    return scores_ != null;
  }
  /**
   * <code>optional Scores scores = 24;</code>
   */
  @java.lang.Override
  public Scores getScores() {
    // Never returns null. When nothing is set, callers get the shared default Scores, which reads
    // as all defaults and must not be used as a sign of presence.
    return scores_ == null ? Scores.getDefaultInstance() : scores_;
  }
  /**
   * <code>optional Scores scores = 24;</code>
   */
  private void setScores(Scores value) {
    if (value == null) {
      throw new NullPointerException();
    }

    // Stores the reference given. Setting any Scores, even an empty one, makes hasScores true and
    // puts field 24 on the wire.
    scores_ = value;
    
  }
  /**
   * <code>optional Scores scores = 24;</code>
   */
  private void setScores(
      Scores.Builder builderForValue) {
    // The builder is built at this call, so scores_ holds a finished message built from
    // builderForValue.
    scores_ = builderForValue.build();
  }
  /**
   * <code>optional Scores scores = 24;</code>
   */
  private void mergeScores(Scores value) {
    // When a real Scores is already stored, it becomes the base: a builder copies it, value is
    // merged on top, and buildPartial returns the result without an initialization check. When
    // nothing or only the shared default is stored, there is nothing to keep, so value replaces
    // it. For example, stored {a} merged with {b} gives {a, b}, with value's entries winning where
    // both set the same field.
    if (scores_ != null &&
        scores_ != Scores.getDefaultInstance()) {
      scores_ =
        Scores.newBuilder(scores_).mergeFrom(value).buildPartial();
    } else {
      scores_ = value;
    }
    
  }
  /**
   * <code>optional Scores scores = 24;</code>
   */
  private void clearScores() {  scores_ = null;
    
  }

  /**
   * Repeated field 25 has wire type 2, so each element is written under tag 202 (25 << 3 | 2).
   */
  public static final int ODDS_FIELD_NUMBER = 25;
  /**
   * A ProtobufList reports whether it can be changed. It begins as the shared empty list and is
   * frozen in MAKE_IMMUTABLE, so every change path first calls ensureOddsIsMutable or copies in
   * place.
   */
  private Internal.ProtobufList<InstantScoreOdds> odds_;
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  @java.lang.Override
  public List<InstantScoreOdds> getOddsList() {
    // Returns the internal list itself, with no wrapper. Once the message is built the list is
    // frozen, so attempts to change it through this view throw instead of altering the message.
    return odds_;
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  public List<? extends InstantScoreOddsOrBuilder>
      getOddsOrBuilderList() {
    // Hands back the same list object as getOddsList, typed as OrBuilder elements. Stored elements
    // are built messages, which satisfy that interface.
    return odds_;
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  @java.lang.Override
  public int getOddsCount() {
    // Returns 0 for a message with no odds, including the default instance.
    return odds_.size();
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  @java.lang.Override
  public InstantScoreOdds getOdds(int index) {
    // Valid indexes run from 0 to getOddsCount() - 1. Any other index throws from the list's get.
    return odds_.get(index);
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  public InstantScoreOddsOrBuilder getOddsOrBuilder(
      int index) {
    return odds_.get(index);
  }
  /**
   * Copies only when the current list is frozen. A run of changes on one working instance copies
   * once, and later calls reuse the modifiable list.
   */
  private void ensureOddsIsMutable() {
    if (!odds_.isModifiable()) {
      odds_ =
          GeneratedMessageLite.mutableCopy(odds_);
     }
  }

  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void setOdds(
      int index, InstantScoreOdds value) {
    // The null check runs before the copy, so a rejected call neither copies nor changes odds_.
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOddsIsMutable();
    // Replaces the element at index without changing the count. An index at or past the size
    // throws.
    odds_.set(index, value);
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void setOdds(
      int index, InstantScoreOdds.Builder builderForValue) {
    ensureOddsIsMutable();
    // The element is built from builderForValue at this call and then stored at index, replacing
    // what was there.
    odds_.set(index, builderForValue.build());
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void addOdds(InstantScoreOdds value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOddsIsMutable();
    // Appends at the end. writeTo emits elements in list order, each as its own field 25 record,
    // so this order survives a round trip.
    odds_.add(value);
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void addOdds(
      int index, InstantScoreOdds value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensureOddsIsMutable();
    // Inserts before the element now at index and shifts later ones up by one. An index equal to
    // the size appends.
    odds_.add(index, value);
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void addOdds(
      InstantScoreOdds.Builder builderForValue) {
    ensureOddsIsMutable();
    // Builds the element now and appends the result. Each call adds exactly one element.
    odds_.add(builderForValue.build());
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void addOdds(
      int index, InstantScoreOdds.Builder builderForValue) {
    ensureOddsIsMutable();
    // Builds, then inserts at index, with the same index rules as addOdds(int, InstantScoreOdds).
    odds_.add(index, builderForValue.build());
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void addAllOdds(
      Iterable<? extends InstantScoreOdds> values) {
    ensureOddsIsMutable();
    // Delegates to AbstractMessageLite.addAll, which appends the elements of values in iteration
    // order to the list just made mutable.
    AbstractMessageLite.addAll(
        values, odds_);
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void clearOdds() {
    // Swaps in the shared empty frozen list instead of clearing in place. The next add goes
    // through ensureOddsIsMutable and gets a fresh copy.
    odds_ = emptyProtobufList();
  }
  /**
   * <code>repeated InstantScoreOdds odds = 25;</code>
   */
  private void removeOdds(int index) {
    ensureOddsIsMutable();
    // Removes one element and shifts the later ones down by one. An index outside 0 to size - 1
    // throws.
    odds_.remove(index);
  }

  /**
   * Field 26 gives tag 208, two varint bytes on the wire. This is the first int64 written after
   * the odds records.
   */
  public static final int IS_SHOW_FIELD_NUMBER = 26;
  /**
   * Holds any long, not just 0 or 1. As with the other int64 fields, 0 is omitted from the output.
   */
  private long isShow_;
  /**
   * <code>optional int64 is_show = 26;</code>
   */
  @java.lang.Override
  public long getIsShow() {
    return isShow_;
  }
  /**
   * <code>optional int64 is_show = 26;</code>
   */
  private void setIsShow(long value) {
    
    isShow_ = value;
  }
  /**
   * <code>optional int64 is_show = 26;</code>
   */
  private void clearIsShow() {
    
    isShow_ = 0L;
  }

  /**
   * Field 27, tag 216. Zero is omitted when writing and restored as the default when parsing.
   */
  public static final int IS_VISIBLE_FIELD_NUMBER = 27;
  private long isVisible_;
  /**
   * <code>optional int64 is_visible = 27;</code>
   */
  @java.lang.Override
  public long getIsVisible() {
    return isVisible_;
  }
  /**
   * <code>optional int64 is_visible = 27;</code>
   */
  private void setIsVisible(long value) {
    
    isVisible_ = value;
  }
  /**
   * <code>optional int64 is_visible = 27;</code>
   */
  private void clearIsVisible() {
    
    isVisible_ = 0L;
  }

  public static final int ATM_FIELD_NUMBER = 28;
  /**
   * Field 28 maps to tag 224. Zero means absent under the same rule as the other int64 fields.
   */
  private long atm_;
  /**
   * <pre>
   * 点到点时间
   * </pre>
   *
   * <code>optional int64 atm = 28;</code>
   */
  @java.lang.Override
  public long getAtm() {
    return atm_;
  }
  /**
   * <pre>
   * 点到点时间
   * </pre>
   *
   * <code>optional int64 atm = 28;</code>
   */
  private void setAtm(long value) {
    
    atm_ = value;
  }
  /**
   * <pre>
   * 点到点时间
   * </pre>
   *
   * <code>optional int64 atm = 28;</code>
   */
  private void clearAtm() {
    
    atm_ = 0L;
  }

  /**
   * Field 29, tag 232, is the highest field number this class reads or writes. Larger numbers are
   * skipped when parsing.
   */
  public static final int DEL_FIELD_NUMBER = 29;
  private long del_;
  /**
   * <code>optional int64 del = 29;</code>
   */
  @java.lang.Override
  public long getDel() {
    return del_;
  }
  /**
   * <code>optional int64 del = 29;</code>
   */
  private void setDel(long value) {
    
    del_ = value;
  }
  /**
   * <code>optional int64 del = 29;</code>
   */
  private void clearDel() {
    
    del_ = 0L;
  }

  /**
   * Writes fields in ascending number order, with the same skip tests that getSerializedSize
   * applies. The two methods must agree field by field, or output sized from getSerializedSize
   * will not match the bytes written here.
   */
  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Reads the field once into a local, so the value tested against zero is the one written.
    long sportId__ = sportId_;
    if (sportId__ != 0L) {
      // Example: sportId 1 is written as tag 8 followed by varint 1, the two bytes 0x08 0x01.
      output.writeInt64(1, sportId__);
    }
    long id__ = id_;
    if (id__ != 0L) {
      output.writeInt64(2, id__);
    }
    long teamMainId__ = teamMainId_;
    if (teamMainId__ != 0L) {
      output.writeInt64(3, teamMainId__);
    }
    long teamCustId__ = teamCustId_;
    if (teamCustId__ != 0L) {
      output.writeInt64(5, teamCustId__);
    }
    long startTime__ = startTime_;
    if (startTime__ != 0L) {
      output.writeInt64(7, startTime__);
    }
    long teamMainScore__ = teamMainScore_;
    if (teamMainScore__ != 0L) {
      output.writeInt64(8, teamMainScore__);
    }
    long teamCustScore__ = teamCustScore_;
    if (teamCustScore__ != 0L) {
      output.writeInt64(9, teamCustScore__);
    }
    long teamMainHalfScore__ = teamMainHalfScore_;
    if (teamMainHalfScore__ != 0L) {
      output.writeInt64(10, teamMainHalfScore__);
    }
    long teamCustHalfScore__ = teamCustHalfScore_;
    if (teamCustHalfScore__ != 0L) {
      output.writeInt64(11, teamCustHalfScore__);
    }
    long eventStatusResult__ = eventStatusResult_;
    if (eventStatusResult__ != 0L) {
      output.writeInt64(12, eventStatusResult__);
    }
    long eventStatusId__ = eventStatusId_;
    if (eventStatusId__ != 0L) {
      output.writeInt64(13, eventStatusId__);
    }
    long currentTime__ = currentTime_;
    if (currentTime__ != 0L) {
      output.writeInt64(14, currentTime__);
    }
    long timePlayed__ = timePlayed_;
    if (timePlayed__ != 0L) {
      output.writeInt64(15, timePlayed__);
    }
    long timeRemaining__ = timeRemaining_;
    if (timeRemaining__ != 0L) {
      output.writeInt64(16, timeRemaining__);
    }
    long timeRunning__ = timeRunning_;
    if (timeRunning__ != 0L) {
      output.writeInt64(17, timeRunning__);
    }
    long timeUpdate__ = timeUpdate_;
    if (timeUpdate__ != 0L) {
      output.writeInt64(18, timeUpdate__);
    }
    // Skips the empty string, so a cleared or never-set reason adds no bytes. A one-character
    // reason "a" writes tag 154 as two bytes, a length byte of 1, and one data byte.
    if (!reason_.isEmpty()) {
      output.writeString(19, getReason());
    }
    if (!corner_.isEmpty()) {
      output.writeString(20, getCorner());
    }
    if (!yellow_.isEmpty()) {
      output.writeString(21, getYellow());
    }
    if (!red_.isEmpty()) {
      output.writeString(22, getRed());
    }
    if (scores_ != null) {
      // getScores cannot return the shared default here, because scores_ was just checked.
      // writeMessage writes tag 194, a length prefix taken from the nested message's size, then
      // the nested bytes.
      output.writeMessage(24, getScores());
    }
    // Each element gets its own tagged, length-prefixed record, so two odds produce two tag-202
    // records and an empty list produces nothing.
    for (int i = 0; i < odds_.size(); i++) {
      output.writeMessage(25, odds_.get(i));
    }
    long isShow__ = isShow_;
    if (isShow__ != 0L) {
      // Example: isShow 1 is written as 0xD0 0x01 0x01, a two-byte tag for 208 followed by the
      // value byte.
      output.writeInt64(26, isShow__);
    }
    long isVisible__ = isVisible_;
    if (isVisible__ != 0L) {
      output.writeInt64(27, isVisible__);
    }
    long atm__ = atm_;
    if (atm__ != 0L) {
      output.writeInt64(28, atm__);
    }
    long del__ = del_;
    if (del__ != 0L) {
      output.writeInt64(29, del__);
    }
  }

  @java.lang.Override
  public int getSerializedSize() {
    // A cached value of -1 means the size has not been computed yet. After the first full pass,
    // the stored total is returned on later calls without walking the fields again.
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    // Each branch below mirrors a branch in writeTo and adds nothing for the same default values
    // that writeTo skips.
    size = 0;
    long sportId__ = sportId_;
    if (sportId__ != 0L) {
      // Example: sportId 1 costs computeInt64Size(1, 1) = 1 tag byte + 1 value byte = 2. A value
      // of -1 costs 1 + 10 = 11, since negative int64 values always use ten varint bytes.
      size += CodedOutputStream
        .computeInt64Size(1, sportId__);
    }
    long id__ = id_;
    if (id__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(2, id__);
    }
    long teamMainId__ = teamMainId_;
    if (teamMainId__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(3, teamMainId__);
    }
    long teamCustId__ = teamCustId_;
    if (teamCustId__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(5, teamCustId__);
    }
    long startTime__ = startTime_;
    if (startTime__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(7, startTime__);
    }
    long teamMainScore__ = teamMainScore_;
    if (teamMainScore__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(8, teamMainScore__);
    }
    long teamCustScore__ = teamCustScore_;
    if (teamCustScore__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(9, teamCustScore__);
    }
    long teamMainHalfScore__ = teamMainHalfScore_;
    if (teamMainHalfScore__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(10, teamMainHalfScore__);
    }
    long teamCustHalfScore__ = teamCustHalfScore_;
    if (teamCustHalfScore__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(11, teamCustHalfScore__);
    }
    long eventStatusResult__ = eventStatusResult_;
    if (eventStatusResult__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(12, eventStatusResult__);
    }
    long eventStatusId__ = eventStatusId_;
    if (eventStatusId__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(13, eventStatusId__);
    }
    long currentTime__ = currentTime_;
    if (currentTime__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(14, currentTime__);
    }
    long timePlayed__ = timePlayed_;
    if (timePlayed__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(15, timePlayed__);
    }
    long timeRemaining__ = timeRemaining_;
    if (timeRemaining__ != 0L) {
      // Example: timeRemaining 300 costs 2 tag bytes + 2 value bytes = 4, because 300 needs two
      // seven-bit groups.
      size += CodedOutputStream
        .computeInt64Size(16, timeRemaining__);
    }
    long timeRunning__ = timeRunning_;
    if (timeRunning__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(17, timeRunning__);
    }
    long timeUpdate__ = timeUpdate_;
    if (timeUpdate__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(18, timeUpdate__);
    }
    if (!reason_.isEmpty()) {
      // Size is tag bytes, plus the varint length, plus the UTF-8 byte count. For reason "abc"
      // that is 2 + 1 + 3 = 6. Characters outside ASCII take more than one UTF-8 byte each, so the
      // count can exceed the string's length.
      size += CodedOutputStream
        .computeStringSize(19, getReason());
    }
    if (!corner_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(20, getCorner());
    }
    if (!yellow_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(21, getYellow());
    }
    if (!red_.isEmpty()) {
      size += CodedOutputStream
        .computeStringSize(22, getRed());
    }
    if (scores_ != null) {
      // Counts the two-byte tag, the length prefix and the nested message's own serialized size.
      // An empty Scores still adds 3 bytes.
      size += CodedOutputStream
        .computeMessageSize(24, getScores());
    }
    // Adds one tag, length and body per element. An empty list adds 0 to the total.
    for (int i = 0; i < odds_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(25, odds_.get(i));
    }
    long isShow__ = isShow_;
    if (isShow__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(26, isShow__);
    }
    long isVisible__ = isVisible_;
    if (isVisible__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(27, isVisible__);
    }
    long atm__ = atm_;
    if (atm__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(28, atm__);
    }
    long del__ = del_;
    if (del__ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(29, del__);
    }
    // Stores the total before returning, so the early return at the top serves every later call.
    memoizedSerializedSize = size;
    return size;
  }

  /**
   * DEFAULT_INSTANCE supplies the parser. Malformed input, or string fields with bytes that are
   * not valid UTF-8, end with InvalidProtocolBufferException instead of a partial result.
   */
  public static Cmd1007InstantScore parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1007InstantScore parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // The registry is passed down to the readMessage calls for the nested Scores and
    // InstantScoreOdds fields during parsing.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1007InstantScore parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Cmd1007InstantScore parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Cmd1007InstantScore parseFrom(InputStream input)
      throws IOException {
    // Reads up to the end of the stream and treats all of it as one message. To read several
    // messages from one stream, use parseDelimitedFrom.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1007InstantScore parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Cmd1007InstantScore parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so consecutive messages can
    // share one stream. It returns null when the stream is already at its end.
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Cmd1007InstantScore parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
  throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Cmd1007InstantScore parseFrom(
      CodedInputStream input)
      throws IOException {
    // Reads from the stream's current position until its end or its active limit. Tag 0 marks the
    // end in MERGE_FROM_STREAM.
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Cmd1007InstantScore parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    // Starts from the default instance, so every field begins at 0, "", an absent scores field or
    // an empty odds list.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(Cmd1007InstantScore prototype) {
    // mergeFrom lays the prototype's non-default values onto an empty builder. The odds elements
    // are appended to an empty list, so their order carries over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  /**
   * Holds a working message instance and exposes public setters that the message itself keeps
   * private. Every mutating method calls copyOnWrite before changing the instance, so a message
   * already returned by build is not affected by later builder calls. Getters read the instance
   * directly.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Cmd1007InstantScore, Builder> implements
      Cmd1007InstantScoreOrBuilder {
    // Construct using com.eldebex.protos.Cmd1007InstantScore.newBuilder()
    private Builder() {
      // The base class takes the default instance as its starting point and gets its working copy
      // from it.
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>optional int64 sport_id = 1;</code>
     */
    @java.lang.Override
    public long getSportId() {
      // Reads straight from the working instance, so it reflects every change made through this
      // builder so far.
      return instance.getSportId();
    }
    /**
     * <code>optional int64 sport_id = 1;</code>
     */
    public Builder setSportId(long value) {
      // copyOnWrite must come first. Without it, a setter called after build() would change the
      // message that build already returned.
      copyOnWrite();
      instance.setSportId(value);
      return this;
    }
    /**
     * <code>optional int64 sport_id = 1;</code>
     */
    public Builder clearSportId() {
      copyOnWrite();
      // Resets the field to 0 in the working copy only. Messages built earlier keep their value.
      instance.clearSportId();
      return this;
    }

    /**
     * <code>optional int64 id = 2;</code>
     */
    @java.lang.Override
    public long getId() {
      return instance.getId();
    }
    /**
     * <code>optional int64 id = 2;</code>
     */
    public Builder setId(long value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <code>optional int64 id = 2;</code>
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <code>optional int64 team_main_id = 3;</code>
     */
    @java.lang.Override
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
     * <code>optional int64 team_cust_id = 5;</code>
     */
    @java.lang.Override
    public long getTeamCustId() {
      return instance.getTeamCustId();
    }
    /**
     * <code>optional int64 team_cust_id = 5;</code>
     */
    public Builder setTeamCustId(long value) {
      copyOnWrite();
      instance.setTeamCustId(value);
      return this;
    }
    /**
     * <code>optional int64 team_cust_id = 5;</code>
     */
    public Builder clearTeamCustId() {
      copyOnWrite();
      instance.clearTeamCustId();
      return this;
    }

    /**
     * <code>optional int64 start_time = 7;</code>
     */
    @java.lang.Override
    public long getStartTime() {
      return instance.getStartTime();
    }
    /**
     * <code>optional int64 start_time = 7;</code>
     */
    public Builder setStartTime(long value) {
      copyOnWrite();
      instance.setStartTime(value);
      return this;
    }
    /**
     * <code>optional int64 start_time = 7;</code>
     */
    public Builder clearStartTime() {
      copyOnWrite();
      instance.clearStartTime();
      return this;
    }

    /**
     * <code>optional int64 team_main_score = 8;</code>
     */
    @java.lang.Override
    public long getTeamMainScore() {
      return instance.getTeamMainScore();
    }
    /**
     * <code>optional int64 team_main_score = 8;</code>
     */
    public Builder setTeamMainScore(long value) {
      copyOnWrite();
      instance.setTeamMainScore(value);
      return this;
    }
    /**
     * <code>optional int64 team_main_score = 8;</code>
     */
    public Builder clearTeamMainScore() {
      copyOnWrite();
      instance.clearTeamMainScore();
      return this;
    }

    /**
     * <code>optional int64 team_cust_score = 9;</code>
     */
    @java.lang.Override
    public long getTeamCustScore() {
      return instance.getTeamCustScore();
    }
    /**
     * <code>optional int64 team_cust_score = 9;</code>
     */
    public Builder setTeamCustScore(long value) {
      copyOnWrite();
      instance.setTeamCustScore(value);
      return this;
    }
    /**
     * <code>optional int64 team_cust_score = 9;</code>
     */
    public Builder clearTeamCustScore() {
      copyOnWrite();
      instance.clearTeamCustScore();
      return this;
    }

    /**
     * <code>optional int64 team_main_half_score = 10;</code>
     */
    @java.lang.Override
    public long getTeamMainHalfScore() {
      return instance.getTeamMainHalfScore();
    }
    /**
     * <code>optional int64 team_main_half_score = 10;</code>
     */
    public Builder setTeamMainHalfScore(long value) {
      copyOnWrite();
      instance.setTeamMainHalfScore(value);
      return this;
    }
    /**
     * <code>optional int64 team_main_half_score = 10;</code>
     */
    public Builder clearTeamMainHalfScore() {
      copyOnWrite();
      instance.clearTeamMainHalfScore();
      return this;
    }

    /**
     * <code>optional int64 team_cust_half_score = 11;</code>
     */
    @java.lang.Override
    public long getTeamCustHalfScore() {
      return instance.getTeamCustHalfScore();
    }
    /**
     * <code>optional int64 team_cust_half_score = 11;</code>
     */
    public Builder setTeamCustHalfScore(long value) {
      copyOnWrite();
      instance.setTeamCustHalfScore(value);
      return this;
    }
    /**
     * <code>optional int64 team_cust_half_score = 11;</code>
     */
    public Builder clearTeamCustHalfScore() {
      copyOnWrite();
      instance.clearTeamCustHalfScore();
      return this;
    }

    /**
     * <code>optional int64 event_status_result = 12;</code>
     */
    @java.lang.Override
    public long getEventStatusResult() {
      return instance.getEventStatusResult();
    }
    /**
     * <code>optional int64 event_status_result = 12;</code>
     */
    public Builder setEventStatusResult(long value) {
      copyOnWrite();
      instance.setEventStatusResult(value);
      return this;
    }
    /**
     * <code>optional int64 event_status_result = 12;</code>
     */
    public Builder clearEventStatusResult() {
      copyOnWrite();
      instance.clearEventStatusResult();
      return this;
    }

    /**
     * <code>optional int64 event_status_id = 13;</code>
     */
    @java.lang.Override
    public long getEventStatusId() {
      return instance.getEventStatusId();
    }
    /**
     * <code>optional int64 event_status_id = 13;</code>
     */
    public Builder setEventStatusId(long value) {
      copyOnWrite();
      instance.setEventStatusId(value);
      return this;
    }
    /**
     * <code>optional int64 event_status_id = 13;</code>
     */
    public Builder clearEventStatusId() {
      copyOnWrite();
      instance.clearEventStatusId();
      return this;
    }

    /**
     * <code>optional int64 current_time = 14;</code>
     */
    @java.lang.Override
    public long getCurrentTime() {
      return instance.getCurrentTime();
    }
    /**
     * <code>optional int64 current_time = 14;</code>
     */
    public Builder setCurrentTime(long value) {
      copyOnWrite();
      instance.setCurrentTime(value);
      return this;
    }
    /**
     * <code>optional int64 current_time = 14;</code>
     */
    public Builder clearCurrentTime() {
      copyOnWrite();
      instance.clearCurrentTime();
      return this;
    }

    /**
     * <code>optional int64 time_played = 15;</code>
     */
    @java.lang.Override
    public long getTimePlayed() {
      return instance.getTimePlayed();
    }
    /**
     * <code>optional int64 time_played = 15;</code>
     */
    public Builder setTimePlayed(long value) {
      copyOnWrite();
      instance.setTimePlayed(value);
      return this;
    }
    /**
     * <code>optional int64 time_played = 15;</code>
     */
    public Builder clearTimePlayed() {
      copyOnWrite();
      instance.clearTimePlayed();
      return this;
    }

    /**
     * <code>optional int64 time_remaining = 16;</code>
     */
    @java.lang.Override
    public long getTimeRemaining() {
      return instance.getTimeRemaining();
    }
    /**
     * <code>optional int64 time_remaining = 16;</code>
     */
    public Builder setTimeRemaining(long value) {
      copyOnWrite();
      instance.setTimeRemaining(value);
      return this;
    }
    /**
     * <code>optional int64 time_remaining = 16;</code>
     */
    public Builder clearTimeRemaining() {
      copyOnWrite();
      instance.clearTimeRemaining();
      return this;
    }

    /**
     * <code>optional int64 time_running = 17;</code>
     */
    @java.lang.Override
    public long getTimeRunning() {
      return instance.getTimeRunning();
    }
    /**
     * <code>optional int64 time_running = 17;</code>
     */
    public Builder setTimeRunning(long value) {
      copyOnWrite();
      instance.setTimeRunning(value);
      return this;
    }
    /**
     * <code>optional int64 time_running = 17;</code>
     */
    public Builder clearTimeRunning() {
      copyOnWrite();
      instance.clearTimeRunning();
      return this;
    }

    /**
     * <code>optional int64 time_update = 18;</code>
     */
    @java.lang.Override
    public long getTimeUpdate() {
      return instance.getTimeUpdate();
    }
    /**
     * <code>optional int64 time_update = 18;</code>
     */
    public Builder setTimeUpdate(long value) {
      copyOnWrite();
      instance.setTimeUpdate(value);
      return this;
    }
    /**
     * <code>optional int64 time_update = 18;</code>
     */
    public Builder clearTimeUpdate() {
      copyOnWrite();
      instance.clearTimeUpdate();
      return this;
    }

    /**
     * <code>optional string reason = 19;</code>
     */
    @java.lang.Override
    public String getReason() {
      return instance.getReason();
    }
    /**
     * <code>optional string reason = 19;</code>
     */
    @java.lang.Override
    public ByteString
        getReasonBytes() {
      return instance.getReasonBytes();
    }
    /**
     * <code>optional string reason = 19;</code>
     */
    public Builder setReason(
        String value) {
      copyOnWrite();
      // A null value reaches instance.setReason, which throws after copyOnWrite has run. The
      // builder keeps its prior field values.
      instance.setReason(value);
      return this;
    }
    /**
     * <code>optional string reason = 19;</code>
     */
    public Builder clearReason() {
      copyOnWrite();
      instance.clearReason();
      return this;
    }
    /**
     * <code>optional string reason = 19;</code>
     */
    public Builder setReasonBytes(
        ByteString value) {
      copyOnWrite();
      // The UTF-8 check happens in the message's setReasonBytes. On invalid bytes the exception
      // leaves this builder's reason unchanged.
      instance.setReasonBytes(value);
      return this;
    }

    /**
     * <code>optional string corner = 20;</code>
     */
    @java.lang.Override
    public String getCorner() {
      return instance.getCorner();
    }
    /**
     * <code>optional string corner = 20;</code>
     */
    @java.lang.Override
    public ByteString
        getCornerBytes() {
      return instance.getCornerBytes();
    }
    /**
     * <code>optional string corner = 20;</code>
     */
    public Builder setCorner(
        String value) {
      copyOnWrite();
      instance.setCorner(value);
      return this;
    }
    /**
     * <code>optional string corner = 20;</code>
     */
    public Builder clearCorner() {
      copyOnWrite();
      instance.clearCorner();
      return this;
    }
    /**
     * <code>optional string corner = 20;</code>
     */
    public Builder setCornerBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCornerBytes(value);
      return this;
    }

    /**
     * <code>optional string yellow = 21;</code>
     */
    @java.lang.Override
    public String getYellow() {
      return instance.getYellow();
    }
    /**
     * <code>optional string yellow = 21;</code>
     */
    @java.lang.Override
    public ByteString
        getYellowBytes() {
      return instance.getYellowBytes();
    }
    /**
     * <code>optional string yellow = 21;</code>
     */
    public Builder setYellow(
        String value) {
      copyOnWrite();
      instance.setYellow(value);
      return this;
    }
    /**
     * <code>optional string yellow = 21;</code>
     */
    public Builder clearYellow() {
      copyOnWrite();
      instance.clearYellow();
      return this;
    }
    /**
     * <code>optional string yellow = 21;</code>
     */
    public Builder setYellowBytes(
        ByteString value) {
      copyOnWrite();
      instance.setYellowBytes(value);
      return this;
    }

    /**
     * <code>optional string red = 22;</code>
     */
    @java.lang.Override
    public String getRed() {
      return instance.getRed();
    }
    /**
     * <code>optional string red = 22;</code>
     */
    @java.lang.Override
    public ByteString
        getRedBytes() {
      return instance.getRedBytes();
    }
    /**
     * <code>optional string red = 22;</code>
     */
    public Builder setRed(
        String value) {
      copyOnWrite();
      instance.setRed(value);
      return this;
    }
    /**
     * <code>optional string red = 22;</code>
     */
    public Builder clearRed() {
      copyOnWrite();
      instance.clearRed();
      return this;
    }
    /**
     * <code>optional string red = 22;</code>
     */
    public Builder setRedBytes(
        ByteString value) {
      copyOnWrite();
      instance.setRedBytes(value);
      return this;
    }

    /**
     * <code>optional Scores scores = 24;</code>
     */
    @java.lang.Override
    public boolean hasScores() {
      // True after setScores or mergeScores, and false after clearScores or for a fresh builder.
      return instance.hasScores();
    }
    /**
     * <code>optional Scores scores = 24;</code>
     */
    @java.lang.Override
    public Scores getScores() {
      return instance.getScores();
    }
    /**
     * <code>optional Scores scores = 24;</code>
     */
    public Builder setScores(Scores value) {
      copyOnWrite();
      // Null is rejected by the message's setScores, after copyOnWrite has already run.
      instance.setScores(value);
      return this;
    }
    /**
     * <code>optional Scores scores = 24;</code>
     */
    public Builder setScores(
        Scores.Builder builderForValue) {
      copyOnWrite();
      instance.setScores(builderForValue);
      return this;
    }
    /**
     * <code>optional Scores scores = 24;</code>
     */
    public Builder mergeScores(Scores value) {
      copyOnWrite();
      // Merges into the working copy's scores, or adopts value when none is stored.
      instance.mergeScores(value);
      return this;
    }
    /**
     * <code>optional Scores scores = 24;</code>
     */
    public Builder clearScores() {  copyOnWrite();
      // Sets the working copy's scores back to null, so hasScores turns false and field 24 is no
      // longer written.
      instance.clearScores();
      return this;
    }

    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    @java.lang.Override
    public List<InstantScoreOdds> getOddsList() {
      // Wraps the working list in a read-only view, so callers cannot change it directly and skip
      // copyOnWrite.
      return Collections.unmodifiableList(
          instance.getOddsList());
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    @java.lang.Override
    public int getOddsCount() {
      return instance.getOddsCount();
    }/**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    @java.lang.Override
    public InstantScoreOdds getOdds(int index) {
      return instance.getOdds(index);
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder setOdds(
        int index, InstantScoreOdds value) {
      copyOnWrite();
      // Index rules and the null check come from the message's setOdds, run after copyOnWrite.
      instance.setOdds(index, value);
      return this;
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder setOdds(
        int index, InstantScoreOdds.Builder builderForValue) {
      copyOnWrite();
      instance.setOdds(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder addOdds(InstantScoreOdds value) {
      copyOnWrite();
      // After copyOnWrite, the message's addOdds copies a frozen list before appending, so the
      // odds list of an already built message stays as it was.
      instance.addOdds(value);
      return this;
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder addOdds(
        int index, InstantScoreOdds value) {
      copyOnWrite();
      instance.addOdds(index, value);
      return this;
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder addOdds(
        InstantScoreOdds.Builder builderForValue) {
      copyOnWrite();
      instance.addOdds(builderForValue);
      return this;
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder addOdds(
        int index, InstantScoreOdds.Builder builderForValue) {
      copyOnWrite();
      instance.addOdds(index, builderForValue);
      return this;
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder addAllOdds(
        Iterable<? extends InstantScoreOdds> values) {
      copyOnWrite();
      // Appends all of values after copyOnWrite. The message method makes the list mutable first.
      instance.addAllOdds(values);
      return this;
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder clearOdds() {
      copyOnWrite();
      // Leaves the working copy with the shared empty list. Later adds copy it again.
      instance.clearOdds();
      return this;
    }
    /**
     * <code>repeated InstantScoreOdds odds = 25;</code>
     */
    public Builder removeOdds(int index) {
      copyOnWrite();
      // Removes from the working copy only. An out-of-range index throws from the list.
      instance.removeOdds(index);
      return this;
    }

    /**
     * <code>optional int64 is_show = 26;</code>
     */
    @java.lang.Override
    public long getIsShow() {
      return instance.getIsShow();
    }
    /**
     * <code>optional int64 is_show = 26;</code>
     */
    public Builder setIsShow(long value) {
      copyOnWrite();
      // Any long is accepted. A value of 0 makes the field absent on the wire.
      instance.setIsShow(value);
      return this;
    }
    /**
     * <code>optional int64 is_show = 26;</code>
     */
    public Builder clearIsShow() {
      copyOnWrite();
      instance.clearIsShow();
      return this;
    }

    /**
     * <code>optional int64 is_visible = 27;</code>
     */
    @java.lang.Override
    public long getIsVisible() {
      return instance.getIsVisible();
    }
    /**
     * <code>optional int64 is_visible = 27;</code>
     */
    public Builder setIsVisible(long value) {
      copyOnWrite();
      instance.setIsVisible(value);
      return this;
    }
    /**
     * <code>optional int64 is_visible = 27;</code>
     */
    public Builder clearIsVisible() {
      copyOnWrite();
      instance.clearIsVisible();
      return this;
    }

    /**
     * <pre>
     * 点到点时间
     * </pre>
     *
     * <code>optional int64 atm = 28;</code>
     */
    @java.lang.Override
    public long getAtm() {
      return instance.getAtm();
    }
    /**
     * <pre>
     * 点到点时间
     * </pre>
     *
     * <code>optional int64 atm = 28;</code>
     */
    public Builder setAtm(long value) {
      copyOnWrite();
      instance.setAtm(value);
      return this;
    }
    /**
     * <pre>
     * 点到点时间
     * </pre>
     *
     * <code>optional int64 atm = 28;</code>
     */
    public Builder clearAtm() {
      copyOnWrite();
      instance.clearAtm();
      return this;
    }

    /**
     * <code>optional int64 del = 29;</code>
     */
    @java.lang.Override
    public long getDel() {
      return instance.getDel();
    }
    /**
     * <code>optional int64 del = 29;</code>
     */
    public Builder setDel(long value) {
      copyOnWrite();
      // As with the other int64 setters, zero means the field is left out of the output.
      instance.setDel(value);
      return this;
    }
    /**
     * <code>optional int64 del = 29;</code>
     */
    public Builder clearDel() {
      copyOnWrite();
      instance.clearDel();
      return this;
    }
  }
  /**
   * The library calls this with a MethodToInvoke value to create instances and builders, freeze,
   * merge or compare, parse, and fetch the default and parser. A value with no case here reaches
   * the UnsupportedOperationException at the end.
   */
  @java.lang.Override
  @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        // A fresh mutable instance with all defaults. The builder's working copy and the parser's
        // target start from here.
        return new Cmd1007InstantScore();
      }
      case IS_INITIALIZED: {
        // Returns the same object for every call, with no field examined. Any non-null result
        // tells the caller the message is initialized.
        return DEFAULT_INSTANCE;
      }
      case MAKE_IMMUTABLE: {
        // Only the odds list needs freezing. The scalar, string and scores fields can change only
        // through private setters that the builder reaches after copyOnWrite.
        odds_.makeImmutable();
        return null;
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case VISIT: {
        // Each visit call passes presence flags (nonzero or non-empty) along with both values, and
        // the visitor returns the field's new value. Under a merge, a value present in other
        // replaces this one. For example, this sportId 5 with other 0 stays 5, and with other 7
        // becomes 7.
        Visitor visitor = (Visitor) arg0;
        Cmd1007InstantScore other = (Cmd1007InstantScore) arg1;
        sportId_ = visitor.visitLong(sportId_ != 0L, sportId_,
            other.sportId_ != 0L, other.sportId_);
        id_ = visitor.visitLong(id_ != 0L, id_,
            other.id_ != 0L, other.id_);
        teamMainId_ = visitor.visitLong(teamMainId_ != 0L, teamMainId_,
            other.teamMainId_ != 0L, other.teamMainId_);
        teamCustId_ = visitor.visitLong(teamCustId_ != 0L, teamCustId_,
            other.teamCustId_ != 0L, other.teamCustId_);
        startTime_ = visitor.visitLong(startTime_ != 0L, startTime_,
            other.startTime_ != 0L, other.startTime_);
        teamMainScore_ = visitor.visitLong(teamMainScore_ != 0L, teamMainScore_,
            other.teamMainScore_ != 0L, other.teamMainScore_);
        teamCustScore_ = visitor.visitLong(teamCustScore_ != 0L, teamCustScore_,
            other.teamCustScore_ != 0L, other.teamCustScore_);
        teamMainHalfScore_ = visitor.visitLong(teamMainHalfScore_ != 0L, teamMainHalfScore_,
            other.teamMainHalfScore_ != 0L, other.teamMainHalfScore_);
        teamCustHalfScore_ = visitor.visitLong(teamCustHalfScore_ != 0L, teamCustHalfScore_,
            other.teamCustHalfScore_ != 0L, other.teamCustHalfScore_);
        eventStatusResult_ = visitor.visitLong(eventStatusResult_ != 0L, eventStatusResult_,
            other.eventStatusResult_ != 0L, other.eventStatusResult_);
        eventStatusId_ = visitor.visitLong(eventStatusId_ != 0L, eventStatusId_,
            other.eventStatusId_ != 0L, other.eventStatusId_);
        currentTime_ = visitor.visitLong(currentTime_ != 0L, currentTime_,
            other.currentTime_ != 0L, other.currentTime_);
        timePlayed_ = visitor.visitLong(timePlayed_ != 0L, timePlayed_,
            other.timePlayed_ != 0L, other.timePlayed_);
        timeRemaining_ = visitor.visitLong(timeRemaining_ != 0L, timeRemaining_,
            other.timeRemaining_ != 0L, other.timeRemaining_);
        timeRunning_ = visitor.visitLong(timeRunning_ != 0L, timeRunning_,
            other.timeRunning_ != 0L, other.timeRunning_);
        timeUpdate_ = visitor.visitLong(timeUpdate_ != 0L, timeUpdate_,
            other.timeUpdate_ != 0L, other.timeUpdate_);
        reason_ = visitor.visitString(!reason_.isEmpty(), reason_,
            !other.reason_.isEmpty(), other.reason_);
        corner_ = visitor.visitString(!corner_.isEmpty(), corner_,
            !other.corner_.isEmpty(), other.corner_);
        yellow_ = visitor.visitString(!yellow_.isEmpty(), yellow_,
            !other.yellow_.isEmpty(), other.yellow_);
        red_ = visitor.visitString(!red_.isEmpty(), red_,
            !other.red_.isEmpty(), other.red_);
        // The visitor decides how to combine nested messages and lists. Under a merge, the scores
        // are merged and other's odds are added to this list.
        scores_ = visitor.visitMessage(scores_, other.scores_);
        odds_= visitor.visitList(odds_, other.odds_);
        isShow_ = visitor.visitLong(isShow_ != 0L, isShow_,
            other.isShow_ != 0L, other.isShow_);
        isVisible_ = visitor.visitLong(isVisible_ != 0L, isVisible_,
            other.isVisible_ != 0L, other.isVisible_);
        atm_ = visitor.visitLong(atm_ != 0L, atm_,
            other.atm_ != 0L, other.atm_);
        del_ = visitor.visitLong(del_ != 0L, del_,
            other.del_ != 0L, other.del_);
        // The presence bits are ORed only for a merge. Other visitors leave bitField0_ as it is.
        if (visitor == GeneratedMessageLite.MergeFromVisitor
            .INSTANCE) {
          bitField0_ |= other.bitField0_;
        }
        // Returns this same instance, now holding the visited values.
        return this;
      }
      case MERGE_FROM_STREAM: {
        CodedInputStream input = (CodedInputStream) arg0;
        ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
        try {
          // Loops one field at a time until the input ends or an end-group tag is skipped.
          boolean done = false;
          while (!done) {
            // readTag returns 0 at the end of the input, which case 0 turns into loop exit.
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              default: {
                // Handles every tag not listed below, including field numbers 4, 6, 23 and
                // anything above 29, as well as known numbers arriving with another wire type.
                // skipField returns false for an end-group tag, which also ends the loop. Case
                // label order does not affect matching.
                if (!input.skipField(tag)) {
                  done = true;
                }
                break;
              }
              case 8: {

                // Repeated occurrences of a scalar field overwrite one another, so the last one in
                // the stream wins.
                sportId_ = input.readInt64();
                break;
              }
              case 16: {

                id_ = input.readInt64();
                break;
              }
              case 24: {

                teamMainId_ = input.readInt64();
                break;
              }
              case 40: {

                teamCustId_ = input.readInt64();
                break;
              }
              case 56: {

                startTime_ = input.readInt64();
                break;
              }
              case 64: {

                teamMainScore_ = input.readInt64();
                break;
              }
              case 72: {

                teamCustScore_ = input.readInt64();
                break;
              }
              case 80: {

                teamMainHalfScore_ = input.readInt64();
                break;
              }
              case 88: {

                teamCustHalfScore_ = input.readInt64();
                break;
              }
              case 96: {

                eventStatusResult_ = input.readInt64();
                break;
              }
              case 104: {

                eventStatusId_ = input.readInt64();
                break;
              }
              case 112: {

                currentTime_ = input.readInt64();
                break;
              }
              case 120: {

                timePlayed_ = input.readInt64();
                break;
              }
              case 128: {

                // Field 16 uses tag 128 (16 << 3), the first tag that spans two bytes on the wire.
                timeRemaining_ = input.readInt64();
                break;
              }
              case 136: {

                timeRunning_ = input.readInt64();
                break;
              }
              case 144: {

                timeUpdate_ = input.readInt64();
                break;
              }
              case 154: {
                // readStringRequireUtf8 throws InvalidProtocolBufferException for invalid UTF-8,
                // which the catch below wraps.
                String s = input.readStringRequireUtf8();

                reason_ = s;
                break;
              }
              case 162: {
                String s = input.readStringRequireUtf8();

                corner_ = s;
                break;
              }
              case 170: {
                String s = input.readStringRequireUtf8();

                yellow_ = s;
                break;
              }
              case 178: {
                String s = input.readStringRequireUtf8();

                red_ = s;
                break;
              }
              case 194: {
                // A second field 24 record in the same stream is merged into the first instead of
                // replacing it: the existing value becomes a builder, the new one is parsed, and
                // the builder merges it on top.
                Scores.Builder subBuilder = null;
                if (scores_ != null) {
                  subBuilder = scores_.toBuilder();
                }
                scores_ = input.readMessage(Scores.parser(), extensionRegistry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(scores_);
                  scores_ = subBuilder.buildPartial();
                }

                break;
              }
              case 202: {
                // Copies the list only if it is frozen, then appends one element per field 25
                // record, in stream order.
                if (!odds_.isModifiable()) {
                  odds_ =
                      GeneratedMessageLite.mutableCopy(odds_);
                }
                odds_.add(
                    input.readMessage(InstantScoreOdds.parser(), extensionRegistry));
                break;
              }
              case 208: {

                // Tag 208 is 26 << 3 with wire type 0.
                isShow_ = input.readInt64();
                break;
              }
              case 216: {

                isVisible_ = input.readInt64();
                break;
              }
              case 224: {

                atm_ = input.readInt64();
                break;
              }
              case 232: {

                del_ = input.readInt64();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The RuntimeException wrapper is needed because dynamicMethod declares no checked
          // exceptions. setUnfinishedMessage attaches this partly filled message to the error.
          throw new RuntimeException(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          // A plain I/O failure becomes an InvalidProtocolBufferException with the same text, so
          // both failure kinds reach the caller the same way.
          throw new RuntimeException(
              new InvalidProtocolBufferException(
                  e.getMessage()).setUnfinishedMessage(this));
        }
      }
      // MERGE_FROM_STREAM has no return of its own. When its loop ends, control falls through into
      // this case, so a stream merge returns DEFAULT_INSTANCE.
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Double-checked locking: the first read is made without a lock, and when it finds null,
        // the check is repeated under the class lock. Concurrent first calls therefore store a
        // single parser.
        Parser<Cmd1007InstantScore> parser = PARSER;
        if (parser == null) {
          synchronized (Cmd1007InstantScore.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<Cmd1007InstantScore>(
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


  /**
   * Shared by parseFrom, newBuilder, getDefaultInstance and the clear methods for strings. Its
   * fields hold only defaults.
   */
  private static final Cmd1007InstantScore DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Cmd1007InstantScore();
    // makeImmutable runs the MAKE_IMMUTABLE case, freezing the empty odds list so the shared
    // default cannot gain elements.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static Cmd1007InstantScore getDefaultInstance() {
    // Returns the same object on every call. Comparing against it by reference is how mergeScores
    // recognizes a default Scores of its own kind.
    return DEFAULT_INSTANCE;
  }

  /**
   * Marked volatile so that a parser stored by one thread in GET_PARSER is seen fully built by
   * others.
   */
  private static volatile Parser<Cmd1007InstantScore> PARSER;

  public static Parser<Cmd1007InstantScore> parser() {
    // getParserForType goes through dynamicMethod's GET_PARSER case, creating the parser on first
    // use.
    return DEFAULT_INSTANCE.getParserForType();
  }
}
