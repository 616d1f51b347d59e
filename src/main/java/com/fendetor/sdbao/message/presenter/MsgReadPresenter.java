/*
 * Reports messages as read to the server by sending the given id string with the device id. Both
 * callbacks are empty, so the result and any failure are ignored. Any local read state the caller
 * has already set stays as it is either way.
 */
package com.fendetor.sdbao.message.presenter;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.message.MsgService;
import com.fendetor.sdbao.message.contract.MsgReadContract;

import java.util.HashMap;
import java.util.Map;

public class MsgReadPresenter extends BasePresenter<MsgReadContract.View>
        implements MsgReadContract.Presenter {

    @Override
    public void makeRead(String ids) {

        HashMap<String, String> param = new HashMap<>();
        // The value may be a single id from a tapped row or a comma-joined list built by
        // makeReadReq.
        param.put("id", ids);
        param.put("deviceCode", DeviceUtils.getDeviceId());

        MsgService msgService = SDHttpClient.getInstance().createRetrofit(MsgService.class);

        // When no service instance is created, the call is dropped without notice.
        if (null != msgService) {
            SDHttpClient.getInstance().sendRequest(msgService.readMsg(param), new SDHttpCallback<SDResult<Integer>>() {
                @Override
                public void onSDHttpSuccess(SDResult<Integer> result) {
                }

                @Override
                public void onSDHttpError(Throwable e) {
                }
            });
        }
    }
}
