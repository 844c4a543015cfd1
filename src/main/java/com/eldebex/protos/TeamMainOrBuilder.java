package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by TeamMain and its Builder.
 */
public interface TeamMainOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 比分
     * </pre>
     *
     * <code>int64 score = 1;</code>
     */
    long getScore();

    /**
     * <code>string tag = 2;</code>
     */
    String getTag();

    /**
     * <code>string tag = 2;</code>
     */
    ByteString
    getTagBytes();
}
