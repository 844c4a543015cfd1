/*
 * Declares the read accessors that both Cmd1008Question and its Builder implement, so callers can
 * read fields from either.
 */
package com.eldebex.protos;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Cmd1008QuestionOrBuilder extends
        MessageLiteOrBuilder {

    long getSportId();

    long getRuleId();

    long getMatchId();

    long getGameTime();

    long getRoomId();

    long getStartTime();

    long getDeadTime();

    boolean hasPlaceholders();

    QuestionItem getPlaceholders();
}
