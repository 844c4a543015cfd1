/*
 * Declares the read accessors shared by a live match message and its builder: int64 ids and
 * counters, text fields each offered both as a String and as a ByteString, and a string-keyed map
 * of language text. Callers can count that map, test it for a key, read it whole, or look up one
 * key.
 */
package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface Cmd1006MatchLiveOrBuilder extends
        MessageLiteOrBuilder {

    long getId();

    long getMatchId();

    long getTeam();

    String getIncidentText();

    ByteString
    getIncidentTextBytes();

    String getCommentTime();

    ByteString
    getCommentTimeBytes();

    String getScore();

    ByteString
    getScoreBytes();

    long getSportId();

    String getImage();

    ByteString
    getImageBytes();

    long getMatchPeriodId();

    long getTypeId();

    long getSupplyId();

    int getLanguageTextCount();

    boolean containsLanguageText(
            String key);

    @Deprecated
    Map<String, String>
    getLanguageText();

    Map<String, String>
    getLanguageTextMap();

    String getLanguageTextOrDefault(
            String key,
            String defaultValue);

    String getLanguageTextOrThrow(
            String key);
}
