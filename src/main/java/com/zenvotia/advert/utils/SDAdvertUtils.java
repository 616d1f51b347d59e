/*
 * Loads one ad for an ad position and, optionally, keeps a local rotation history that is sent
 * with later lookups for that position. loadData calls requestAd, which builds the form
 * parameters, adds the stored per-creative counts for the position when history is enabled, and
 * sends the lookup through SDAdvertHttpUtils. A successful result is reported, its target URL
 * tagged, its material parsed, and it is handed to the callback before saveExposureInfo updates
 * the history. The history lives as one JSON map, position id to SDAdExposureInfo, under the
 * AD_ROTATION_DATA key, and every failure path goes through resFail.
 */
package com.zenvotia.advert.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.advert.api.SDADApiService;
import com.zenvotia.advert.api.SDAdvertCallBack;
import com.zenvotia.advert.common.Constant;
import com.zenvotia.advert.entity.SDAdEntity;
import com.zenvotia.advert.entity.SDAdExposureInfo;
import com.zenvotia.advert.entity.SDAdExposureInfoItem;
import com.zenvotia.advert.entity.SDAdItem;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdcommon.utils.SDGsonUtils;
import com.zenvotia.sdcommon.utils.SDSpUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告请求Utils
 */
public class SDAdvertUtils {

    private Context mContext;

    /**
     * May be null: a successful response is then neither delivered nor reported, though failures
     * still report an error event.
     */
    private SDAdvertCallBack mCallBack;

    public SDAdvertUtils(Context mContext, SDAdvertCallBack mCallBack) {
        this.mContext = mContext;
        this.mCallBack = mCallBack;
    }

    /**
     * 获取额外的广告参数
     */
    private String getExposureInfo(String adPositionId) {
        // Builds a creativeId-to-count map from the stored history for this position and returns
        // it as JSON; with no usable record the result is the JSON of an empty map, "{}".
        String exposureInfo = SDSpUtils.getInstance().getStringData(Constant.AD_ROTATION_DATA, "");

        Map<String, Integer> exposureInfoMap = new HashMap<>();
        Gson exposureGson = new Gson();

        if (!TextUtils.isEmpty(exposureInfo)) {
            Map<String, SDAdExposureInfo> adPositionIdExposureInfoMap = exposureGson.fromJson(exposureInfo, new TypeToken<Map<String, SDAdExposureInfo>>() {
            }.getType());

            if (adPositionIdExposureInfoMap != null) {
                if (adPositionIdExposureInfoMap.containsKey(adPositionId)) {
                    SDAdExposureInfo sdAdExposureInfo = adPositionIdExposureInfoMap.get(adPositionId);
                    if (sdAdExposureInfo != null) {
                        // Only records updated within the last 14 days are used; e.g. a record
                        // saved 15 days ago fails the check and is deleted from storage, so the
                        // request carries "{}" for this position.
                        if ((System.currentTimeMillis() - sdAdExposureInfo.getTime()) < Constant.CLEAR_TIME_AD_POSITION_ID) {

                            Map<String, SDAdExposureInfoItem> sdAdExposureInfoItemMap = sdAdExposureInfo.getItems();

                            if (sdAdExposureInfoItemMap != null) {
                                for (SDAdExposureInfoItem sdAdExposureInfoItem : sdAdExposureInfoItemMap.values()) {
                                    if (sdAdExposureInfoItem != null) {
                                        // Keyed by the id held inside each item rather than the
                                        // outer map key; the two are the same when written by
                                        // saveExposureInfo.
                                        exposureInfoMap.put(sdAdExposureInfoItem.getAdCreativeId(), sdAdExposureInfoItem.getCount());
                                    }

                                }
                            }

                        } else {
                            adPositionIdExposureInfoMap.remove(adPositionId);
                            // The pruned map is written back at once so the expired record is gone
                            // from storage too.
                            SDSpUtils.getInstance().putData(Constant.AD_ROTATION_DATA, exposureGson.toJson(adPositionIdExposureInfoMap));
                        }
                    }

                }

            }

        }
        return exposureGson.toJson(exposureInfoMap);
    }

    /**
     * 投放上次时间
     *
     * @param adPositionId
     * @return
     */
    private SDAdExposureInfo getExposureInfoEntity(String adPositionId,String adCreativeId) {

        // Fresh record for a position's first saved serve, stamped with the current time and
        // holding a single creative at count 1.
        SDAdExposureInfo sdAdExposureInfo = new SDAdExposureInfo();
        sdAdExposureInfo.setAdPositionId(adPositionId);
        sdAdExposureInfo.setTime(System.currentTimeMillis());

        Map<String, SDAdExposureInfoItem> sdAdExposureInfoItemMap = new HashMap<>();

        sdAdExposureInfoItemMap.put(adCreativeId,getExposureInfoItemEntity(adCreativeId));

        sdAdExposureInfo.setItems(sdAdExposureInfoItemMap);

        return sdAdExposureInfo;
    }

