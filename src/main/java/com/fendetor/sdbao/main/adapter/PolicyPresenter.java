/*
 * Fetches policy analysis data and hands it to a PolicyDetectionActivity, which is used directly
 * as the view type instead of the contract's View interface. Only a non-null body with non-null
 * data counts as success. Every other outcome, errors included, reports false with null.
 */
package com.fendetor.sdbao.main.adapter;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.main.PolicyDetectionActivity;
import com.fendetor.sdbao.main.entity.MainPolicyEntity;

public class PolicyPresenter extends BasePresenter<PolicyDetectionActivity> implements MainPolicyContract.Presenter{


    @Override
    public void reqPolicyData() {
        final PolicyDetectionActivity view = getView();
        // Returns without sending a request when no view is attached.
        if (view == null) return;
        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // When the service cannot be created, the view receives no callback at all.
        if (service!=null){
            SDHttpClient.getInstance().sendRequest(service.getPopupAnalysis(), new SDHttpCallback<ResEntity<MainPolicyEntity>>() {
                @Override
                public void onSDHttpSuccess(ResEntity<MainPolicyEntity> mainPolicyEntityResEntity) {
                    // No result code is checked here, so any body that carries data is treated as
                    // success.
                    if (mainPolicyEntityResEntity!=null&&mainPolicyEntityResEntity.data!=null){
                        view.getPolicyInfo(true, mainPolicyEntityResEntity.data);
                    }else {
                        view.getPolicyInfo(false,null);
                    }
                }

                @Override
                public void onSDHttpError(Throwable throwable) {
                    // Errors produce the same false and null pair as an empty reply.
                    view.getPolicyInfo(false,null);
                }
            });
        }
    }

}
