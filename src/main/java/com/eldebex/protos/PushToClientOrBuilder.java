package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by PushToClient and its Builder.
 */
public interface PushToClientOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * MsgData 的序列化内容
     * </pre>
     *
     * <code>bytes msg = 1;</code>
     */
    ByteString getMsg();
}
