package com.eldebex.protos;

/**
 * Read view shared by Cmd1017ConcealMatch and its Builder. Index getters throw outside 0 to count
 * minus one, and a sport type of 0 means unset.
 */
public interface Cmd1017ConcealMatchOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @return A list containing the tournamentIds.
   */
  java.util.List<java.lang.Long> getTournamentIdsList();
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @return The count of tournamentIds.
   */
  int getTournamentIdsCount();
  /**
   * <code>repeated int64 tournament_ids = 1;</code>
   * @param index The index of the element to return.
   * @return The tournamentIds at the given index.
   */
  long getTournamentIds(int index);

  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @return A list containing the matchIds.
   */
  java.util.List<java.lang.Long> getMatchIdsList();
  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @return The count of matchIds.
   */
  int getMatchIdsCount();
  /**
   * <code>repeated int64 match_ids = 2;</code>
   * @param index The index of the element to return.
   * @return The matchIds at the given index.
   */
  long getMatchIds(int index);

  /**
   * <code>int64 sport_type = 3;</code>
   * @return The sportType.
   */
  long getSportType();
}
