/*
 * Sends the payment-success screen's network requests through SDHttpClient and hands each result
 * to the attached view. Each method reads the view once at the start and returns quietly if none
 * is attached. It then builds a Retrofit service and sends one request whose callback calls the
 * matching view method, passing null on error or on a reply without data. The callbacks use the
 * view captured when the request was made. reqAdData also parses the ad material JSON into a
 * PaySuccessAdItem and reports error, request and show events to ADTrackData.
 */
package com.fendetor.sdbao.pay;

import android.text.TextUtils;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.ad.ADService;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.home.entity.AdParamFamilyEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessAdItem;
import com.fendetor.sdbao.pay.entity.PaySuccessAdParamsEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessEntity;
import com.fendetor.sdbao.pay.entity.PaySuccessEnumEntity;
import com.fendetor.sdbao.utils.GsonUtils;

import java.util.HashMap;
import java.util.List;

public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.View> implements PaySuccessContract.Presenter{


    @Override
    public void reqPaySuccessData(String paySeq) {
        // The check comes before any request is built, so no network call is made without an
        // attached view.
        PaySuccessContract.View view = getView();
        if(view == null){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("paySeq", paySeq);
        // If createRetrofit yields null, nothing is sent and the view gets no response at all, not
        // even null.
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if(service != null){
            SDHttpClient.getInstance().sendRequest(service.getPaySuccess(params), new SDHttpCallback<ResEntity<List<PaySuccessEntity>>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    view.resPaySuccessData(null);
                }

                @Override
                public void onSDHttpSuccess(ResEntity<List<PaySuccessEntity>> listResEntity) {
                    // The endpoint returns a list and only its first element is used; for example,
                    // with two entries the view gets entry 0, and an empty or missing list is
                    // reported as null.
                    if(listResEntity != null && listResEntity.data != null && listResEntity.data.size() > 0){
                       view.resPaySuccessData(listResEntity.data.get(0));
                       return;
                    }
                    view.resPaySuccessData(null);
                }
            });
        }
    }

    @Override
    public void reqAdParams() {
        PaySuccessContract.View view = getView();
        if(view == null){
            return;
        }
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if(service != null){
            SDHttpClient.getInstance().sendRequest(service.getPaySuccessAdParams(), new SDHttpCallback<ResEntity<PaySuccessAdParamsEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    view.resAdParams(null);
                }

                @Override
                public void onSDHttpSuccess(ResEntity<PaySuccessAdParamsEntity> paySuccessAdParamsEntityResEntity) {
                    // A reply without data is treated like an error and gives the view null.
                    if(paySuccessAdParamsEntityResEntity != null && paySuccessAdParamsEntityResEntity.data != null){
                        view.resAdParams(paySuccessAdParamsEntityResEntity.data);
                        return;
                    }
                    view.resAdParams(null);
                }
            });
        }
    }

    @Override
    public void reqEnumVo(String code) {
        PaySuccessContract.View view = getView();
        if(view == null){
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The given code is sent under the key baseProductNo.
        map.put("baseProductNo", code);
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if(service != null){
            SDHttpClient.getInstance().sendRequest(service.getPaySuccessAdEnum(map), new SDHttpCallback<ResEntity<PaySuccessEnumEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                   view.resEnumVo(null);
                }

                @Override
                public void onSDHttpSuccess(ResEntity<PaySuccessEnumEntity> paySuccessEnumEntityResEntity) {
                    if(view == null || paySuccessEnumEntityResEntity == null || paySuccessEnumEntityResEntity.data == null){
                        view.resEnumVo(null);
                        return;
                    }
                    view.resEnumVo(paySuccessEnumEntityResEntity.data);
                }
            });
        }

    }

    @Override
    public void reqFamilyInfo() {
        PaySuccessContract.View view = getView();
        if(view == null){
            return;
        }
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if(service != null){
            SDHttpClient.getInstance().sendRequest(service.getFamilyRel(), new SDHttpCallback<ResEntity<AdParamFamilyEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    view.resFamilyInfo(null);
                }

                @Override
                public void onSDHttpSuccess(ResEntity<AdParamFamilyEntity> adParamFamilyEntityResEntity) {
                    if(view == null || adParamFamilyEntityResEntity == null || adParamFamilyEntityResEntity.data == null){
                        view.resFamilyInfo(null);
                        return;
                    }
                    view.resFamilyInfo(adParamFamilyEntityResEntity.data);
                }
            });
        }
    }

    @Override
    public void reqAdData(final HashMap<String, String> params){
        // The view is final so the anonymous callback can use it, and params is final for the same
        // reason and supplies adPositionId to every tracking call.
        final PaySuccessContract.View view = getView();
        if(view == null){
            return;
        }
        // Ads come from their own service and base address rather than from DefaultService.
        ADService service = SDHttpClient.getInstance().createRetrofit("https://ads.example", ADService.class);
        if(service != null){
            SDHttpClient.getInstance().sendRequest(service.getAD(params), new SDHttpCallback<ResEntity<ADEntity>>() {

                @Override
                public void onSDHttpError(Throwable e) {
                    view.resAdData(null, null);
                    // Failures are tracked under the request's adPositionId, and a params map
                    // without that key passes null.
                    ADTrackData.error(params.get("adPositionId"));
                }

                @Override
                public void onSDHttpSuccess(ResEntity<ADEntity> adEntityResEntity) {
                    if (adEntityResEntity == null || adEntityResEntity.data == null) {
                        view.resAdData(null, null);
                        ADTrackData.error(params.get("adPositionId"));
                        return;
                    }
                    // The request event is logged as soon as a data payload exists, before
                    // checking whether its material can be used.
                    ADTrackData.request(params.get("adPositionId"), adEntityResEntity.data);

                    // The ad's material is a JSON string; if it is null or empty there is nothing
                    // to show, and the view gets nulls without an error being tracked.
                    String dataString = adEntityResEntity.data.getMaterialValue();

                    if (TextUtils.isEmpty(dataString)) {
                        view.resAdData(null, null);
                        return;
                    }

                    // The material JSON fills a PaySuccessAdItem, and the click target is copied
                    // in separately from the ad entity's target URL.
                    PaySuccessAdItem data = GsonUtils.fromJson(dataString, PaySuccessAdItem.class);

                    data.setUrl(adEntityResEntity.data.getTargetUrl());

                    view.resAdData(data, adEntityResEntity.data);
                    // Show is tracked only after the view has received the item, so it is recorded
                    // only for ads actually handed over.
                    ADTrackData.show(params.get("adPositionId"), adEntityResEntity.data);
                }

            });
        }
    }

}
