package com.eldebex.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by Scores and Scores.Builder, so code can read either one the same way
 * without building.
 */
public interface ScoresOrBuilder extends
    // @@protoc_insertion_point(interface_extends:Scores)
    MessageLiteOrBuilder {

  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  java.util.List<TeamMain> 
      getTeamMainList();
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  TeamMain getTeamMain(int index);
  /**
   * <code>repeated .TeamMain team_main = 1;</code>
   */
  int getTeamMainCount();

  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  java.util.List<TeamCust> 
      getTeamCustList();
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  TeamCust getTeamCust(int index);
  /**
   * <code>repeated .TeamCust team_cust = 2;</code>
   */
  int getTeamCustCount();
}
