/*
 * Fetches one ad for a position and hands it to the attached view. adReq builds form parameters
 * from AdRequestParams plus device and position ids, posts them through ADService on SDHttpClient,
 * and in the callback either decorates the parsed ADItem and calls fillAd, or calls failAD.
 * ADTrackData records the request, the show after fillAd, and errors while the network is
 * connected.
 */
package com.fendetor.sdbao.ad;

import android.net.Uri;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.utils.AppUtils;
import com.fendetor.sdbao.utils.GsonUtils;

import io.reactivex.Observable;

import java.util.HashMap;

public class ADPresenter extends BasePresenter<ADContract.View> implements ADContract.Presenter {
    @Override
    public void adReq(final String adPositionId) {
        // The view is read once and captured, so the callback later uses this same instance; with
        // no view the method returns before any request is built.
        final ADContract.View view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, String> params = AdRequestParams.createBaseParams();
        // Guards against a null base map so the puts below cannot throw.
        if (params == null) {
            params = new HashMap<>();
        }
        params.put("selfTag", DeviceUtils.getDeviceId());
        params.put("adPositionId", adPositionId);
        params.put("deviceId", DeviceUtils.getDeviceId());

        // When createRetrofit yields null, no request is sent and neither fillAd nor failAD is
        // called.
        ADService service = SDHttpClient.getInstance().createRetrofit(ADService.HOST, ADService.class);
        if (service != null) {
            Observable<ResEntity<ADEntity>> observable = service.getAD(params);
            SDHttpClient.getInstance().sendRequest(observable, new SDHttpCallback<ResEntity<ADEntity>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<ADEntity> adEntityResEntity) {
                    if (adEntityResEntity != null && adEntityResEntity.data != null) {
                        try {
                            ADTrackData.request(adPositionId, adEntityResEntity.data);
                            ADItem item = GsonUtils.fromJson(adEntityResEntity.data.getMaterialValue(), ADItem.class);
                            // Both a parsed ADItem and a target URL accepted by isLegalUrl are
                            // needed; otherwise control falls through to failAD.
                            if (item != null && AppUtils.isLegalUrl(adEntityResEntity.data.getTargetUrl())) {
                                try {
                                    // Appends the position, creative and sku ids to the target, so
                                    // a path /p?a=1 becomes
                                    // /p?a=1&adPositionId=P&adCreativeId=C&skuId=S; if parsing
                                    // throws, the original target URL is kept.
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
                                view.fillAd(adEntityResEntity.data, item, adPositionId);
                                ADTrackData.show(adPositionId, adEntityResEntity.data);
                                // Returning here keeps a successful fill from also reaching failAD
                                // below; any exception caught by the outer try ends at failAD.
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    view.failAD(adPositionId);
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    // The view gets failAD in both branches; only a connected network adds an
                    // error report.
                    if (!NetworkInfoUtils.isNetworkConnected()) {
                        view.failAD(adPositionId);
                    }else {
                        view.failAD(adPositionId);
                        ADTrackData.error(adPositionId);
                    }
                }
            });
        }
    }
}
