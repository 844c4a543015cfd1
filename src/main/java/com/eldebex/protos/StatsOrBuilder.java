package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by Stats and its Builder.
 */
public interface StatsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 统计项
     * </pre>
     *
     * <code>string tag_name = 1;</code>
     */
    String getTagName();

    /**
     * <pre>
     * 统计项
     * </pre>
     *
     * <code>string tag_name = 1;</code>
     */
    ByteString
    getTagNameBytes();

    /**
     * <pre>
     * 主队数据
     * </pre>
     *
     * <code>int64 main_score = 2;</code>
     */
    long getMainScore();

    /**
     * <pre>
     * 客队数据
     * </pre>
     *
     * <code>int64 away_score = 3;</code>
     */
    long getAwayScore();
}
