package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * This is the read side shared by QuestionResParam and its Builder. Unset fields read as 0 or "".
 */
public interface QuestionResParamOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>int64 id = 1;</code>
     */
    long getId();

    /**
     * <code>int64 count = 2;</code>
     */
    long getCount();

    /**
     * <code>string percent = 3;</code>
     */
    String getPercent();
    /**
     * <code>string percent = 3;</code>
     */
    ByteString
    getPercentBytes();
}
