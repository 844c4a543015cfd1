/*
 * Adapts the java_websocket client to the ISocketClient callbacks. Each library event is passed
 * unchanged to the listener given at construction, and open, close and error are also logged. A
 * null listener is allowed and leaves events unhandled.
 */
package com.evratro.modulesocket.im;

import android.util.Log;

import java.net.URI;
import java.nio.ByteBuffer;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketChatClient extends WebSocketClient {
    public static final String TAG = "GarlaRel_Manager";
    private ISocketClient socketClient;

    public WebSocketChatClient(URI serverUri, ISocketClient socketClient) {
        super(serverUri);
        this.socketClient = socketClient;
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.i(TAG, "onOpen: " + handshakedata.toString());
        if (socketClient != null)
            socketClient.onOpen(handshakedata);
    }

    /**
     * Messages are passed on without logging, unlike open, close and error.
     */
    @Override
    public void onMessage(String message) {
        if (socketClient != null)
            socketClient.onMessage(message);
    }

    @Override
    public void onMessage(ByteBuffer message) {
        if (socketClient != null)
            socketClient.onMessage(message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // remote is true when the other side began the close.
        Log.i(TAG, "onClose: " + code + "," + reason + "," + remote);
        if (socketClient != null)
            socketClient.onClose(code, reason, remote);
    }

    @Override
    public void onError(Exception ex) {
        Log.i(TAG, "onError: " + ex.getMessage());
        if (socketClient != null)
            socketClient.onError(ex);
    }

}
