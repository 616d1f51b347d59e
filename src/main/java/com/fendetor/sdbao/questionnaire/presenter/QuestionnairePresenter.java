/*
 * Fetches one page of questionnaire data for the attached view and hands the result back to it.
 * reqQuestionnaire builds a form map holding the device id and the page number as strings, then
 * sends it through the shared HTTP client. Each error or success ends in one call to
 * view.resQuestionnaire, where null means a failed request or an empty result. If no view is
 * attached, no request is made.
 */
package com.fendetor.sdbao.questionnaire.presenter;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.questionnaire.contract.QuestionnaireContract;
import com.fendetor.sdbao.questionnaire.entity.QuestionnaireEntity;

import java.util.HashMap;

public class QuestionnairePresenter extends BasePresenter<QuestionnaireContract.View> implements QuestionnaireContract.Presenter {

    @Override
    public void reqQuestionnaire(int pageNum) {
        // Both callbacks use the view read here and do not read getView() again.
        QuestionnaireContract.View view = getView();
        if (view == null) {
            return;
        }

        HashMap<String, String> maps = new HashMap<>();
        maps.put("deviceCode", DeviceUtils.getDeviceId());
        maps.put("pageNum", String.valueOf(pageNum));
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // If no service is created, no request goes out and the view gets no callback.
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getViewQuestionnaire(maps),
                    new SDHttpCallback<SDResult<QuestionnaireEntity>>() {
                        @Override
                        public void onSDHttpError(Throwable e) {
                            view.resQuestionnaire(null);
                        }

                        @Override
                        public void onSDHttpSuccess(SDResult<QuestionnaireEntity> result) {
                            // A null result and a result without data reach the view as null, the
                            // same as a network error.
                            if (result != null && result.getData() != null) {
                                view.resQuestionnaire(result.getData());
                            } else {
                                view.resQuestionnaire(null);
                            }
                        }
                    });
        }
    }
}
