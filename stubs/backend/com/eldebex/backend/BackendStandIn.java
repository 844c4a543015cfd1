/*
 * Stand-in for the app's own HTTP backend and websocket live feed, which can't be had here.
 * It runs on okhttp's mockwebserver on 127.0.0.1 and holds no answers of its own: a run gives it the
 * data for each path, and it keeps every request the app sends so the run can read them.
 */
package com.eldebex.backend;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Answers each API path with what the run gave for it: {@link #give} wraps data in the envelope the
 * app's converter reads ({"ret":0,"msg":"","data":...}), {@link #giveError} answers with an error
 * code, {@link #giveFile} serves the bytes of a download. A path with no data is answered 404, as a
 * server without it would. The websocket end ({@link #wsUrl}) sends the frames given to
 * {@link #sendFrame} and keeps the frames the app sends (heartbeats, receipts).
 */
public final class BackendStandIn implements Closeable {
    private static final String WS_PATH = "conn";

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final List<ByteString> framesFromApp = new CopyOnWriteArrayList<>();

    public BackendStandIn() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = pathOf(request);
                requests.add(request);
                if (path.equals(WS_PATH)) {
                    return new MockResponse().withWebSocketUpgrade(new Listener());
                }
                MockResponse answer = answers.get(path);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
    }

    /** The base the app's {@code http_url} setting is pointed at. */
    public String baseUrl() {
        return server.url("/").toString();
    }

    /** The address the app's {@code ws_url} setting is pointed at. */
    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/" + WS_PATH;
    }

    /** Answers {@code path} (as the service interface names it, e.g. "v1.4/ad_list") with data. */
    public void give(String path, String dataJson) {
        answers.put(path, json("{\"ret\":0,\"msg\":\"\",\"data\":" + dataJson + "}"));
    }

    /** Answers {@code path} with the error envelope a server sends when it refuses the request. */
    public void giveError(String path, int ret, String msg) {
        answers.put(path, json("{\"ret\":" + ret + ",\"msg\":\"" + msg.replace("\"", "\\\"") + "\"}"));
    }

    /** Serves the bytes of a file (a day database, a language pack, an APK) at {@code path}. */
    public void giveFile(String path, byte[] bytes) {
        answers.put(path, new MockResponse().setBody(new Buffer().write(bytes))
                .setHeader("Content-Type", "application/octet-stream"));
    }

    /**
     * Every request the app sent to {@code path}, oldest first; the websocket end's upgrade requests
     * (with their query) are kept under "conn".
     */
    public List<RecordedRequest> requests(String path) {
        List<RecordedRequest> out = new ArrayList<>();
        for (RecordedRequest request : requests) {
            if (pathOf(request).equals(path)) {
                out.add(request);
            }
        }
        return out;
    }

    /** Sends a binary frame (a serialised PushToClient) to every connected app socket. */
    public void sendFrame(byte[] frame) {
        for (WebSocket socket : sockets) {
            socket.send(ByteString.of(frame));
        }
    }

    /** How many app sockets are open now. */
    public int openSockets() {
        return sockets.size();
    }

    /** The frames the app has sent on its socket, oldest first. */
    public List<ByteString> framesFromApp() {
        return new ArrayList<>(framesFromApp);
    }

    @Override
    public void close() throws IOException {
        for (WebSocket socket : sockets) {
            socket.close(1000, null);
        }
        server.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body).setHeader("Content-Type", "application/json; charset=UTF-8");
    }

    private static String pathOf(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        return path.startsWith("/") ? path.substring(1) : path;
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            sockets.add(webSocket);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            framesFromApp.add(bytes);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            framesFromApp.add(ByteString.encodeUtf8(text));
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(webSocket);
            webSocket.close(code, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            sockets.remove(webSocket);
        }
    }
}
