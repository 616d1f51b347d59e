/*
 * Measures the phases of each OkHttp call and reports them when the call ends. Start callbacks
 * (call, DNS, connect, TLS, request headers, response headers) fetch or create an SDNetEventEntity
 * for the call's key and stamp the current time. The matching end callbacks store the elapsed
 * milliseconds, but only if that start was stamped. callEnd turns the record into a string map for
 * the listener held by SDNetMonitorUtils and then drops it; callFailed drops it unreported, and
 * calls to the two logging endpoints are never reported.
 */
package com.zenvotia.sdcommon.http;

import android.text.TextUtils;

import com.zenvotia.sdcommon.entity.SDNetEventEntity;
import com.zenvotia.sdhttp.listener.SDEventListener;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能描述：网络请求全局事件监听
 */
public class SDOkEventListener extends SDEventListener {

    /**
     * Compared with host plus path, so these constants carry no scheme or query string.
     */
    private final String LOG_URL = "log.company.example/log";
    private final String SUBMIT_URL = "api.company.example/api/app/service-metric/submit-info";

    /**
     * One timing record per call key: start events create or reuse it, callEnd removes it
     * after reporting, and callFailed removes it without reporting.
     */
    private Map<String, SDNetEventEntity> map = new ConcurrentHashMap<>();

    /**
     * The key is the URL, plus the body's toString for POST requests. It is empty when the call or
     * its request is null, and every start and end callback skips empty keys. Calls with equal
     * keys share one record.
     */
    private String getMapKey(Call call) {
        String mapKey = "";
        if (call != null) {
            Request request = call.request();
            if (request != null) {
                if (TextUtils.equals(request.method(), "POST")) {
                    mapKey = request.url().toString() + request.body().toString();
                } else {
                    mapKey = request.url().toString();
                }
            }
        }
        return mapKey;
    }

