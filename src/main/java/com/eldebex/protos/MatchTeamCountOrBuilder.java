package com.eldebex.protos;

/**
 * Read-only view shared by the message and its Builder, so code that only reads can take either
 * one. Unset longs read as 0 and unset strings as "", never null.
 */
public interface MatchTeamCountOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.eldebex.protos.MatchTeamCount)
        com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>int64 match_id = 1;</code>
     */
    long getMatchId();

    /**
     * <code>int64 team_main_id = 2;</code>
     */
    long getTeamMainId();

    /**
     * <code>string team_main_name = 3;</code>
     */
    String getTeamMainName();

    /**
     * <code>string team_main_name = 3;</code>
     */
    com.google.protobuf.ByteString
    getTeamMainNameBytes();

    /**
     * <code>int64 team_cust_id = 4;</code>
     */
    long getTeamCustId();

    /**
     * <code>string team_cust_name = 5;</code>
     */
    String getTeamCustName();

    /**
     * <code>string team_cust_name = 5;</code>
     */
    com.google.protobuf.ByteString
    getTeamCustNameBytes();

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    java.util.List<Stats>
    getStatsList();

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    Stats getStats(int index);

    /**
     * <code>repeated .com.eldebex.protos.Stats stats = 6;</code>
     */
    int getStatsCount();
}
