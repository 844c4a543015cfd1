/*
 * Times each OkHttp call by building a per-call text log of lifecycle events. The factory gives
 * every call its own listener, with an id counting up from 1 and a start time taken when the
 * listener is made. Each event callback then appends its name and the milliseconds elapsed since
 * that start. When the call ends or fails, the elapsed time, the whole log and the request address
 * are posted on the default event bus as a SpeedInfoBean.
 */
package com.garlarel.lib.net.interceptor;

import com.garlarel.lib.net.bean.SpeedInfoBean;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class HttpEventListener extends EventListener {
    /**
     * Per-listener log buffer; calls made through FACTORY each get a new listener, so they don't
     * share it.
     */
    private StringBuilder sbLog;
    public static final Factory FACTORY = new Factory() {
        // Atomic so concurrent calls still get distinct ids; the first call gets 1.
        final AtomicLong nextCallId = new AtomicLong(1L);

        @Override
        public EventListener create(Call call) {
            long callId = nextCallId.getAndIncrement();
            // The start time is taken here, before callStart, so every figure counts from listener
            // creation.
            return new HttpEventListener(callId, call.request().url(), System.currentTimeMillis());
        }
    };

    private final long callId;
    private final long startTime;

    public HttpEventListener(long callId, HttpUrl httpUrl, long startTime) {
        this.callId = callId;
        this.startTime = startTime;
        // The log opens with the address and call id; event lines follow on later appends.
        sbLog = new StringBuilder(" \n请求地址:" + httpUrl.toString())
                .append(" 请求队列ID:")
                .append(callId);
    }

    private void recordEventLog(String eventName,Call call) {
        long recordTime = System.currentTimeMillis();
        // For example, an event 35 ms after the start appends "dnsEnd 累计耗时 35 ms" and a newline.
        sbLog.append(String.format(Locale.CHINA, "%s 累计耗时 %d ms", eventName, (recordTime - startTime)))
                .append("\n");
        // Only the two labels passed by callEnd and callFailed match, so only those events post a
        // result.
        if (eventName.equalsIgnoreCase("请求总耗时:")||eventName.equalsIgnoreCase("请求失败总耗时:")){
            // The long difference widens to the double field; the posted log text already includes
            // this final line.
            EventBus.getDefault().post(new SpeedInfoBean((recordTime - startTime),sbLog.toString(),call.request().url().toString()));
        }

    }


    @Override
    public void callStart(Call call) {
        // Each override calls the base method, then records its own event name in order of
        // arrival.
        super.callStart(call);
        recordEventLog("callStart",call);
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        super.dnsStart(call, domainName);
        recordEventLog("dnsStart",call);
    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        super.dnsEnd(call, domainName, inetAddressList);
        recordEventLog("dnsEnd",call);
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        super.connectStart(call, inetSocketAddress, proxy);
        recordEventLog("connectStart",call);
    }

    @Override
    public void secureConnectStart(Call call) {
        super.secureConnectStart(call);
        recordEventLog("secureConnectStart",call);
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        super.secureConnectEnd(call, handshake);
        recordEventLog("secureConnectEnd",call);
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        recordEventLog("connectEnd",call);
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        // A failed connect attempt is only logged; posting waits for callFailed or callEnd.
        recordEventLog("connectFailed",call);
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        super.connectionAcquired(call, connection);
        recordEventLog("connectionAcquired",call);
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        super.connectionReleased(call, connection);
        recordEventLog("connectionReleased",call);
    }

    @Override
    public void requestHeadersStart(Call call) {
        super.requestHeadersStart(call);
        recordEventLog("requestHeadersStart",call);
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        super.requestHeadersEnd(call, request);
        recordEventLog("requestHeadersEnd",call);
    }

    @Override
    public void requestBodyStart(Call call) {
        super.requestBodyStart(call);
        recordEventLog("requestBodyStart",call);
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        super.requestBodyEnd(call, byteCount);
        recordEventLog("requestBodyEnd",call);
    }

    @Override
    public void responseHeadersStart(Call call) {
        super.responseHeadersStart(call);
        recordEventLog("responseHeadersStart",call);
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        super.responseHeadersEnd(call, response);
        recordEventLog("responseHeadersEnd",call);
    }

    @Override
    public void responseBodyStart(Call call) {
        super.responseBodyStart(call);
        recordEventLog("responseBodyStart",call);
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        super.responseBodyEnd(call, byteCount);
        recordEventLog("responseBodyEnd",call);
    }

    @Override
    public void callEnd(Call call) {
        super.callEnd(call);
        // This label must match the check in recordEventLog, ignoring case, or no result is
        // posted.
        recordEventLog("请求总耗时:",call);
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        super.callFailed(call, ioe);
        // Same matching rule as callEnd; a failed call posts with its elapsed time up to the
        // failure.
        recordEventLog("请求失败总耗时:",call);
    }
}
