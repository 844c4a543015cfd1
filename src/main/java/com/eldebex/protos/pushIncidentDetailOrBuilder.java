package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its Builder, so callers can read fields from either. A
 * Builder may still change afterwards.
 */
public interface pushIncidentDetailOrBuilder extends
        // @@protoc_insertion_point(interface_extends:pushIncidentDetail)
        MessageLiteOrBuilder {

    /**
     * <code>int64 id = 1;</code>
     */
    long getId();

    /**
     * <code>int64 player_id = 2;</code>
     */
    long getPlayerId();

    /**
     * <code>string person_name = 3;</code>
     */
    String getPersonName();

    /**
     * <code>string person_name = 3;</code>
     */
    ByteString
    getPersonNameBytes();

    /**
     * <code>int64 record = 4;</code>
     */
    long getRecord();

    /**
     * <code>int64 team_id = 5;</code>
     */
    long getTeamId();
}
