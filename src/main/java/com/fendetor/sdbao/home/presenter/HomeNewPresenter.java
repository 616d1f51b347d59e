/*
 * Fetches the pieces of the home screen (floating item, header banner, header details, tab list,
 * login strip and message box) through the shared SDHttpClient and hands each result to the
 * attached HomeNewContract view. Every request method reads the view once and returns without
 * sending if none is attached, and the async callback reports through that captured reference. An
 * SDResult counts as success only when its code is 0, except for the message box, which only needs
 * non-null data. A ResEntity counts as success when its data field is non-null. Failures reach the
 * view as null, with a false flag where the callback takes one.
 */
package com.fendetor.sdbao.home.presenter;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdcommon.utils.SDDataParseUtils;
import com.zenvotia.sdcommon.utils.SDDeviceUtils;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.home.contract.HomeNewContract;
import com.fendetor.sdbao.home.entity.HomeFloatingEntity;
import com.fendetor.sdbao.home.entity.HomeTabEntity;
import com.fendetor.sdbao.home.entity.LoginStripEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeadEntity;
import com.fendetor.sdbao.home.entity.homehead.HomeHeaderMessageBox;

import java.util.HashMap;
import java.util.List;

public class HomeNewPresenter extends BasePresenter<HomeNewContract.View> implements HomeNewContract.Presenter {


    @Override
    public void reqFloatingData() {
        HomeNewContract.View view = getView();
        if (view == null) return;
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        SDHttpClient.getInstance().sendRequest(service.getFloatingInfo(), new SDHttpCallback<SDResult<HomeFloatingEntity>>() {
            @Override
            public void onSDHttpError(Throwable e) {
                view.resFloatingData(null);
            }

            @Override
            public void onSDHttpSuccess(SDResult<HomeFloatingEntity> response) {
                if (response != null && response.getCode() == 0) {
                    view.resFloatingData(response.getData());
                } else {
                    view.resFloatingData(null);
                }
            }
        });
    }

    @Override
    public void reqHomeHeadBanner() {
        HomeNewContract.View view = getView();
        if (view == null) return;
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getHomeHeaderBanner(), new SDHttpCallback<SDResult<List<String>>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    view.resHomeHeadBannerData(false, null);
                }

                @Override
                public void onSDHttpSuccess(SDResult<List<String>> response) {
                    if (response != null && response.getCode() == 0) {
                        view.resHomeHeadBannerData(true, response.getData());
                    } else {
                        view.resHomeHeadBannerData(false, null);
                    }
                }
            });
        }
    }

    @Override
    public void reqHomeHeaderData() {
        HomeNewContract.View view = getView();
        if (view == null) return;
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // Returning early here leaves the view without a header callback.
        if (service == null) return;
        SDHttpClient.getInstance().sendRequest(service.getHomeHeaderDetails(), new SDHttpCallback<SDResult<HomeHeadEntity>>() {
            @Override
            public void onSDHttpError(Throwable e) {
                view.resHomeHeader(false, null);
            }

            @Override
            public void onSDHttpSuccess(SDResult<HomeHeadEntity> response) {
                if (response != null && response.getCode() == 0) {
                    view.resHomeHeader(true, response.getData());
                } else {
                    view.resHomeHeader(false, null);
                }
            }
        });
    }


    @Override
    public void reqHomeTab() {
        HomeNewContract.View view = getView();
        if (view == null) return;
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // Reads the boolean center_recommend from the cache_data preferences, defaulting to true
        // when it is unset, and sends it as 1 or 0; for example, a stored false sends 0.
        int isCanSubmitInfo = SpUtils.getInstance().initSp("cache_data").getBooleanData("center_recommend", true) ? 1 : 0;
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getHomeTab(isCanSubmitInfo), new SDHttpCallback<ResEntity<List<HomeTabEntity>>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    view.resHomeTab(null);
                }

                @Override
                public void onSDHttpSuccess(ResEntity<List<HomeTabEntity>> listResEntity) {
                    // Success here depends on non-null data rather than a code, so an empty tab
                    // list is still passed on.
                    if (listResEntity != null && listResEntity.data != null) {
                        view.resHomeTab(listResEntity.data);
                    } else {
                        view.resHomeTab(null);
                    }
                }
            });
        }
    }

    @Override
    public void reqLoginStrip(int position, String hawkEyeVersion) {
        HomeNewContract.View view = getView();
        if (view == null) return;
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        HashMap<String, String> map = new HashMap<>();
        map.put("deviceCode", SDDeviceUtils.getDeviceId());
        map.put("position", SDDataParseUtils.parseString(position));
        map.put("hawkEyeVersion", hawkEyeVersion);
        SDHttpClient.getInstance().sendRequest(service.getLoginStrip(map), new SDHttpCallback<SDResult<List<LoginStripEntity>>>() {
            @Override
            public void onSDHttpError(Throwable e) {
                view.resLoginStrip(null);
            }

            @Override
            public void onSDHttpSuccess(SDResult<List<LoginStripEntity>> response) {
                if (response != null && response.getCode() == 0) {
                    view.resLoginStrip(response.getData());
                } else {
                    view.resLoginStrip(null);
                }
            }
        });
    }

    @Override
    public void reqMessagebox() {
        HomeNewContract.View view = getView();
        if (view == null) return;
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getMessageBoxInfo(), new SDHttpCallback<SDResult<HomeHeaderMessageBox>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    view.resMessageBoxData(null);
                }

                @Override
                public void onSDHttpSuccess(SDResult<HomeHeaderMessageBox> response) {
                    // Unlike the other SDResult calls, the code is not checked: any response that
                    // carries data is passed on, whatever its code.
                    if (response != null && response.getData() != null) {
                        view.resMessageBoxData(response.getData());
                    } else {
                        view.resMessageBoxData(null);
                    }
                }
            });
        }
    }

}
