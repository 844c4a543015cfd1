package com.eldebex.protos;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either.
 */
public interface Cmd1010MatchIncidentOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>optional int64 sport_type = 1;</code>
   */
  long getSportType();

  /**
   * <code>optional int64 match_id = 2;</code>
   */
  long getMatchId();

  /**
   * <code>optional int64 team_main_id = 3;</code>
   */
  long getTeamMainId();

  /**
   * <code>optional int64 team_cust_id = 6;</code>
   */
  long getTeamCustId();

  /**
   * <code>optional int64 time = 9;</code>
   */
  long getTime();

  /**
   * <code>optional int64 main_score = 10;</code>
   */
  long getMainScore();

  /**
   * <code>optional int64 cust_score = 11;</code>
   */
  long getCustScore();

  /**
   * <code>optional int64 team_event = 12;</code>
   */
  long getTeamEvent();

  /**
   * <code>optional string rate = 13;</code>
   */
  java.lang.String getRate();
  /**
   * <code>optional string rate = 13;</code>
   */
  com.google.protobuf.ByteString
      getRateBytes();
}
