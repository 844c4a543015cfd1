/*
 * Declares the read accessors shared by an instant score message and its builder. It covers many
 * int64 ids, scores, times and flags, and several text fields each offered both as a String and as
 * a ByteString. It also covers an optional Scores submessage tested by hasScores, a repeated
 * InstantScoreOdds list readable whole, by index or by count, and a reason text.
 */
package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface Cmd1007InstantScoreOrBuilder extends
        MessageLiteOrBuilder {

    long getId();

    long getTeamMainId();

    long getTeamMainScore();

    long getTeamCustId();

    long getTeamCustScore();

    long getEventStatusResult();

    long getEventStatusId();

    long getSportId();

    long getTimeRunning();

    long getTimeUpdate();

    long getTimePlayed();

    long getTimeRemaining();

    long getDel();

    long getIsVisible();

    long getIsShow();

    long getAtm();

    String getRed();

    ByteString
    getRedBytes();

    String getCorner();

    ByteString
    getCornerBytes();

    String getYellow();

    ByteString
    getYellowBytes();

    long getStartTime();

    long getCurrentTime();

    long getTeamMainHalfScore();

    long getTeamCustHalfScore();

    boolean hasScores();

    Scores getScores();

    List<InstantScoreOdds>
    getOddsList();

    InstantScoreOdds getOdds(int index);

    int getOddsCount();

    String getReason();

    ByteString
    getReasonBytes();
}
