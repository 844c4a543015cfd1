/*
 * Read-only view of an odds entry, with a company id, new and initial main, guest and middle
 * params, a score, an odd up time and an add time.
 */
package com.eldebex.protos;

public interface oddListOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

    long getCompanyId();

    String getNewMainParam();

    /**
     * Each ...Bytes method gives the byte-string form of the String getter just above it.
     */
    com.google.protobuf.ByteString
    getNewMainParamBytes();

    String getNewGuestParam();

    com.google.protobuf.ByteString
    getNewGuestParamBytes();

    String getNewMiddleParam();

    com.google.protobuf.ByteString
    getNewMiddleParamBytes();

    String getInitMainParam();

    com.google.protobuf.ByteString
    getInitMainParamBytes();

    String getInitGuestParam();

    com.google.protobuf.ByteString
    getInitGuestParamBytes();

    String getInitMiddleParam();

    com.google.protobuf.ByteString
    getInitMiddleParamBytes();

    String getScore();

    com.google.protobuf.ByteString
    getScoreBytes();

    String getOddUpTime();

    com.google.protobuf.ByteString
    getOddUpTimeBytes();

    long getAddTime();
}
