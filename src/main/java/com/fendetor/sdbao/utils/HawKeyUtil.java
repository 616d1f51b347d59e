/*
 * Sends keyed string-config requests and reduces each outcome to one callback with a string.
 * reqHawKey adds the device id and builds the call. send is shared with ApolloUtils: it treats
 * only code 0 with non-null data as success and reports an empty string for every other outcome,
 * including a missing service.
 */
package com.fendetor.sdbao.utils;

import android.content.Context;

import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 鹰眼配置（埋点文案标签）查询工具：按 key 向服务端（DefaultService.getHawKey）取当前设备对应的值。
 * 回调总会被调用一次：成功时给出下发值，失败、无数据或无法创建服务时给出空字符串，由调用方决定默认值。
 */
public class HawKeyUtil {
    /**
     * Stored by the constructor, but no method shown here reads it.
     */
    private Context mContext;

    public HawKeyUtil(Context context) {
        this.mContext = context;
    }

    public interface CallBack {
        void callBack(String result);
    }

    public void reqHawKey(final String key, final CallBack callBack) {
        HashMap<String, String> params = new HashMap<>();
        params.put("key", key);
        // The id comes from the common library's DeviceUtils, not from this package's DeviceUtils.
        params.put("deviceCode", DeviceUtils.getDeviceId());

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        send(service == null ? null : service.getHawKey(params), callBack);
    }

    /**
     * 发送一个取字符串配置的请求：code 为 0 且 data 非空时回调 data，其余情况（含无法创建服务时 request 为 null）回调空字符串。
     * ApolloUtils 也经由这里。
     */
    static void send(Observable<SDResult<String>> request, final CallBack callBack) {
        // When the request is null, the callback runs at once on the caller's thread instead of
        // after a network reply.
        if (request == null) {
            if (callBack != null) {
                callBack.callBack("");
            }
            return;
        }
        SDHttpClient.getInstance().sendRequest(request, new SDHttpCallback<SDResult<String>>() {
            @Override
            public void onSDHttpSuccess(SDResult<String> result) {
                if (callBack == null) {
                    return;
                }
                // Example: code 0 with null data gives "", and code 1 with data "x" also gives "".
                if (result != null && result.getCode() == 0 && result.getData() != null) {
                    callBack.callBack(result.getData());
                } else {
                    callBack.callBack("");
                }
            }

            @Override
            public void onSDHttpError(Throwable throwable) {
                // A failed call also reports "", so callers cannot tell a failure from an empty
                // value.
                if (callBack != null) {
                    callBack.callBack("");
                }
            }
        });
    }
}
