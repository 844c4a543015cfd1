package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by InstantScoreOdds and its Builder.
 */
public interface InstantScoreOddsOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 赔率类型
     * </pre>
     *
     * <code>int64 odds_type = 1;</code>
     */
    long getOddsType();

    /**
     * <pre>
     * 细项名称
     * </pre>
     *
     * <code>string odds_title = 2;</code>
     */
    String getOddsTitle();

    /**
     * <pre>
     * 细项名称
     * </pre>
     *
     * <code>string odds_title = 2;</code>
     */
    ByteString
    getOddsTitleBytes();

    /**
     * <pre>
     * 细项主队赔率
     * </pre>
     *
     * <code>string odds_main = 3;</code>
     */
    String getOddsMain();

    /**
     * <pre>
     * 细项主队赔率
     * </pre>
     *
     * <code>string odds_main = 3;</code>
     */
    ByteString
    getOddsMainBytes();

    /**
     * <pre>
     * 细项客队赔率
     * </pre>
     *
     * <code>string odds_cust = 4;</code>
     */
    String getOddsCust();

    /**
     * <pre>
     * 细项客队赔率
     * </pre>
     *
     * <code>string odds_cust = 4;</code>
     */
    ByteString
    getOddsCustBytes();
}
