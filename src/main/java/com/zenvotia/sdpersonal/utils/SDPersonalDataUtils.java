/*
 * Runs the personal-info requests through a lazily created shared instance and delivers each
 * result to at most one listener per query. Each query method builds the API from SDHttpClient and
 * sends the request. Every outcome goes through answerFirst or answer, which hand the entity and
 * the code to whichever listener is set at that moment; the entity is null unless the code is 0.
 * Register the listener before calling a query: the null-API path answers synchronously, and later
 * results go to the field's current value. reportInfo sends its request and ignores the outcome.
 */
package com.zenvotia.sdpersonal.utils;

import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.zenvotia.sdpersonal.api.SDPersonalApi;
import com.zenvotia.sdpersonal.entity.FirstLevelEntity;
import com.zenvotia.sdpersonal.entity.SecondLevelEntity;

import java.util.HashMap;

/**
 * 个人信息数据：收集明细的查询与设备、账号信息的上报（经 SDCommonSdk 的网络客户端）。
 */
public class SDPersonalDataUtils {

    /** 请求失败（网络或解析）时回调的响应码。 */
    public static final int RESPONSE_ERROR = -1;

    /**
     * Single shared instance, created on the first getInstance call.
     */
    private static SDPersonalDataUtils mSDPersonalDataUtils;
    /**
     * Only one listener per query kind: setting a new one replaces the old, and
     * SDPersonalFirstView clears it again inside its callback.
     */
    private FirstLevelListener mFirstLevelListener;
    private SecondLevelListener mSecondLevelListener;

    public interface FirstLevelListener {
        void callBack(FirstLevelEntity firstLevelEntity, int responseCode);
    }

    public interface SecondLevelListener {
        void callBack(SecondLevelEntity secondLevelEntity, int responseCode);
    }

    public static SDPersonalDataUtils getInstance() {
        if (mSDPersonalDataUtils == null) {
            mSDPersonalDataUtils = new SDPersonalDataUtils();
        }
        return mSDPersonalDataUtils;
    }

    public void setFirstLevelListener(FirstLevelListener listener) {
        mFirstLevelListener = listener;
    }

    /**
     * 查询收集的个人信息分类，结果（失败时为 null 与响应码）交给 FirstLevelListener。
     */
    public void getFirstLevel() {
        SDPersonalApi api = SDHttpClient.getInstance().createRetrofit(SDPersonalApi.class);
        // When no API can be created, the listener is answered at once, before this method
        // returns, and not through the request callback.
        if (api == null) {
            answerFirst(null, RESPONSE_ERROR);
            return;
        }
        SDHttpClient.getInstance().sendRequest(api.getFirstLevel(),
                new SDHttpCallback<SDResult<FirstLevelEntity>>() {
                    @Override
                    public void onSDHttpSuccess(SDResult<FirstLevelEntity> result) {
                        // Example: code 0 passes the entity along with 0, while a server code such
                        // as 401 passes null with 401. Code 0 with no data also yields null, so
                        // SDPersonalFirstView treats every null entity as a failed load.
                        answerFirst(result.getCode() == 0 ? result.getData() : null, result.getCode());
                    }

                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        // Transport and parse failures collapse to RESPONSE_ERROR, and the
                        // Throwable itself is not passed on.
                        answerFirst(null, RESPONSE_ERROR);
                    }
                });
    }

    private void answerFirst(FirstLevelEntity entity, int responseCode) {
        // The null check lets a query run with no listener registered, in which case its result is
        // discarded.
        if (mFirstLevelListener != null) {
            mFirstLevelListener.callBack(entity, responseCode);
        }
    }

    public void setSecondLevelListener(SecondLevelListener listener) {
        mSecondLevelListener = listener;
    }

    /**
     * 查询某类信息在 timeCode 时间段内的收集明细，结果（失败时为 null 与响应码）交给 SecondLevelListener。
     */
    public void getSecondLevel(String firstType, String timeCode) {
        SDPersonalApi api = SDHttpClient.getInstance().createRetrofit(SDPersonalApi.class);
        if (api == null) {
            answer(null, RESPONSE_ERROR);
            return;
        }
        SDHttpClient.getInstance().sendRequest(api.getSecondLevel(firstType, timeCode),
                new SDHttpCallback<SDResult<SecondLevelEntity>>() {
                    @Override
                    public void onSDHttpSuccess(SDResult<SecondLevelEntity> result) {
                        // Same rule as the first-level query: data only when the code is 0,
                        // otherwise null with the server's code.
                        answer(result.getCode() == 0 ? result.getData() : null, result.getCode());
                    }

                    @Override
                    public void onSDHttpError(Throwable throwable) {
                        answer(null, RESPONSE_ERROR);
                    }
                });
    }

    private void answer(SecondLevelEntity entity, int responseCode) {
        if (mSecondLevelListener != null) {
            mSecondLevelListener.callBack(entity, responseCode);
        }
    }

    /**
     * 上报设备与账号信息，结果不回调。
     */
    public void reportInfo(HashMap<String, String> info) {
        SDPersonalApi api = SDHttpClient.getInstance().createRetrofit(SDPersonalApi.class);
        if (api == null) {
            // With no API the report is dropped and the info map is never sent.
            return;
        }
        // The empty callback discards both outcomes of the report.
        SDHttpClient.getInstance().sendRequest(api.reportInfo(info), new SDHttpCallback<SDResult<Object>>() {
            @Override
            public void onSDHttpSuccess(SDResult<Object> result) {
            }

            @Override
            public void onSDHttpError(Throwable throwable) {
            }
        });
    }
}
