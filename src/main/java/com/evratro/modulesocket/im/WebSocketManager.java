/*
 * Keeps one WebSocket IM connection for the signed-in user and drives its whole life cycle.
 * startConnect builds the socket URL from the stored base URL, token and language code, then hands
 * a new WebSocketChatClient this object as its listener. That client calls back onOpen, onClose,
 * onError and onMessage, and each callback writes an entry to the IM log table. Non-normal closes
 * schedule a reconnect with growing delays through MyHandler, and binary pushes are decoded as
 * protobuf and stored off the calling thread. One shared reConnectEvent carries the "connecting"
 * flag that blocks duplicate connects; it is also the object posted on EventBus to ask for a
 * reconnect.
 */
package com.evratro.modulesocket.im;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garlarel.lib.db.SPfUtil;
import com.garlarel.lib.db.game.LogIMDb;
import com.garlarel.lib.db.game.ex.DBLogTools;
import com.garlarel.lib.db.game.ex.DBPushTools;
import com.garlarel.lib.manager.GarlaRelManager;
import com.garlarel.lib.manager.socket.SocketManagerImp;
import com.garlarel.lib.net.HttpURL;
import com.garlarel.lib.utils.LogUtil;
import com.garlarel.modulelanguage.LanguageManager;
import com.eldebex.protos.MsgCode;
import com.eldebex.protos.MsgData;
import com.eldebex.protos.PushToClient;
import com.evratro.modulesocket.im.bean.ReConnectEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URI;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class WebSocketManager implements ISocketClient, SocketManagerImp {

    public static final String TAG = "GarlaRel_WebSocketManager";
    public static final int CODE_CONNECT = 2;
    public static final int CODE_HEARTBEAT = 3;
    public static final int CODE_CLOSE = 4;
    /**
     * Number of counted closes or errors after which the reconnect delay drops back to 2000 ms and
     * the counter restarts.
     */
    private final int MAX = 4;
    /**
     * Counts closes and errors since the last reset; onClose uses it to scale the reconnect delay.
     */
    private int connCount = 0;
    /**
     * Set by close() and cleared by startConnect(); close() runs on every abnormal onClose too, so
     * this is true after any teardown, not only a user-requested one.
     */
    private boolean mUserClose = false;
    private URI mUri;
    private WebSocketChatClient mSocketClient;
    private String mToken;
    /**
     * Built with Android's no-argument Handler constructor, which binds to the Looper of the
     * creating thread, so the manager must be created on a thread that has one.
     */
    private MyHandler mHandler = new MyHandler();
    private Gson gson = new Gson();
    /**
     * Shared connecting flag and current token; every connect path checks or sets this flag, and
     * it is the object sent on EventBus to trigger reconnects.
     */
    private ReConnectEvent reConnectEvent = new ReConnectEvent(false);

    private WebSocketManager() {

    }


    public Boolean isSingIN() {
        return SPfUtil.getInstance().getBoolean("ISSINGIN");
    }


    @Override
    public void startConnect() {

        try {

            if (DeBug.getInstance().isClose_im()) {
                return;
            }

            mUserClose = false;
            // Any existing client that is not closed, whether open or still opening, makes this
            // call do nothing.
            if (!isClosed()) {

                LogUtil.i(TAG, "startConnect,not Close");
                return;
            }

            // Guards against a second connect while one is in progress; the flag is set just below
            // and cleared on every exit path.
            if (reConnectEvent.isImConnecting()) {
                LogUtil.i(TAG, "IM startConnect, logining");
                return;
            }

            reConnectEvent.setImConnecting(true);

            LogUtil.i(TAG, "IM 开始连接");

            String url = HttpURL.getWsUrl();

            mToken = SPfUtil.getInstance().getString("TOKEN");
            // A missing or blank token aborts the connect and clears the connecting flag so a
            // later attempt is not blocked.
            if (mToken == null || TextUtils.isEmpty(mToken.trim())) {
                LogUtil.i(TAG, "IM token为空");
                reConnectEvent.setImConnecting(false);
                return;
            }

            // Example: base "b" with token "T" becomes "b?token=T"; "b?x=1" becomes
            // "b?x=1&token=T". Either way a "?" exists, so the lang parameter can be joined with
            // "&".
            if (url.contains("?")) {
                url = url + "&" + "token"
                        + "=" + mToken;

            } else {
                url = url + "?" + "token"
                        + "=" + mToken;
            }


            // The check matches "lang" anywhere in the string, including inside the base URL or
            // the token.
            if (!url.contains("lang")) {

                url = url + "&" + "lang" + "=" + LanguageManager.Companion.getLgCode();

            }

            // the token is masked so it does not end up in the log
            LogUtil.i(TAG, "IM token = " + url.replace(mToken, "***"));

            // Stored so isTheSameToken() can compare a later token against the one this connection
            // used.
            reConnectEvent.setCurrentToken(mToken);
            LogUtil.i(TAG, "URL:" + url.replace(mToken, "***"));

            DBLogTools.insetLogDb(
                    new LogIMDb(
                            "开始连接",
                            1)
            );
            mUri = new URI(url);
            mSocketClient = new WebSocketChatClient(mUri, this);
            mSocketClient.setConnectionLostTimeout(30);
            mSocketClient.connect();
            // connect() returns before the handshake ends, so the flag is cleared here already;
            // onOpen clears it again when the socket opens.
            reConnectEvent.setImConnecting(false);

        } catch (Exception e) {

            // The flag is cleared in its own try so a failure there cannot hide the original
            // exception's stack trace.
            try {

                reConnectEvent.setImConnecting(false);

            } catch (Exception e1) {
                e1.printStackTrace();
            }

            e.printStackTrace();
        }
    }


    @Override
    public void close() {

        try {

            if (mSocketClient != null) {
                // The client is dropped after closing, so isClosed() and isOpen() then report
                // closed and a fresh client is built on the next connect.
                mSocketClient.close();
                mSocketClient = null;
            }
            mUserClose = true;
            reConnectEvent.setImConnecting(false);
            LogUtil.i(TAG, "IM close");

            DBLogTools.insetLogDb(
                    new LogIMDb(
                            "关闭",
                            2)
            );

            if (mHandler != null) {
                // Drops every pending connect, heartbeat and close message, so a close cancels any
                // reconnect queued before it.
                mHandler.removeCallbacksAndMessages(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isOpen() {
        if (mSocketClient != null)
            return mSocketClient.isOpen();
        else
            return false;
    }


    @Override
    public boolean isConnected() {

        try {
            // Checks the underlying TCP socket instead of the WebSocket state; false when there is
            // no client, no socket yet, or the check throws.
            if (mSocketClient != null && mSocketClient.getSocket() != null) {
                return mSocketClient.getSocket().isConnected();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isConnecting() {
        return reConnectEvent.isImConnecting();
    }

    @Override
    public void onMessage(String message) {

    }

    public void sendMessage(String msg) {
        LogUtil.i(TAG, "sendMessage:" + msg);
        try {
            // If no client exists, the resulting exception is caught and only logged, so callers
            // get no failure signal.
            mSocketClient.send(msg);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i(TAG, "sendMessage Failure");
        }
    }




    @Override
    public void onOpen(ServerHandshake handshake) {

        LogUtil.i(TAG, "IM 连接成功");

        DBLogTools.insetLogDb(
                new LogIMDb(
                        "连接成功",
                        1)
        );
        reConnectEvent.setImConnecting(false);
    }

    @Override
    public void onClose(int code, String error, boolean isUserClose) {
        LogUtil.i(TAG, "IM 连接关闭  code = " + code + "原因:" + error + "  remote = " + isUserClose + "connCount" + connCount);

        DBLogTools.insetLogDb(
                new LogIMDb(
                        "IM 连接关闭  code = " + code + "原因:" + error + "  remote = " + isUserClose + "connCount",
                        2)
        );
        // Counted for every close; onError also raises this counter.
        connCount++;

        // CloseFrame.NORMAL (1000) answers with a close message and does not reconnect.
        if (code == CloseFrame.NORMAL) {
            sendMsgClose();
        } else {
            // close() must run before delayedConnect, because it removes all pending handler
            // messages and would cancel a reconnect queued earlier.
            close();
            // Example starting from 0: the 1st close waits 2000 ms, the 2nd 4000 ms and the 3rd
            // 6000 ms. The 4th waits 2000 ms and resets the counter. onError increments can skip
            // steps.
            if (connCount >= MAX) {
                delayedConnect(2000L);
                connCount = 0;
            } else {
                delayedConnect(connCount * 2000L);
            }
        }
    }

    @Override
    public void onError(Exception e) {

        LogUtil.i(TAG, "IM 连接onError");
        DBLogTools.insetLogDb(
                new LogIMDb(
                        "IM 连接onError",
                        2)
        );
        // Only counts the error; any reconnect comes from the onClose that follows.
        connCount++;
    }


    @Override
    public boolean isTheSameToken() {
        return reConnectEvent.isTheSameToken();
    }

    @Override
    public boolean isClosed() {

        try {

            // A missing client counts as closed, and so does any exception while asking it.
            if (mSocketClient == null)
                return true;
            else
                return mSocketClient.isClosed();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onMessage(ByteBuffer bytes) {

        try {
            // Decoding and database writes run on the computation scheduler, off the socket's
            // callback thread; the subscriber ignores every event.
            Observable.create((ObservableOnSubscribe<Integer>) emitter -> {

                try {
                    // The frame is parsed in layers: PushToClient wraps MsgData bytes, and
                    // MsgData's data field holds a MsgCode.
                    PushToClient pc = PushToClient.parseFrom(bytes.array());

                    MsgData md = MsgData.parseFrom(pc.getMsg().toByteArray());

                    // A ret of -1 posts one reconnect request; the flag check stops repeats while
                    // one is pending, and this frame is not stored.
                    if (md.getRet() == -1) {//连接失败

                        if (!reConnectEvent.isImConnecting()) {
                            reConnectEvent.setImConnecting(true);
                            EventBus.getDefault().post(reConnectEvent);
                        }
                        return;
                    }

                    //----- 解析数据data
                    MsgCode sd = MsgCode.parseFrom(md.getData().toByteArray());

                    // cmd 0 is a heartbeat reply and cmd 1 a login reply; in both, ret 0 means
                    // success. Other commands skip the switch and are only stored.
                    int mark = (int) sd.getCmd();
                    switch (mark) {

                        case 0:
                            ///心跳包返回数据
                            if (md.getRet() == 0) {//心跳成功
                                LogUtil.i(TAG, "IM 心跳成功," + sd.getSendTime());
                                DBLogTools.insetLogDb(
                                        new LogIMDb(
                                                "心跳成功",
                                                3)
                                );
                            } else {
                                LogUtil.i(TAG, "IM 心跳失败,重新登录：" + sd.toString());
                                DBLogTools.insetLogDb(
                                        new LogIMDb(
                                                "心跳失败",
                                                3)
                                );
                                // A failed heartbeat restarts the IM service right away instead of
                                // waiting for a close.
                                IMService2.getImService2().startIMService();
                            }

                            break;
                        case 1:
                            if (md.getRet() == 0) {//登录成功
                                DBLogTools.insetLogDb(
                                        new LogIMDb(
                                                "登录成功",
                                                1)
                                );
                                LogUtil.i(TAG, "IM 登录成功");
                                // Login success also clears the connecting flag, in case onOpen
                                // did not.
                                reConnectEvent.setImConnecting(false);
                            } else {
                                LogUtil.i(TAG, "IM 登录失败,");
                                DBLogTools.insetLogDb(
                                        new LogIMDb(
                                                "登录失败",
                                                1)
                                );
                            }

                            break;
                    }

                    // Every decoded message with ret other than -1 is stored here, heartbeat and
                    // login replies included.
                    DBPushTools.insertDB(mark, sd);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Emitted even when parsing threw, because the exception is caught above.
                emitter.onNext(1);
            }).subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.computation())
                    .subscribe(new Observer<Integer>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Integer o) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } catch (Exception e) {
        }

    }

    @Override
    public void sendMsgClose() {

        try {
            if (isClosed()) {
                LogUtil.i(TAG, "IM sendMsgClose: socket is closed!");
                return;
            }
            // Control frames are JSON text of sid plus msg_type: 2 for close, 1 for a receipt, 0
            // for a heartbeat.
            JSONObject jsonRoot = new JSONObject();
            jsonRoot.put("sid", 0);
            jsonRoot.put("msg_type", 2);
            sendMessage(jsonRoot.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void sendMsgReceipt(int sid) {

        try {
            // Like the close and heartbeat senders, this one returns early without sending when
            // the socket is closed.
            if (isClosed()) {
                LogUtil.i(TAG, "IM sendMsgReceipt: socket is closed!");
                return;
            }
            JSONObject jsonRoot = new JSONObject();
            jsonRoot.put("sid", sid);
            jsonRoot.put("msg_type", 1);
            sendMessage(jsonRoot.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void sendLogoutNotice() {
        try {
            // No closed check here; when there is no client, sendMessage catches the failure.
            JSONObject jsonRoot = new JSONObject();
            jsonRoot.put("cmd", 17);
            jsonRoot.put("user_type", "android");
            sendMessage(jsonRoot.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendHeartbeat() {
        try {
            if (isClosed()) {
                LogUtil.i(TAG, "IM sendHeartbeat: please click login button");
                return;
            }

            JSONObject jsonRoot = new JSONObject();
            jsonRoot.put("sid", 0);
            jsonRoot.put("msg_type", 0);
            sendMessage(jsonRoot.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delayedClose(int delayMillis) {

        // Any earlier pending close is dropped, so only the latest delay takes effect.
        mHandler.removeMessages(CODE_CLOSE);
        mHandler.sendEmptyMessageDelayed(CODE_CLOSE, delayMillis);
    }

    @Override
    public void delayedConnect(long delayMillis) {
        // No earlier message is removed, so repeated calls queue several connect attempts.
        mHandler.sendEmptyMessageDelayed(CODE_CONNECT, delayMillis);
    }

    public void delayedHeartbeat(int delayMillis) {
        // Fires one heartbeat; nothing here schedules the next one.
        mHandler.sendEmptyMessageDelayed(CODE_HEARTBEAT, delayMillis);
    }


    @Override
    public boolean isUserClose() {
        return mUserClose;
    }


    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_CONNECT://开启连接
                    // A reconnect only runs for a signed-in user; otherwise the shared event is
                    // posted so an EventBus subscriber can respond.
                    if (GarlaRelManager.getUserInfoManager().isSingIN()) {//已经登陆
                        IMService2.getImService2().startIMService();
                    } else {
                        EventBus.getDefault().post(reConnectEvent);
                    }
                    break;
                case CODE_HEARTBEAT://心跳
                    sendHeartbeat();
                    break;
                case CODE_CLOSE://关闭连接
                    close();
                    break;
            }

        }
    }

    @Override
    public void startIMService() {
        IMService2.getImService2().startIMService();
    }

    @Override
    public void stopIMService() {
        IMService2.getImService2().stopIMService();
    }

    @Override
    public void reConnect2IM() {
        IMService2.getImService2().reConnect2IM();
    }


}
