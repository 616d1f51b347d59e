/*
 * WebView client that adds analytics to page loading. onPageStarted records the url and user
 * agent, and notes a start time. onPageFinished uses that time to report the load duration once
 * the page reaches full progress. onReceivedError reports the failing url, code and message, at
 * most once per client and only while the network is connected. Every override calls the
 * superclass after its own tracking.
 */
package com.fendetor.sdbao.web;

import android.graphics.Bitmap;

import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.zenvotia.sdcommon.utils.SDGsonUtils;
import com.zenvotia.webview.view.HProgressBarLoading;
import com.zenvotia.webview.view.SdWebViewClient;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

public class SdBaoWebViewClient extends SdWebViewClient {
    /**
     * This flag is cleared after the first reported error, so later errors on the same client are
     * not reported.
     */
    private boolean isTrack = true;
    private String ua;
    /**
     * Zero means no pending load. It is set at each page start and reset after a duration is
     * reported.
     */
    private long startTime;
    private boolean mIsInterceptUrl;

    public SdBaoWebViewClient(HProgressBarLoading progressBar, boolean isInterceptUrl) {
        super(progressBar);
        mIsInterceptUrl = isInterceptUrl;
    }

    @Override
    protected boolean isInterceptUrl() {
        return mIsInterceptUrl;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // Only finishes at progress 100 that follow a page start are reported. For example, a start
        // at 1000 and an end at 3500 report load_duration "2500" ms.
        if (webView != null && webView.getProgress() == 100 && startTime != 0L) {
            long endTime = System.currentTimeMillis();

            BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
            buriedPointBusssinesParams.put("device_unique_id", DeviceUtils.getDeviceId());
            buriedPointBusssinesParams.put("os_type", "android");
            buriedPointBusssinesParams.put("load_h5_url", url);
            buriedPointBusssinesParams.put("load_start_time", startTime+"");
            buriedPointBusssinesParams.put("load_end_time", endTime+"");
            buriedPointBusssinesParams.put("load_duration", (endTime - startTime)+"");
            buriedPointBusssinesParams.put("ua", this.ua);

            SDTrackData.buryPointClick("106848",buriedPointBusssinesParams);
            // Resetting the start time stops a second progress-100 finish, without a new start,
            // from being reported again.
            startTime = 0L;
        }
        super.onPageFinished(webView, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
        buriedPointBusssinesParams.addParam("url", url);
        SDTrackData.buryPointApi("121568", buriedPointBusssinesParams);
        // The user agent is captured here so the finish report can include it.
        if (webView != null && webView.getSettings() != null){
            this.ua = webView.getSettings().getUserAgentString();
        }
        startTime = System.currentTimeMillis();
        super.onPageStarted(webView, url, favicon);
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Errors while offline are not reported and do not use up the one-time flag.
        if (NetworkInfoUtils.isNetworkConnected() && isTrack) {
            isTrack = false;
            try {

                // 参数中增加失败的url 以及 失败的原因
                BuriedPointBusssinesParams buriedPointBusssinesParams = new BuriedPointBusssinesParams();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("url", failingUrl);
                jsonObject.put("errorCode", errorCode);
                jsonObject.put("errorMessage", description);
                // The JSON with url, code and message is serialized and sent under the "url" key.
                // The same params go to two events.
                buriedPointBusssinesParams.addParam("url", SDGsonUtils.toJson(jsonObject));
                SDTrackData.buryPointApi("121570", buriedPointBusssinesParams);
                SDTrackData.buryPointDialog("123220",buriedPointBusssinesParams);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }
}
