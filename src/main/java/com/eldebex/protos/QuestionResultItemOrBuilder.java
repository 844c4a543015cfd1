package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by QuestionResultItem and its Builder. Unset strings read as "".
 */
public interface QuestionResultItemOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <code>string name = 1;</code>
     */
    String getName();

    /**
     * <code>string name = 1;</code>
     */
    ByteString
    getNameBytes();

    /**
     * <code>string value = 2;</code>
     */
    String getValue();

    /**
     * <code>string value = 2;</code>
     */
    ByteString
    getValueBytes();

    /**
     * <code>string remark = 3;</code>
     */
    String getRemark();

    /**
     * <code>string remark = 3;</code>
     */
    ByteString
    getRemarkBytes();
}
