package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by incidentTeam and its Builder.
 */
public interface incidentTeamOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 事件Id
     * </pre>
     *
     * <code>int64 id = 1;</code>
     */
    long getId();

    /**
     * <pre>
     * 事件发生的比赛时间
     * </pre>
     *
     * <code>string interval_time = 2;</code>
     */
    String getIntervalTime();

    /**
     * <pre>
     * 事件发生的比赛时间
     * </pre>
     *
     * <code>string interval_time = 2;</code>
     */
    ByteString
    getIntervalTimeBytes();

    /**
     * <pre>
     * 当前比分
     * </pre>
     *
     * <code>string fraction = 3;</code>
     */
    String getFraction();

    /**
     * <pre>
     * 当前比分
     * </pre>
     *
     * <code>string fraction = 3;</code>
     */
    ByteString
    getFractionBytes();

    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    List<pushIncidentDetail>
    getMainList();

    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    pushIncidentDetail getMain(int index);

    /**
     * <pre>
     * 主队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail main = 4;</code>
     */
    int getMainCount();

    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    List<pushIncidentDetail>
    getCustList();

    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    pushIncidentDetail getCust(int index);

    /**
     * <pre>
     * 客队事件
     * </pre>
     *
     * <code>repeated pushIncidentDetail cust = 5;</code>
     */
    int getCustCount();
}
