/*
 * Builds query maps for the home feed and the tab feeds, sends them through the shared
 * SDHttpClient, and reports each outcome back to the attached HomeItemContract view. Each request
 * method reads the view once up front, and the async callbacks call that captured reference. A
 * non-null data field counts as success; anything else becomes a false result with null.
 */
package com.fendetor.sdbao.home.presenter;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.home.contract.HomeItemContract;
import com.fendetor.sdbao.home.entity.HomeInformationFlowEntity;

import java.util.HashMap;
import java.util.List;

public class HomeItemPresenter extends BasePresenter<HomeItemContract.View> implements HomeItemContract.Presenter {

    @Override
    public void reqHomeFeed(int pageNo, int flushType) {
        HomeItemContract.View view = getView();
        // With no attached view nothing is sent, so the caller gets no callback at all.
        if (view == null) return;

        HashMap<String, String> map = new HashMap<>();
        // flushType is sent only when it equals 1; for example, pageNo 2 with flushType 0 produces
        // just pageNo=2 and uuid.
        if (flushType == 1)
            map.put("flushType", String.valueOf(flushType));
        map.put("pageNo", String.valueOf(pageNo));
        map.put("uuid", DeviceUtils.getDeviceId());

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // If the service cannot be created, no request is sent and the view is not notified.
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getHomeFeed(map), new SDHttpCallback<ResEntity<List<HomeInformationFlowEntity>>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    view.resHomeFeed(false, null);
                }

                @Override
                public void onSDHttpSuccess(ResEntity<List<HomeInformationFlowEntity>> listResEntity) {
                    // An empty list still passes this check and is delivered as success.
                    if (listResEntity != null && listResEntity.data != null) {
                        view.resHomeFeed(true, listResEntity.data);
                    } else {
                        view.resHomeFeed(false, null);
                    }
                }
            });
        }
    }

    @Override
    public void reqHomeTabFeed(int pageNo, int tabCode, int tabType) {
        HomeItemContract.View view = getView();
        if (view == null) return;

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("tabCode", String.valueOf(tabCode));
        map.put("tabType", String.valueOf(tabType));
        map.put("deviceCode", DeviceUtils.getDeviceId());
        map.put("userId", TokenManager.getInstance().getToken());

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getHomeTabFeed(map), new SDHttpCallback<ResEntity<List<HomeInformationFlowEntity>>>() {
                @Override
                public void onSDHttpError(Throwable e) {
                    view.resHomeTabFeed(false, null);
                }

                @Override
                public void onSDHttpSuccess(ResEntity<List<HomeInformationFlowEntity>> listResEntity) {
                    if (listResEntity != null && listResEntity.data != null) {
                        view.resHomeTabFeed(true, listResEntity.data);
                    } else {
                        view.resHomeTabFeed(false, null);
                    }
                }
            });
        }
    }
}
