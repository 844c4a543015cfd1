package com.eldebex.protos;

/**
 * Read access shared by the message and its Builder, so code can read either one. The repeated
 * field offers list, indexed and count access.
 */
public interface Cmd1011IncidentTeamResultOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int64 match_id = 1;</code>
   */
  long getMatchId();

  /**
   * <code>int64 sport_type = 2;</code>
   */
  long getSportType();

  /**
   * <pre>
   * 是否结束
   * </pre>
   *
   * <code>bool is_end = 3;</code>
   */
  boolean getIsEnd();

  /**
   * <pre>
   * 比赛结果
   * </pre>
   *
   * <code>string result = 4;</code>
   */
  java.lang.String getResult();
  /**
   * <pre>
   * 比赛结果
   * </pre>
   *
   * <code>string result = 4;</code>
   */
  com.google.protobuf.ByteString
      getResultBytes();

  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  java.util.List<incidentTeam> 
      getIncidentList();
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  incidentTeam getIncident(int index);
  /**
   * <pre>
   * 详细
   * </pre>
   *
   * <code>repeated incidentTeam incident = 5;</code>
   */
  int getIncidentCount();
}
