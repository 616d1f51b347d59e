/*
 * Sends the product-list and questionnaire requests for ProductItemFragment through the shared
 * HTTP client and reports each outcome to the view, with failures delivered as null. The view is
 * captured once before the request is sent, and the callbacks call it directly.
 */
package com.fendetor.sdbao.product.child;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.product.entity.ProductEntity;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;

import java.util.HashMap;
import java.util.List;

public class ProductItemPresenter extends BasePresenter<ProductItemFragment> implements ProductItemContract.Presenter {
    @Override
    public void reqProductList(String categoryId) {
        final ProductItemFragment view = getView();

        DefaultService defaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // If the view is gone or the service cannot be created, the request is dropped and no
        // callback reaches the view.
        if (view == null || defaultService == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // A fixed channelSource is sent with the category id, which is put into the map as given.
        params.put("channelSource", "3");
        params.put("categoryId", categoryId);
        SDHttpClient.getInstance().sendRequest(defaultService.getProductList(params), new SDHttpCallback<SDResult<List<ProductEntity>>>() {
            @Override
            public void onSDHttpSuccess(SDResult<List<ProductEntity>> result) {
                // Success needs result code 0 and non-null data. Any other code, a null body or a
                // transport error reaches the view as null, which it shows as the error state. An
                // empty list passes through and shows as the empty state.
                if (result != null && result.getCode() == 0 && result.getData() != null) {
                    view.resProductList(result.getData());
                } else {
                    view.resProductList(null);
                }

            }

            @Override
            public void onSDHttpError(Throwable throwable) {
                view.resProductList(null);
            }
        });
    }

    @Override
    public void reqViewQuestionnaire(int pageNum) {
        final ProductItemFragment view = getView();
        if (view == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("deviceCode", DeviceUtils.getDeviceId());
        // The page number is sent as a string, so page 2 becomes "2".
        params.put("pageNum", String.valueOf(pageNum));

        DefaultService defaultService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // Without a service the request is dropped and the view gets no callback.
        if (defaultService == null) {
            return;
        }
        SDHttpClient.getInstance().sendRequest(defaultService.getViewQuestionnaire(params), new SDHttpCallback<SDResult<QuestionnaireEntity>>() {
            @Override
            public void onSDHttpSuccess(SDResult<QuestionnaireEntity> result) {
                // Unlike the product list, the result code is not checked; any non-null data is
                // delivered.
                if (result != null && result.getData() != null) {
                    view.resViewQuestionnaire(result.getData());
                } else {
                    view.resViewQuestionnaire(null);
                }

            }

            @Override
            public void onSDHttpError(Throwable throwable) {
                view.resViewQuestionnaire(null);
            }
        });
    }
}
