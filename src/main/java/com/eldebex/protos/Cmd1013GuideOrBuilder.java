package com.eldebex.protos;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only accessors shared by the message and its Builder. Code taking this type can accept
 * either.
 */
public interface Cmd1013GuideOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.eldebex.protos.Cmd1013Guide)
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 运动id
     * </pre>
     *
     * <code>int64 sport_id = 1;</code>
     *
     * @return The sportId.
     */
    long getSportId();

    /**
     * <code>int64 guide_id = 2;</code>
     *
     * @return The guideId.
     */
    long getGuideId();

    /**
     * <pre>
     *每场比赛的id
     * </pre>
     *
     * <code>int64 match_id = 3;</code>
     *
     * @return The matchId.
     */
    long getMatchId();

    /**
     * <pre>
     * 房间ID
     * </pre>
     *
     * <code>int64 room_id = 4;</code>
     *
     * @return The roomId.
     */
    long getRoomId();

    /**
     * <pre>
     * 比赛的时间
     * </pre>
     *
     * <code>int64 match_time = 5;</code>
     *
     * @return The matchTime.
     */
    long getMatchTime();

    /**
     * <pre>
     * 主队id
     * </pre>
     *
     * <code>int64 home_id = 6;</code>
     *
     * @return The homeId.
     */
    long getHomeId();

    /**
     * <pre>
     * 客队id
     * </pre>
     *
     * <code>int64 away_id = 7;</code>
     *
     * @return The awayId.
     */
    long getAwayId();

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    List<GuideItem>
    getPlaceholdersList();

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    GuideItem getPlaceholders(int index);

    /**
     * <code>repeated .com.eldebex.protos.GuideItem placeholders = 8;</code>
     */
    int getPlaceholdersCount();
}
