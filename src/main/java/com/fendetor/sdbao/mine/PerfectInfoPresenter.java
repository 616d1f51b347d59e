/*
 * Fetches a value by key through the shared HTTP client and reports it to the attached view
 * through resApolloValue.
 */
package com.fendetor.sdbao.mine;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;

import java.util.HashMap;

public class PerfectInfoPresenter extends BasePresenter<PerfectInfoContract.View> implements PerfectInfoContract.Presenter{

    @Override
    public void reqApolloValue(String key) {
        final PerfectInfoContract.View view = getView();
        // With no attached view, nothing is requested and no callback fires.
        if (view == null){return;}
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);
        SDHttpClient instance = SDHttpClient.getInstance();
        DefaultService service = instance.createRetrofit(DefaultService.class);
        // If the service cannot be created, the method returns without calling the view at all.
        if (service != null) {
            // Both callbacks use the view captured before the request, not a fresh getView().
            instance.sendRequest(service.getApolloData(map), new SDHttpCallback<SDResult<String>>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    view.resApolloValue(false, null);
                }

                @Override
                public void onSDHttpSuccess(SDResult<String> stringSDResult) {
                    // A successful response with no body or no data still reports success, with
                    // null data.
                    if (stringSDResult == null || stringSDResult.getData() == null) {
                        view.resApolloValue(true, null);
                        return;
                    }
                    view.resApolloValue(true, stringSDResult.getData());
                }
            });
        }
    }
}
