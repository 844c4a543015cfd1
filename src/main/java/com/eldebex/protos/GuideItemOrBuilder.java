package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by GuideItem and its Builder. Unset strings read as "".
 */
public interface GuideItemOrBuilder extends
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
}
