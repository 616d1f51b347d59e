/*
 * Requests an ad for a position while keeping a local tally of how often each creative was shown
 * there. The tally lives as JSON in the cache_data store under ad_rotation_data, mapping position
 * id to an ExposureInfo with a timestamp and per-creative counts. requestAd can send that tally as
 * exposureInfo, then on success builds the ADItem, notifies the CallBack, and saveExposureInfo
 * records the creative that was shown.
 */
package com.fendetor.sdbao.ad;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.ad.entity.ExposureInfo;
import com.fendetor.sdbao.ad.entity.ExposureInfoItem;
import com.fendetor.sdbao.utils.GsonUtils;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ADRotationUtils {

    /**
     * Required for any request: requestAd returns at once when it is null, and resFail skips it
     * when null.
     */
    private CallBack mCallBack;
    private Context mContext;

    public ADRotationUtils(Context context, CallBack callBack) {
        this.mContext = context;
        this.mCallBack = callBack;
    }

    /**
     * Returns a JSON object of creative id to count for one position, or {} when nothing is
     * stored, the position is absent, or its record is stale.
     */
    private String getExposureInfo(String adPositionId) {
        String data = SpUtils.getInstance().initSp("cache_data").getStringData("ad_rotation_data", "");
        Map<String, Integer> params = new HashMap<>();
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(data)) {
            Map<String, ExposureInfo> tempMap = gson.fromJson(data, new TypeToken<Map<String, ExposureInfo>>() {
            }.getType());
            if (tempMap != null && tempMap.containsKey(adPositionId)) {
                ExposureInfo exposureInfo = tempMap.get(adPositionId);
                if (exposureInfo != null) {
                    // The window is 14 days, 1,209,600,000 ms, which still fits in an int; the
                    // timestamp is refreshed on each save, so the window counts from the last
                    // recorded exposure.
                    if (System.currentTimeMillis() - exposureInfo.getTime() < 14 * 24 * 60 * 60 * 1000) {
                        Map<String, ExposureInfoItem> items = exposureInfo.getItems();
                        if (items != null) {
                            Collection<ExposureInfoItem> exposureInfoItems = items.values();
                            for (ExposureInfoItem item : exposureInfoItems) {
                                if (item != null) {
                                    params.put(item.getAdCreativeId(), item.getCount());
                                }
                            }
                        }
                    } else {
                        // A stale record is dropped and the store rewritten, so the next request
                        // starts counting that position from scratch.
                        tempMap.remove(adPositionId);
                        SpUtils.getInstance().initSp("cache_data").putData("ad_rotation_data", gson.toJson(tempMap));
                    }
                }
            }
        }
        return gson.toJson(params);
    }

    private void resFail(String adPositionId) {
        if (mCallBack != null) {
            mCallBack.onFail(adPositionId);
        }
    }

    public interface CallBack {
        void onSuccess(ADEntity adEntity, ADItem adItem, String adPositionId);

        void onFail(String adPositionId);
    }

    /**
     * Builds a new record for a position holding a single creative, stamped with the current time.
     */
    private ExposureInfo getExposureInfoEntity(String adPositionId, String creativeId) {
        ExposureInfo info = new ExposureInfo();
        info.setAdPositionId(adPositionId);
        info.setTime(System.currentTimeMillis());
        Map<String, ExposureInfoItem> map = new HashMap<>();
        map.put(creativeId, getExposureInfoItemEntity(creativeId));
        info.setItems(map);
        return info;
    }

    private ExposureInfoItem getExposureInfoItemEntity(String creativeId) {
        ExposureInfoItem infoItem = new ExposureInfoItem();
        infoItem.setAdCreativeId(creativeId);
        // The count ends up one above a fresh item's starting value.
        int count = infoItem.getCount();
        count = count + 1;
        infoItem.setCount(count);
        return infoItem;
    }

    /**
     * Adds one exposure of creativeId at adPositionId to the stored tally, refreshes the record's
     * time and writes the whole map back. For example, a stored record {P: {C: count 2}} and a
     * call with P, C and carousel 0 leaves count 3; another creative D would get a new entry
     * beside C.
     */
    private void saveExposureInfo(String adPositionId, String creativeId, int carousel) {
        String data = SpUtils.getInstance().initSp("cache_data").getStringData("ad_rotation_data", "");
        Gson gson = new Gson();
        Map<String, ExposureInfo> tempMap = null;
        ExposureInfo info = null;
        if (TextUtils.isEmpty(data)) {
            tempMap = new HashMap<>();
            info = getExposureInfoEntity(adPositionId, creativeId);
            tempMap.put(adPositionId, info);
        } else {
            tempMap = gson.fromJson(data, new TypeToken<Map<String, ExposureInfo>>() {
            }.getType());
            // A stored value that Gson reads back as null is treated like an empty store.
            if (tempMap == null) {
                tempMap = new HashMap<>();
            }
            if (tempMap.containsKey(adPositionId)) {
                info = tempMap.get(adPositionId);
                // A null entry is replaced by a new record, which is put into the map by the step
                // after these branches.
                if (info == null) {
                    info = getExposureInfoEntity(adPositionId, creativeId);
                } else {
                    info.setTime(System.currentTimeMillis());
                    Map<String, ExposureInfoItem> items = info.getItems();
                    if (items == null) {
                        items = new HashMap<>();
                    }
                    ExposureInfoItem item = null;
                    if (items.containsKey(creativeId)) {
                        item = items.get(creativeId);
                        if (item == null) {
                            item = getExposureInfoItemEntity(creativeId);
                        } else {
                            int count = item.getCount();
                            item.setCount(count + 1);
                        }
                    } else {
                        item = getExposureInfoItemEntity(creativeId);
                    }
                    // Putting the item back covers the cases where the item or the items map was
                    // newly created.
                    items.put(creativeId, item);
                    info.setItems(items);
                }
            } else {
                info = getExposureInfoEntity(adPositionId, creativeId);
                tempMap.put(adPositionId, info);
            }
        }
        // A carousel value of 1 drops the position's whole record, so its next request sends an
        // empty tally; any other value stores the updated record.
        if (carousel == 1) {
            if (tempMap.containsKey(adPositionId)) {
                tempMap.remove(adPositionId);
            }
        } else {
            tempMap.put(adPositionId, info);
        }
        SpUtils.getInstance().initSp("cache_data").putData("ad_rotation_data", gson.toJson(tempMap));
    }

    /**
     * isExposureInfo controls both sending the stored tally and updating it after a success;
     * isReportShow controls only the show report.
     */
    private void requestAd(final String adPositionId, final boolean isExposureInfo,
                           boolean isReportShow) {
        if (mCallBack == null) {
            return;
        }
        HashMap<String, String> params = AdRequestParams.createBaseParams();
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("selfTag", DeviceUtils.getDeviceId());
        params.put("adPositionId", adPositionId);
        params.put("deviceId", DeviceUtils.getDeviceId());

        // The token from TokenManager is sent as a form field here; ADPresenter does not add it.
        params.put("AuthorizationV2", TokenManager.getInstance().getToken());
        if (isExposureInfo) {
            params.put("exposureInfo", getExposureInfo(adPositionId));
        }

        ADService service = SDHttpClient.getInstance().createRetrofit(ADService.HOST, ADService.class);
        if (service != null) {
            Observable<ResEntity<ADEntity>> observable = service.getAD(params);
            SDHttpClient.getInstance().sendRequest(observable, new SDHttpCallback<ResEntity<ADEntity>>() {
                @Override
                public void onSDHttpSuccess(final ResEntity<ADEntity> adEntityResEntity) {
                    if (adEntityResEntity != null && adEntityResEntity.data != null) {
                        try {
                            /*
                             *上报广告请求
                             * */
                            ADTrackData.request(adPositionId, adEntityResEntity.data);
                            /*
                             * 原始链接
                             * */
                            if (!TextUtils.isEmpty(adEntityResEntity.data.getTargetUrl())) {
                                // Keeps the server's URL before the query ids are appended below,
                                // so the entity holds both forms.
                                adEntityResEntity.data.setOriginalUrl(adEntityResEntity.data.getTargetUrl());
                            }
                            ADItem item = GsonUtils.fromJson(adEntityResEntity.data.getMaterialValue(), ADItem.class);
                            // Unlike ADPresenter, only a parsed ADItem is required here; the
                            // target URL is not checked with isLegalUrl, and a URL that fails to
                            // parse is left unchanged by the inner catch.
                            if (item != null) {
                                try {
                                    Uri uri = Uri.parse(adEntityResEntity.data.getTargetUrl());
                                    if (uri != null) {
                                        Uri.Builder builder = uri.buildUpon();
                                        if (builder != null) {
                                            builder.appendQueryParameter("adPositionId", adPositionId);
                                            builder.appendQueryParameter("adCreativeId", adEntityResEntity.data.getCreativeCode());
                                            builder.appendQueryParameter("skuId", adEntityResEntity.data.getSkuId());
                                            adEntityResEntity.data.setTargetUrl(builder.toString());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                item.setUrl(adEntityResEntity.data.getTargetUrl());
                                item.setCreativeBiz(adEntityResEntity.data.getCreativeBiz());
                                item.setPositionBiz(adEntityResEntity.data.getPositionBiz());
                                item.setCreativeCode(adEntityResEntity.data.getCreativeCode());
                                // onSuccess is called first; the tally update and show report
                                // follow, and the return then skips resFail.
                                if (mCallBack != null) {
                                    mCallBack.onSuccess(adEntityResEntity.data, item, adPositionId);
                                }

                                if (isExposureInfo) {
                                    // The creative code was copied onto item from the entity just
                                    // above, so the tally is keyed by the same code sent as
                                    // adCreativeId.
                                    saveExposureInfo(adPositionId,
                                            item.getCreativeCode(),
                                            adEntityResEntity.data.getCarousel());
                                }
                                if (isReportShow) {
                                    ADTrackData.show(adPositionId, adEntityResEntity.data);
                                }
                                return;
                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                    // Reached when the body or its data is null, the material does not parse to an
                    // ADItem, or the outer try catches an exception.
                    resFail(adPositionId);

                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    resFail(adPositionId);
                }
            });
        }
    }

    /**
     * Always reports the show on success; the three-argument form can suppress it.
     */
    public void loadData(String adPositionId, boolean isExposureInfo) {
        requestAd(adPositionId, isExposureInfo, true);
    }

    public void loadData(String adPositionId, boolean isExposureInfo, boolean isReportShow) {
        requestAd(adPositionId, isExposureInfo, isReportShow);
    }
}
