/*
 * Fetches one advertisement for an ad slot, attaches it to a feed entity and reports back through
 * CallBack. loadData stores the entity and list position in fields and then starts the request.
 * The asynchronous response reads those fields, so a later loadData call made before the reply
 * arrives changes which entity and position receive the result. On success the ad's target URL
 * gets slot, creative and SKU query parameters, the parsed material and the ad record are set on
 * the entity, and request and show tracking are sent. A failed request or an unusable response
 * ends in onFail.
 */
package com.fendetor.sdbao.video.contract;

import android.content.Context;
import android.net.Uri;

import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.ad.ADService;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.AdRequestParams;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;
import com.fendetor.sdbao.utils.AppUtils;
import com.fendetor.sdbao.utils.GsonUtils;

import java.util.HashMap;

public class VideoProductContract {
    private Context mContext;

    private CallBack mCallBack;
    private HomeInformationFlowEntity mEntity;
    private int mPosition;

    public VideoProductContract(Context context, CallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    /**
     * Without a callback nothing could receive the result, so the request is skipped entirely. If
     * the HTTP service cannot be created, no request is sent and neither callback method fires.
     */
    private void requestAd(final String adPositionId) {
        if (mCallBack == null) {
            return;
        }
        HashMap<String, String> mapParams = AdRequestParams.createBaseParams();
        // The base parameters may come back null; a fresh map lets the slot, device and token
        // entries below still be added.
        if (mapParams == null) {
            mapParams = new HashMap<>();
        }
        // The device id is sent both as selfTag and as deviceId, and the login token goes under
        // AuthorizationV2.
        mapParams.put("selfTag", DeviceUtils.getDeviceId());
        mapParams.put("adPositionId", adPositionId);
        mapParams.put("deviceId", DeviceUtils.getDeviceId());
        mapParams.put("AuthorizationV2", TokenManager.getInstance().getToken());
        ADService server = SDHttpClient.getInstance().createRetrofit("https://ads.example", ADService.class);
        if (server != null) {
            SDHttpClient.getInstance().sendRequest(server.getAD(mapParams), new SDHttpCallback<ResEntity<ADEntity>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    resFail(adPositionId);
                }

                @Override
                public void onSDHttpSuccess(ResEntity<ADEntity> result) {
                    try {
                        if (result != null && result.data != null) {
                            // The request is tracked as soon as a data payload exists and before
                            // parsing, so it is recorded even when the material later proves
                            // unusable.
                            ADTrackData.request(adPositionId, result.data);
                            // The material is a JSON string. A null parse result or an illegal
                            // target URL falls through to the onFail call at the end.
                            ADItem item = GsonUtils.fromJson(result.data.getMaterialValue(), ADItem.class);
                            if (item != null && AppUtils.isLegalUrl(result.data.getTargetUrl())) {
                                try {
                                    Uri data = Uri.parse(result.data.getTargetUrl());
                                    if (data != null) {
                                        Uri.Builder builder = data.buildUpon();
                                        if (builder != null) {
                                            // Example: a target URL that already has a query keeps
                                            // it and gets adPositionId, adCreativeId and skuId
                                            // appended after it. The rewritten string then
                                            // replaces the target URL on the ad record.
                                            builder.appendQueryParameter("adPositionId", adPositionId);
                                            builder.appendQueryParameter("adCreativeId", result.data.getCreativeCode());
                                            builder.appendQueryParameter("skuId", result.data.getSkuId());
                                            result.data.setTargetUrl(builder.toString());
                                        }
                                    }
                                } catch (Exception e) {
                                    // If the URL cannot be rebuilt, the original target URL is
                                    // kept and the ad is still delivered.
                                    e.printStackTrace();
                                }
                                // The item receives the tagged URL plus the creative and position
                                // business fields and the creative code from the ad record.
                                item.setUrl(result.data.getTargetUrl());
                                item.setCreativeBiz(result.data.getCreativeBiz());
                                item.setPositionBiz(result.data.getPositionBiz());
                                item.setCreativeCode(result.data.getCreativeCode());
                                // With no entity stored the callback is skipped, but the show
                                // tracking below still fires and onFail is not called.
                                if (mEntity != null) {
                                    mEntity.setAdItem(item);
                                    mEntity.setAdEntity(result.data);
                                    if (mCallBack != null) {
                                        mCallBack.onSuccess(adPositionId, mEntity, mPosition);
                                    }
                                }
                                ADTrackData.show(adPositionId, result.data);
                                // Returning here keeps a delivered ad from also reaching resFail.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // Any exception during parsing or attaching is swallowed and ends in the
                        // failure path below.
                        e.printStackTrace();
                    }
                    resFail(adPositionId);
                }
            });
        }
    }

    private void resFail(String adPositionId) {
        if (mCallBack != null) {
            mCallBack.onFail(adPositionId);
        }
    }

    /**
     * Callers go through this method rather than requestAd, because it sets the entity and
     * position that the response handler reads.
     */
    public void loadData(String adPositionId, HomeInformationFlowEntity entity, int position) {
        this.mPosition = position;
        this.mEntity = entity;
        requestAd(adPositionId);
    }

    public interface CallBack {
        void onSuccess(String adPositionId, HomeInformationFlowEntity entity, int position);

        void onFail(String adPositionId);
    }
}
