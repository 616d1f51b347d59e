/*
 * Fetches account user info and reports it through the view's accountUserInfoSuccess. The view
 * gets the data on success. It gets null when the result or its data is null, or when the request
 * fails. If there is no view or no service, nothing is sent and the view is never called.
 */
package com.fendetor.sdbao.login.presenter;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.login.contract.AccountUserInfoContract;
import com.fendetor.sdbao.login.entity.AccountUserInfoEntity;

public class AccountUserInfoPresenter extends BasePresenter<AccountUserInfoContract.View>
        implements AccountUserInfoContract.Presenter{
    @Override
    public void getAccountUserInfo() {
        // The view is read once here; both callbacks use this captured reference.
        AccountUserInfoContract.View mView = getView();
        if (mView == null) {
            return;
        }

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);

        // Ends quietly: unlike the failure paths below, the view gets no callback.
        if(service == null){
            return;
        }

        SDHttpClient.getInstance().sendRequest(service.getAccountUserInfo(), new SDHttpCallback<SDResult<AccountUserInfoEntity>>() {
            @Override
            public void onSDHttpSuccess(SDResult<AccountUserInfoEntity> result) {
                if(result == null || result.getData() == null){
                    mView.accountUserInfoSuccess(null);
                    return;
                }
                mView.accountUserInfoSuccess(result.getData());
            }

            @Override
            public void onSDHttpError(Throwable e) {
                // Failures use the same callback as success, so null is the view's failure signal.
                mView.accountUserInfoSuccess(null);
            }
        });
    }
}
