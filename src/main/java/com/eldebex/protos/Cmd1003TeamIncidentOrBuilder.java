/*
 * Declares the read accessors shared by a team incident message and its builder: int64 ids, times
 * and event values, an int type, and four text fields, each offered both as a String and as a raw
 * ByteString.
 */
package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface Cmd1003TeamIncidentOrBuilder extends
        MessageLiteOrBuilder {

    long getId();

    long getMatchId();

    long getCurrentTime();

    long getTeamEvent();

    long getTeamMainId();

    long getTeamCustId();

    int getType();

    long getPlayerId();

    String getMainScale();

    ByteString
    getMainScaleBytes();

    String getGuestScale();

    ByteString
    getGuestScaleBytes();

    String getUserEvent();

    ByteString
    getUserEventBytes();

    String getTime();

    ByteString
    getTimeBytes();
}
