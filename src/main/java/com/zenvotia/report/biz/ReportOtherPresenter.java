/*
 * Sends two one-shot reports, an app-start record and a login record, and resends them when the
 * network comes back. Each report is a one-element list of BaseNo entries filled with device data
 * and posted through ReportApi. The start report counts as done only when the server answers 1.
 * The login report tracks progress in the inherited visitState field: it is set to the send state
 * before the request and to the success state on a reply of 1, so onNetworkChanged resends login
 * only while it is still pending. Both methods return early when BuriedPointIntercept is enabled
 * or ReportUtils is not initialised.
 */
package com.zenvotia.report.biz;

import android.util.Log;

import com.google.gson.JsonObject;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.report.BuriedPointIntercept;
import com.zenvotia.report.ReportUtils;
import com.zenvotia.report.api.ReportApi;
import com.zenvotia.report.bean.no.BaseNo;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReportOtherPresenter extends ReportCommonPresenter {
    /**
     * Values for visitState: 2 means a login report was requested but not yet confirmed, and 3
     * means the server accepted it.
     */
    private static final int LOGIN_REPORT_STATE_SEND = 2;
    private static final int LOGIN_REPORT_STATE_SUCCED = 3;
    /**
     * Set only by the success callback when the reply is 1. Once it is true, initReport does
     * nothing; a failed or non-1 reply leaves it false, so the next network recovery tries again.
     */
    private boolean isInitReportSucced;//统计是否初始化成功

    @Override
    protected void onNetworkChanged(boolean isAvailable) {
        if (isAvailable) {
            initReport();
            // Login is resent only while the state is still 2; nothing is resent after a confirmed
            // send (state 3) or before any loginReport call.
            if (visitState == LOGIN_REPORT_STATE_SEND) {
                loginReport();
            }
        }
    }

    /**
     * 启动上报,成功后不再重复上报
     */
    public void initReport() {
        if (BuriedPointIntercept.getInstance().isEnable()) {
            return;
        }
        if (!ReportUtils.isInit()) {
            LogUtils.errorMemory(TAG, "如需使用统计功能,请继承于ReportApplication");
            return;
        }
        if (isInitReportSucced) {
            return;
        }
        BaseNo baseNo = new BaseNo();
        // fillDeviceInfo and prepareBaseNo each return the object to keep, so their results are
        // reassigned rather than ignored.
        baseNo = fillDeviceInfo(baseNo);
        baseNo = prepareBaseNo(baseNo);
        baseNo.operation = "appStart";
        List<BaseNo> noList = new ArrayList<>();
        noList.add(baseNo);
        ReportApi reportApi = SDHttpClient.getInstance().createRetrofit("https://log.example", ReportApi.class);
        // With a null service no request is sent, and the start flag stays false.
        if (reportApi != null) {
            SDHttpClient.getInstance().sendRequest(reportApi.report(noList), new SDHttpCallback<Integer>() {
                @Override
                public void onSDHttpSuccess(Integer o) {
                    Log.e(TAG, "老埋点");
                    // The null check comes first because unboxing a null Integer in the comparison
                    // would throw.
                    if (o != null && o == 1) {
                        isInitReportSucced = true;
                    }
                }

                // Errors are dropped here; a retry happens only on the next onNetworkChanged with
                // the network available.
                @Override
                public void onSDHttpError(Throwable t) {
                }
            });
        }
    }

    /**
     * 登录上报
     */
    public void loginReport() {
        if(BuriedPointIntercept.getInstance().isEnable()) {
            return;
        }
        if (!ReportUtils.isInit()) {
            LogUtils.errorMemory(TAG, "如需使用统计功能,请继承于ReportApplication");
            return;
        }
        // Set before scheduling, so a network change during the delay or after a failed request
        // still triggers a resend.
        visitState = LOGIN_REPORT_STATE_SEND;

        // The record is built and shared preferences are read on the IO scheduler after
        // DEFAULT_DELAY_SEND_TIME_MILLISECOND, off the caller's thread.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                BaseNo baseNo = new BaseNo();
                baseNo = fillDeviceInfo(baseNo);
                baseNo = prepareBaseNo(baseNo);

                baseNo.operation = "login";
                JsonObject extInfo = new JsonObject();
                SpUtils spUtils = SpUtils.getInstance().initSp("cache_userinfo");
                // When nothing is cached under cache_userinfo, the login type defaults to "0" and
                // the mobile to an empty string.
                extInfo.addProperty("paramType", spUtils.getStringData("user_login_type", "0"));
                extInfo.addProperty("mobile", spUtils.getStringData("user_mobile", ""));
                baseNo.extInfo = extInfo;
                List<BaseNo> noList = new ArrayList<>();
                noList.add(baseNo);
                ReportApi reportApi = SDHttpClient.getInstance().createRetrofit("https://log.example", ReportApi.class);
                if (reportApi != null) {
                    SDHttpClient.getInstance().sendRequest(reportApi.report(noList), new SDHttpCallback<Integer>() {
                        @Override
                        public void onSDHttpSuccess(Integer status) {
                            if (status != null && status == 1) {
                                // Any reply other than 1 keeps the state at 2, so the login report
                                // stays pending.
                                visitState = LOGIN_REPORT_STATE_SUCCED;
                            }
                            Log.e(TAG, "老埋点");
                        }

                        @Override
                        public void onSDHttpError(Throwable t) {
                        }
                    });
                }
            }
        }, DEFAULT_DELAY_SEND_TIME_MILLISECOND, TimeUnit.MILLISECONDS);
    }

    @Override
    public void release() {
        super.release();
    }
}
