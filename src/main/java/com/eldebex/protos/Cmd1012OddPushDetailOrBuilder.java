package com.eldebex.protos;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Both the message and its Builder implement this interface, so read-only code can accept either
 * without building first.
 */
public interface Cmd1012OddPushDetailOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.eldebex.protos.Cmd1012OddPushDetail)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * sport type
     * </pre>
     *
     * <code>optional int64 sportType = 1;</code>
     */
    long getSportType();

    /**
     * <pre>
     * 赛事id
     * </pre>
     *
     * <code>optional int64 matchId = 2;</code>
     */
    long getMatchId();

    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    java.util.List<oddPush>
    getOddsList();
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    oddPush getOdds(int index);
    /**
     * <pre>
     * 赔率信息
     * </pre>
     *
     * <code>repeated .com.eldebex.protos.oddPush odds = 3;</code>
     */
    int getOddsCount();
}
