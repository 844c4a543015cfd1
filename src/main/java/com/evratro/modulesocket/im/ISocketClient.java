/*
 * Callback contract that WebSocketChatClient passes each socket event to: open, text message,
 * binary message, close and error.
 */
package com.evratro.modulesocket.im;

import java.nio.ByteBuffer;

import org.java_websocket.handshake.ServerHandshake;

public interface ISocketClient {
    void onOpen(ServerHandshake handshakedata);

    void onMessage(String message);

    void onMessage(ByteBuffer blob);

    void onClose(int code, String reason, boolean remote);

    void onError(Exception exception);
}
