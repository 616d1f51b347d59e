/*
 * Implements the video presenter by sending one HTTP request per call through a DefaultService
 * created once in the constructor and passing each result to the attached view. Each request
 * method reads the view once at call time and keeps that reference. If no view is attached or no
 * service exists, nothing is sent and no callback happens. List, detail and user-feature replies
 * count as successful only when the result code is 0; other codes and network errors report null
 * or false, while share-info failures are dropped silently.
 */
package com.fendetor.sdbao.video.presenter;

import android.text.TextUtils;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.video.contract.VideoContract;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

public class VideoPresenter extends BasePresenter<VideoContract.View> implements VideoContract.Presenter {
    private DefaultService mDefaultService;

    public VideoPresenter() {
        // The service is created once here; if it is null, every request method becomes a no-op.
        mDefaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
    }

    @Override
    public void reqShareInfo(String feedId, String cbp, String aiRecommend, final int position) {
        // The view is captured here, so the reply goes to this view even if it is detached before
        // the response arrives.
        final VideoContract.View view = getView();
        if (view != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("feedId", feedId);
            try {
                // cbp is URL-encoded as UTF-8 and left out entirely when empty or null, while
                // feedId and aiRecommend go in unencoded. UTF-8 support is required by the Java
                // platform, so the catch branch is not expected to run.
                if (!TextUtils.isEmpty(cbp)) {
                    params.put("cbp", URLEncoder.encode(cbp, "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            params.put("aiRecommend", aiRecommend);

            if (mDefaultService != null) {
                SDHttpClient.getInstance()
                        .sendRequest(mDefaultService.getShareInfo(params), new SDHttpCallback<SDResult<String>>() {
                            @Override
                            public void onSDHttpError(Throwable e) {
                            }

                            @Override
                            public void onSDHttpSuccess(SDResult<String> result) {
                                // Only a non-empty share string reaches the view, tagged with the
                                // caller's list position so the view can match it to the row.
                                if (result != null && !TextUtils.isEmpty(result.getData())) {
                                    view.resShareInfo(result.getData(), position);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void reqUserFeature(String feedId, String action) {
        final VideoContract.View view = getView();
        if (view != null) {
            HashMap<String, String> params = new HashMap<>();
            // uuid carries the device id, and action is passed through as given.
            params.put("uuid", DeviceUtils.getDeviceId());
            params.put("feedId", feedId);
            params.put("action", action);
            if (mDefaultService != null) {
                SDHttpClient.getInstance()
                        .sendRequest(mDefaultService.traceUserFeature(params), new SDHttpCallback<SDResult<Object>>() {
                            @Override
                            public void onSDHttpError(Throwable e) {
                                view.resUserFeature(false);
                            }

                            @Override
                            public void onSDHttpSuccess(SDResult<Object> result) {
                                // Code 0 means the trace was recorded. Null results and other
                                // codes report false, the same as network errors.
                                if (result != null && result.getCode() == 0) {
                                    view.resUserFeature(true);
                                } else {
                                    view.resUserFeature(false);
                                }
                            }
                        });
            }
        }
    }

    @Override
    public void reqVideoDetail(String feedId) {
        final VideoContract.View view = getView();
        if (view != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("feedId", feedId);
            // The detail is requested by feed id together with the device id and the app version
            // name.
            params.put("deviceCode", DeviceUtils.getDeviceId());
            params.put("platformVersion", PackageInfoUtils.getVersionName());
            if (mDefaultService != null) {
                SDHttpClient.getInstance().sendRequest(mDefaultService.getVideoDetail(params), new SDHttpCallback<SDResult<HomeInformationFlowEntity>>() {
                    @Override
                    public void onSDHttpError(Throwable e) {
                        view.resVideoDetail(null);
                    }

                    @Override
                    public void onSDHttpSuccess(SDResult<HomeInformationFlowEntity> result) {
                        // Code 0 forwards the data, which may itself be null. Anything else
                        // reports null, so the view must treat null as failure.
                        if (result != null && result.getCode() == 0) {
                            view.resVideoDetail(result.getData());
                        } else {
                            view.resVideoDetail(null);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void reqVideoList() {
        final VideoContract.View view = getView();
        if (view != null) {
            HashMap<String, String> params = new HashMap<>();
            // The device id is sent under both uuid and deviceCode.
            params.put("uuid", DeviceUtils.getDeviceId());
            params.put("deviceCode", DeviceUtils.getDeviceId());
            params.put("platformVersion", PackageInfoUtils.getVersionName());
            if (mDefaultService != null) {
                SDHttpClient.getInstance()
                        .sendRequest(mDefaultService.getVideoList(params), new SDHttpCallback<SDResult<List<HomeInformationFlowEntity>>>() {
                            @Override
                            public void onSDHttpError(Throwable e) {
                                view.resVideoList(null);
                            }

                            @Override
                            public void onSDHttpSuccess(SDResult<List<HomeInformationFlowEntity>> result) {
                                // Same rule as the detail call: the list, possibly null or empty,
                                // is forwarded only on code 0, and null is reported otherwise.
                                if (result != null && result.getCode() == 0) {
                                    view.resVideoList(result.getData());
                                } else {
                                    view.resVideoList(null);
                                }
                            }
                        });
            }
        }
    }
}
