/*
 * Fetches the app's update information and reports it to the about view. getUpdateStatus builds a
 * request map with the app name and creates the service through the shared HTTP client. It sends
 * the request, and the callback hands the view either a usable entity or null. Any failure path
 * ends in null, so the view falls back to showing the up-to-date text.
 */
package com.fendetor.sdbao.mine.aboutus;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.net.JsonConType;
import com.fendetor.sdbao.utils.AppUtils;

import java.util.HashMap;
import java.util.Map;

public class AboutPresenter extends BasePresenter<AboutContract.View> implements AboutContract.Presenter {
    public AboutPresenter() {
        super();
    }

    /**
     * 获取服务器版本显示更新内容
     */
    @Override
    public void getUpdateStatus() {
        // The view is read once and captured by the callback, so a view that is gone at call time
        // means no request is sent.
        AboutContract.View view = getView();
        if (view == null) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("appName", "demoapp");

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // When the service cannot be created, no request is sent and the view is never updated.
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getUpdate(JsonConType.addParam(map)), new SDHttpCallback<ResEntity<UpdateEntity>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<UpdateEntity> result) {
                    // An entity is passed on only when the response, its data and a URL that
                    // passes isLegalUrl are all present. A missing or failing URL is treated like
                    // no update.
                    if (result == null || result.data == null || !AppUtils.isLegalUrl(result.data.getUrl())) {
                        view.updateStatusView(null);
                    } else {
                        view.updateStatusView(result.data);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    // Network or parsing errors are reported as no update.
                    view.updateStatusView(null);
                }
            });

        }
    }
}
