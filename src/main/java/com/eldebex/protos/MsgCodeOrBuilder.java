package com.eldebex.protos;

/**
 * Read access shared by MsgCode and its Builder, so code can take either one. Unset longs read as
 * 0, unset strings as "" and unset bytes as ByteString.EMPTY.
 */
public interface MsgCodeOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int64 id = 1;</code>
   */
  long getId();

  /**
   * <code>string userType = 2;</code>
   */
  String getUserType();
  /**
   * <code>string userType = 2;</code>
   */
  com.google.protobuf.ByteString
      getUserTypeBytes();

  /**
   * <code>string token = 3;</code>
   */
  String getToken();
  /**
   * <code>string token = 3;</code>
   */
  com.google.protobuf.ByteString
      getTokenBytes();

  /**
   * <code>int64 squenceId = 4;</code>
   */
  long getSquenceId();

  /**
   * <code>int64 userId = 5;</code>
   */
  long getUserId();

  /**
   * <code>int64 dstId = 6;</code>
   */
  long getDstId();

  /**
   * <code>int64 cmd = 7;</code>
   */
  long getCmd();

  /**
   * <code>int64 media = 8;</code>
   */
  long getMedia();

  /**
   * <code>bytes messageContent = 9;</code>
   */
  com.google.protobuf.ByteString getMessageContent();

  /**
   * <code>int64 send_time = 10;</code>
   */
  long getSendTime();

  /**
   * <code>int64 receivedTime = 11;</code>
   */
  long getReceivedTime();

  /**
   * <code>string extra = 12;</code>
   */
  String getExtra();
  /**
   * <code>string extra = 12;</code>
   */
  com.google.protobuf.ByteString
      getExtraBytes();

  /**
   * <code>int64 status = 13;</code>
   */
  long getStatus();

  /**
   * <code>string messageId = 14;</code>
   */
  String getMessageId();
  /**
   * <code>string messageId = 14;</code>
   */
  com.google.protobuf.ByteString
      getMessageIdBytes();
}