    @Override
    public void callEnd(Call call) {
        if (call != null) {
            Request request = call.request();
            if (request != null) {
                String url = request.url().toString();//获取url
                String host = request.url().host();//获取host
                String path = request.url().url().getPath();//获取path
                String method = request.method();//获取method
                if (TextUtils.equals(LOG_URL, host + path) || TextUtils.equals(SUBMIT_URL, host + path)) {
                    //系统Log提交的接口 不进行上报处理
                    this.map.remove(getMapKey(call));
                    return;
                }
                // This local map shadows the field; the timing records are reached through
                // this.map.
                Map<String, String> map = new HashMap<>();
                map.put("host", host);
                map.put("url", url);
                map.put("method", method);
                String mapKey = getMapKey(call);
                // Nothing is reported when no start callback created a record for this key.
                if (!TextUtils.isEmpty(mapKey) && this.map.containsKey(mapKey)) {
                    SDNetEventEntity mSDNetEventEntity = this.map.get(mapKey);
                    map.put("dns", String.valueOf(mSDNetEventEntity.getDnsTime()));
                    // OkHttp fires secureConnectEnd before connectEnd, so tcpTime includes the TLS
                    // handshake, and subtracting tlsTime leaves the plain TCP part. Example:
                    // connectStart at 1000, TLS from 1040 to 1100 and connectEnd at 1105 give tcp
                    // 45 and tls 60.
                    map.put("tcp", String.valueOf(mSDNetEventEntity.getTcpTime() - mSDNetEventEntity.getTlsTime()));
                    map.put("tls", String.valueOf(mSDNetEventEntity.getTlsTime()));
                    map.put("req", String.valueOf(mSDNetEventEntity.getReqTime()));
                    map.put("res", String.valueOf(mSDNetEventEntity.getResTime()));
                    // Total runs from callStart to now, so it also covers time outside the
                    // measured phases.
                    map.put("total", String.valueOf(System.currentTimeMillis() - mSDNetEventEntity.getCallStartTime()));
                    if (SDNetMonitorUtils.getInstance().getNetMonitorListener() != null) {
                        SDNetMonitorUtils.getInstance().getNetMonitorListener().callBack(map);
                    }
                    // The record is removed after reporting, so the next callStart with the same
                    // key creates a fresh record.
                    this.map.remove(getMapKey(call));
                }
            }
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        // Drops the record without reporting anything.
        this.map.remove(getMapKey(call));
    }

    @Override
    public void callStart(Call call) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey)) {
            SDNetEventEntity mSDNetEventEntity;
            // Get-or-create, as in every start callback, so a record exists even if callStart was
            // not seen. A repeated start overwrites the earlier stamp.
            if (map.containsKey(mapKey)) {
                mSDNetEventEntity = map.get(mapKey);
            } else {
                mSDNetEventEntity = new SDNetEventEntity();
                map.put(mapKey, mSDNetEventEntity);
            }
            mSDNetEventEntity.setCallStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey)) {
            if (map.containsKey(mapKey)) {
                SDNetEventEntity mSDNetEventEntity = map.get(mapKey);
                // A zero start means connectStart never stamped this record, so tcpTime stays as
                // it was.
                if (mSDNetEventEntity.getTcpStartTime() != 0) {
                    mSDNetEventEntity.setTcpTime(System.currentTimeMillis() - mSDNetEventEntity.getTcpStartTime());
                }
            }
        }
    }

    /**
     * A failed attempt leaves tcpStartTime in place. A retry's connectStart restamps it, so tcp
     * measures only the last attempt.
     */
    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {

    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey)) {
            SDNetEventEntity mSDNetEventEntity;
            if (map.containsKey(mapKey)) {
                mSDNetEventEntity = map.get(mapKey);
            } else {
                mSDNetEventEntity = new SDNetEventEntity();
                map.put(mapKey, mSDNetEventEntity);
            }
            // A pooled connection skips connectStart and the DNS and TLS events, leaving those
            // durations at 0 in the report.
            mSDNetEventEntity.setTcpStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {

    }

    @Override
    public void connectionReleased(Call call, Connection connection) {

    }

    @Override
    public void dnsEnd(Call call, String domainName, List<InetAddress> inetAddressList) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey)) {
            if (map.containsKey(mapKey)) {
                SDNetEventEntity mSDNetEventEntity = map.get(mapKey);
                if (mSDNetEventEntity.getDnsStartTime() != 0) {
                    // Example: dnsStart at 500 and dnsEnd at 530 store 30.
                    mSDNetEventEntity.setDnsTime(System.currentTimeMillis() - mSDNetEventEntity.getDnsStartTime());
                }
            }
        }
    }

    @Override
    public void dnsStart(Call call, String domainName) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey)) {
            SDNetEventEntity mSDNetEventEntity;
            if (map.containsKey(mapKey)) {
                mSDNetEventEntity = map.get(mapKey);
            } else {
                mSDNetEventEntity = new SDNetEventEntity();
                map.put(mapKey, mSDNetEventEntity);
            }
            mSDNetEventEntity.setDnsStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey) && map.containsKey(mapKey)) {
            SDNetEventEntity mSDNetEventEntity = map.get(mapKey);
            // Only calls with a request body get requestBodyEnd, so req stays 0 for requests
            // without one. When set, it spans from the start of the request headers to the end of
            // the body.
            if (mSDNetEventEntity.getReqStartTime() != 0)
                mSDNetEventEntity.setReqTime(System.currentTimeMillis() - mSDNetEventEntity.getReqStartTime());
        }
    }

    @Override
    public void requestBodyStart(Call call) {

    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {

    }

    @Override
    public void requestHeadersStart(Call call) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey)) {
            SDNetEventEntity mSDNetEventEntity;
            if (map.containsKey(mapKey)) {
                mSDNetEventEntity = map.get(mapKey);
            } else {
                mSDNetEventEntity = new SDNetEventEntity();
                map.put(mapKey, mSDNetEventEntity);
            }
            mSDNetEventEntity.setReqStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey) && map.containsKey(mapKey)) {
            SDNetEventEntity mSDNetEventEntity = map.get(mapKey);
            // res spans responseHeadersStart to responseBodyEnd, so it includes waiting for and
            // reading the headers.
            if (mSDNetEventEntity.getResStartTime() != 0)
                mSDNetEventEntity.setResTime(System.currentTimeMillis() - mSDNetEventEntity.getResStartTime());
        }
    }

    @Override
    public void responseBodyStart(Call call) {

    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {

    }

    @Override
    public void responseHeadersStart(Call call) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey)) {
            SDNetEventEntity mSDNetEventEntity;
            if (map.containsKey(mapKey)) {
                mSDNetEventEntity = map.get(mapKey);
            } else {
                mSDNetEventEntity = new SDNetEventEntity();
                map.put(mapKey, mSDNetEventEntity);
            }
            mSDNetEventEntity.setResStartTime(System.currentTimeMillis());
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey) && map.containsKey(mapKey)) {
            SDNetEventEntity mSDNetEventEntity = map.get(mapKey);
            // tlsTime is later subtracted from tcpTime in callEnd.
            if (mSDNetEventEntity.getTlsStartTime() != 0)
                mSDNetEventEntity.setTlsTime(System.currentTimeMillis() - mSDNetEventEntity.getTlsStartTime());
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        String mapKey = getMapKey(call);
        if (!TextUtils.isEmpty(mapKey)) {
            SDNetEventEntity mSDNetEventEntity;
            if (map.containsKey(mapKey)) {
                mSDNetEventEntity = map.get(mapKey);
            } else {
                mSDNetEventEntity = new SDNetEventEntity();
                map.put(mapKey, mSDNetEventEntity);
            }
            mSDNetEventEntity.setTlsStartTime(System.currentTimeMillis());
        }
    }
}
