/*
 * Times the phases of an OkHttp call in milliseconds from paired start and end events: DNS, TCP
 * connect, TLS, request write and response read. The start times and durations are stored in
 * instance fields. On callEnd it builds a string map of host, URL, method and durations and passes
 * it to NetWorkMonitorUtil's listener, if one is set. Because the timings live in fields, not per
 * call, calls that overlap on one instance share and overwrite them.
 */
package com.zenvotia.common.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

public class OkEventListener extends EventListener {

    /**
     * Compared against host plus path, so scheme, port and query string do not affect the match.
     */
    private final String LOG_URL = "log.service.example/log";
    private long mDNS = 0L;
    private long mTCP = 0L;
    private long mTLS = 0L;
    private long mReqFinish = 0L;
    private long mResponseFinish = 0L;
    private long mCallStartTimeStamp;
    private long mDNSTimeStamp;
    private long mConnectTimeStamp;
    private long mSecureTimeStamp;
    private long mReqTimeStamp;
    private long mResponseTimeStamp;


    @Override
    public void callEnd(Call call) {
        if (call == null) return;
        Request request = call.request();
        if (request == null) return;

        String url = request.url().toString();
        String host = request.url().host();
        String path = request.url().url().getPath();
        String method = request.method();
        // 日志上报请求本身不统计
        if (!TextUtils.equals(LOG_URL, host + path)) {
            Map<String, String> map = new HashMap<>();
            map.put("host", host);
            map.put("url", url);
            map.put("method", method);
            map.put("dns", String.valueOf(mDNS));
            // connectStart to connectEnd spans the TLS handshake as well, so TLS time is
            // subtracted out. For example, a 300 ms connect with 120 ms of TLS reports tcp 180.
            map.put("tcp", String.valueOf(mTCP - mTLS));
            map.put("tls", String.valueOf(mTLS));
            // req spans requestHeadersStart to requestBodyEnd, or to requestHeadersEnd when there is
            // no body. res spans responseHeadersStart to
            // responseBodyEnd.
            map.put("req", String.valueOf(mReqFinish));
            map.put("res", String.valueOf(mResponseFinish));
            // Wall-clock time from callStart to this callEnd.
            map.put("total", String.valueOf(System.currentTimeMillis() - mCallStartTimeStamp));

            if (NetWorkMonitorUtil.mNetWorkListener != null) {
                NetWorkMonitorUtil.mNetWorkListener.callBack(map);
            }

            // Only the connection phases are cleared, and only after a reported call. req and res
            // keep their last values until the next request overwrites them.
            mDNS = 0L;
            mTCP = 0L;
            mTLS = 0L;
        }

    }

    @Override
    public void callFailed(Call call, IOException ioe) {

    }

    @Override
    public void callStart(Call call) {
        mCallStartTimeStamp = System.currentTimeMillis();
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        // Only a successful connect sets this. connectFailed leaves the previous value in place.
        mTCP = System.currentTimeMillis() - mConnectTimeStamp;
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {

    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        mConnectTimeStamp = System.currentTimeMillis();
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {

    }

    @Override
    public void connectionReleased(Call call, Connection connection) {

    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        mDNS = System.currentTimeMillis() - mDNSTimeStamp;
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        mDNSTimeStamp = System.currentTimeMillis();
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        mReqFinish = System.currentTimeMillis() - mReqTimeStamp;
    }

    @Override
    public void requestBodyStart(Call call) {

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        mReqFinish = System.currentTimeMillis() - mReqTimeStamp;
    }

    @Override
    public void requestHeadersStart(Call call) {
        mReqTimeStamp = System.currentTimeMillis();
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        mResponseFinish = System.currentTimeMillis() - mResponseTimeStamp;
    }

    @Override
    public void responseBodyStart(Call call) {

    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {

    }

    @Override
    public void responseHeadersStart(Call call) {
        mResponseTimeStamp = System.currentTimeMillis();
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        mTLS = System.currentTimeMillis() - mSecureTimeStamp;
    }

    @Override
    public void secureConnectStart(Call call) {
        mSecureTimeStamp = System.currentTimeMillis();
    }
}
