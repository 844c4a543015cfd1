package com.eldebex.protos;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read access shared by MsgData and its Builder.
 */
public interface MsgDataOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * 结果码, -1 连接失败, 0 成功
     * </pre>
     *
     * <code>int64 ret = 1;</code>
     */
    long getRet();

    /**
     * <pre>
     * MsgCode 的序列化内容
     * </pre>
     *
     * <code>bytes data = 2;</code>
     */
    ByteString getData();
}
