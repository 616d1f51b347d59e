/*
 * Sends four kinds of requests to the server and passes each outcome to the view held by the
 * presenter base. Every method first takes the view and returns without sending anything when it
 * is null. It then builds a string map of parameters, creates a service through the shared
 * SDHttpClient and sends one call. That call's anonymous callback reports to the captured view.
 * Failures fall back to fixed values: an empty string for text lookups, 5000 for integer lookups,
 * true for the protocol check, and -1 with an empty message for the register check. No state is
 * kept between calls.
 */
package com.fendetor.sdbao.main.adapter;

import com.zenvotia.account.api.AccountService;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.common.utils.PackageInfoUtils;
import com.zenvotia.common.utils.Utils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.main.ApolloContract;

import java.util.HashMap;

public class ApolloPresenter extends BasePresenter<ApolloContract.View> implements ApolloContract.Presenter{

    @Override
    public void reqApolloData(String key) {
        // The view is copied into a final local so the anonymous callback can use it. When no view
        // is attached, no request is built.
        final ApolloContract.View view = getView();
        if (view == null) return;

        HashMap<String,String> map = new HashMap<>();
        map.put("key",key);

        // When createRetrofit yields null, nothing is sent and the view never gets an answer, not
        // even the fallback.
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service!=null){
            SDHttpClient.getInstance().sendRequest(service.getApolloData(map), new SDHttpCallback<SDResult<String>>() {
                @Override
                public void onSDHttpSuccess(SDResult<String> stringSDResult) {
                    // Success needs a non-null result, code 0 and non-null data. For example, code
                    // 0 with null data still reports false with an empty string.
                    if (stringSDResult!=null&&stringSDResult.getCode()==0&&stringSDResult.getData()!=null){
                        view.resApollo(true,stringSDResult.getData());
                    }else {
                        view.resApollo(false,"");
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    // Transport or parsing errors report exactly like a rejected result, so the
                    // view cannot tell the two apart.
                    view.resApollo(false,"");
                }
            });
        }
    }

    @Override
    public void reqApolloIntData(String key) {
        final ApolloContract.View view = getView();
        if (view == null) return;

        HashMap<String,String> map = new HashMap<>();
        map.put("key",key);

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service!=null){
            SDHttpClient.getInstance().sendRequest(service.reqApolloIntData(map), new SDHttpCallback<SDResult<Integer>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Integer> integerSDResult) {
                    if (integerSDResult!=null&&integerSDResult.getCode()==0&&integerSDResult.getData()!=null){
                        // The requested key is passed back with the value, so a view that asks for
                        // several keys can match each reply to its request.
                        view.reqApolloIntData(key,true,integerSDResult.getData().intValue());
                    }else {
                        // On any rejection the view receives false together with 5000, the
                        // fallback the trailing note describes as five seconds.
                        view.reqApolloIntData(key,false,5000);//（默认5S）
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    view.reqApolloIntData(key,false,5000);
                }
            });
        }
    }

    @Override
    public void reqUserProtocol() {
        final ApolloContract.View view = getView();
        if (view == null) return;

        HashMap<String,String> map = new HashMap<>();
        // The parameters are the app version name, the channel and the device id. No caller input
        // goes into this request.
        map.put("version",PackageInfoUtils.getVersionName());
        map.put("channel",Utils.getChannel());
        map.put("deviceId", DeviceUtils.getDeviceId());

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service!=null){
            SDHttpClient.getInstance().sendRequest(service.getUserProtocol(map), new SDHttpCallback<SDResult<Boolean>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Boolean> booleanSDResult) {
                    if (booleanSDResult!=null&&booleanSDResult.getCode()==0&&booleanSDResult.getData()!=null){
                        view.resUserProtocol(booleanSDResult.getData().booleanValue());
                    }else {
                        // Any failure reports true, which is the same value the view gets when the
                        // server answers true.
                        view.resUserProtocol(true);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    view.resUserProtocol(true);
                }
            });
        }
    }

    @Override
    public void verifyNewRegister(String mobile, String signature) {
        final ApolloContract.View view = getView();
        if (view == null) return;

        HashMap<String,String> map = new HashMap<>();
        map.put("mobile",mobile);
        map.put("signature",signature);

        AccountService service = SDHttpClient.getInstance().createRetrofit(AccountService.class);
        if (service!=null){
            SDHttpClient.getInstance().sendRequest(service.getVerifyNewRegister(map), new SDHttpCallback<ResEntity<String>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<String> resEntity) {
                    // Unlike the other methods, the code is not checked here. Any server code and
                    // its message reach the view unchanged, and -1 marks a null body or an error.
                    if (resEntity!=null){
                        view.resNewRegister(resEntity.code,resEntity.message);
                    }else {
                        view.resNewRegister(-1,"");
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    view.resNewRegister(-1,"");
                }
            });
        }
    }

}