    private SDAdExposureInfoItem getExposureInfoItemEntity(String adCreativeId) {
        SDAdExposureInfoItem sdAdExposureInfoItem = new SDAdExposureInfoItem();
        sdAdExposureInfoItem.setAdCreativeId(adCreativeId);
        // A new item starts at 0, so this always yields a count of 1.
        sdAdExposureInfoItem.setCount(sdAdExposureInfoItem.getCount() + 1);
        return sdAdExposureInfoItem;
    }

    private void requestAd(String adPositionId, String signString, boolean saveExposureInfo) {

        // Returns null before SDAdvertHttpUtils.init, which sends the request straight to resFail.
        SDADApiService apiService = SDAdvertHttpUtils.getInstance()
                .createRetrofit(Constant.AD_HOST, SDADApiService.class);

        if (apiService != null) {

            HashMap<String, String> params = SDParamsUtils.getADParams(mContext);
            if (params == null) {
                // Fallback keeps the request going with only the fields added below.
                params = new HashMap<>();
            }

            // 用户标记
            params.put("selfTag", SDDeviceUtils.getDeviceId());

            // 广告ID
            params.put("adPositionId", adPositionId);

            // 设备号
            params.put("deviceId", SDDeviceUtils.getDeviceId());

            // AuthorizationV2
            params.put("AuthorizationV2", signString);

            // Only rotation-enabled loads send the stored counts; the plain loadData sends no
            // exposureInfo field.
            if (saveExposureInfo) {
                // 当前需要的参数获取并传入
                params.put("exposureInfo", getExposureInfo(adPositionId));
            }

            SDAdvertHttpUtils.getInstance().sendRequest(apiService.getAD(params),
                    new SDHttpCallback<SDResult<SDAdEntity>>() {
                        @Override
                        public void onSDHttpError(Throwable e) {
                            resFail(adPositionId);
                        }

                        @Override
                        public void onSDHttpSuccess(SDResult<SDAdEntity> data) {
                            if (mCallBack != null) {
                                // A null wrapper, a non-zero code or an empty payload all count as
                                // failure.
                                if (data == null || data.getCode() != 0 || data.getData() == null) {
                                    resFail(adPositionId);
                                    return;
                                }

                                // 统计请求成功数据
                                SDAdvertPointUtils.request(adPositionId, data.getData());

                                // 添加额外点击的跳转参数(skuId)
                                try {
                                    Uri uri = Uri.parse(data.getData().getTargetUrl());
                                    if (uri != null) {
                                        Uri.Builder builder = uri.buildUpon();
                                        if (builder != null) {
                                            // Example: a target of page?a=1 for position P1,
                                            // creative C7 and SKU S3 becomes
                                            // page?a=1&adPositionId=P1&adCreativeId=C7&skuId=S3.
                                            builder.appendQueryParameter("adPositionId", adPositionId);
                                            builder.appendQueryParameter("adCreativeId", data.getData().getCreativeCode());
                                            builder.appendQueryParameter("skuId", data.getData().getSkuId());
                                            data.getData().setTargetUrl(builder.toString());
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any exception while rewriting leaves the target URL as the
                                    // server sent it, and the load still succeeds.
                                    e.printStackTrace();
                                }

                                if (!TextUtils.isEmpty(data.getData().getMaterialValue())) {
                                    // 素材JSON转换为对象
                                    SDAdItem sdAdItem = SDGsonUtils.fromJson(data.getData().getMaterialValue(), SDAdItem.class);
                                    data.getData().setSdAdItem(sdAdItem);
                                }



                                // The callback receives the entity before the history is saved, so
                                // code inside onSuccess still sees the previous counts in storage.
                                mCallBack.onSuccess(data.getData(), adPositionId);

                                // 缓存更新数据
                                if (saveExposureInfo) {
                                    // The saved creative id is the same creativeCode appended to
                                    // the target URL.
                                    saveExposureInfo(adPositionId, data.getData().getCreativeCode(), data.getData().getCarousel());
                                }

                            }

                        }
                    });

        } else {
            resFail(adPositionId);
        }
    }

    /**
     * 请求失败操作
     *
     * @param pageId
     */
    private void resFail(String pageId) {
        // The error event is reported even when no callback is set.
        SDAdvertPointUtils.error(pageId);
        if (mCallBack != null) {
            mCallBack.onFail(pageId);
        }
    }

    /**
     * 更新广告缓存信息
     *
     * @param adPositionId
     * @param adCreativeId
     * @param carousel
     */
    private void saveExposureInfo(String adPositionId, String adCreativeId, int carousel) {

        // Updates the stored history after a served creative: creates or refreshes the position's
        // record, adds 1 to the creative's count, then either keeps the record or, when carousel
        // is 1, deletes it, and writes the whole map back as JSON.
        String adExposureData = SDSpUtils.getInstance().getStringData(Constant.AD_ROTATION_DATA, "");

        // 根据广告ID更新数据
        SDAdExposureInfo sdAdExposureInfo = null;
        Gson gson = new Gson();
        Map<String, SDAdExposureInfo> adPositionIdExposureInfoMap = null;

        // Nothing stored yet: start a map holding only this position's new record.
        if (TextUtils.isEmpty(adExposureData)) {
            adPositionIdExposureInfoMap = new HashMap<>();
            sdAdExposureInfo = getExposureInfoEntity(adPositionId,adCreativeId);
            adPositionIdExposureInfoMap.put(adPositionId, sdAdExposureInfo);
        } else {
            adPositionIdExposureInfoMap = gson.fromJson(adExposureData, new TypeToken<Map<String, SDAdExposureInfo>>() {
            }.getType());

            // A null parse result is replaced by an empty map so the steps below can run.
            if (adPositionIdExposureInfoMap == null) {
                adPositionIdExposureInfoMap = new HashMap<>();
            }

            if (adPositionIdExposureInfoMap.containsKey(adPositionId)) {
                sdAdExposureInfo = adPositionIdExposureInfoMap.get(adPositionId);
                if (sdAdExposureInfo == null) {
                    sdAdExposureInfo = getExposureInfoEntity(adPositionId,adCreativeId);
                } else {

                    // Refreshing the time restarts the 14-day expiry checked in getExposureInfo.
                    sdAdExposureInfo.setTime(System.currentTimeMillis());

                    Map<String, SDAdExposureInfoItem> sdAdExposureInfoItemMap = sdAdExposureInfo.getItems();

                    if (sdAdExposureInfoItemMap == null) {
                        sdAdExposureInfoItemMap = new HashMap<>();
                    }

                    SDAdExposureInfoItem sdAdExposureInfoItem;

                    if (sdAdExposureInfoItemMap.containsKey(adCreativeId)) {
                        sdAdExposureInfoItem = sdAdExposureInfoItemMap.get(adCreativeId);

                        if (sdAdExposureInfoItem == null) {
                            sdAdExposureInfoItem = getExposureInfoItemEntity(adCreativeId);
                        }else {
                            // Example: a stored count of 2 for creative C7 becomes 3 after another
                            // serve of C7.
                            sdAdExposureInfoItem.setCount(sdAdExposureInfoItem.getCount() + 1);

                        }

                    }else {
                        sdAdExposureInfoItem = getExposureInfoItemEntity(adCreativeId);
                    }

                    sdAdExposureInfoItemMap.put(adCreativeId,sdAdExposureInfoItem);

                    // Needed when the stored items map was null and a new one was created above.
                    sdAdExposureInfo.setItems(sdAdExposureInfoItemMap);
                }

            } else {
                sdAdExposureInfo = getExposureInfoEntity(adPositionId,adCreativeId);
                adPositionIdExposureInfoMap.put(adPositionId, sdAdExposureInfo);
            }

        }

        // This final step also stores a record rebuilt in the null-entry branch, which is not put
        // into the map earlier.
        if (carousel == 1) {
            // 不需要轮播了
            if (adPositionIdExposureInfoMap.containsKey(adPositionId)) {
                // Carousel 1 drops the position's record, so the next rotation-enabled request
                // sends "{}" for it.
                adPositionIdExposureInfoMap.remove(adPositionId);
            }
        } else {
            // 覆盖广告
            adPositionIdExposureInfoMap.put(adPositionId, sdAdExposureInfo);
        }

        SDSpUtils.getInstance().putData(Constant.AD_ROTATION_DATA, gson.toJson(adPositionIdExposureInfoMap));

    }


    /**
     * 请求广告信息，与后续的广告投放轮播无关
     *
     * @param adPositionId
     * @param signString
     */
    public void loadData(String adPositionId, String signString) {
        // Plain load: no counts are sent and nothing is saved after success.
        requestAd(adPositionId, signString, false);
    }

    /**
     * 请求广告信息，在广告数据获取成功后，是否需要保存轮播活动信息
     *
     * @param adPositionId
     * @param signString
     * @param saveExposureInfo 是否需要保存广告投放操作
     */
    public void loadData(String adPositionId, String signString, boolean saveExposureInfo) {
        // With saveExposureInfo true the stored counts are sent and then updated after each
        // successful result.
        requestAd(adPositionId, signString, saveExposureInfo);
    }

}
