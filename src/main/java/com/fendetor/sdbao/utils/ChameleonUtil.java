/*
 * Fetches remote configuration for the "appreviews" template, copies the menu tab name and link it
 * carries into static fields of AppConstant, and then notifies a caller-supplied callback with the
 * position it was asked about. The request goes through the shared SDHttpClient and its Retrofit
 * service.
 */
package com.fendetor.sdbao.utils;

import android.content.Context;

import com.zenvotia.common.utils.DeviceUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.ad.entity.ADItem;
import com.fendetor.sdbao.api.DefaultService;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.main.entity.MainChameleonEntity;

import java.util.HashMap;

public class ChameleonUtil {
    private Context mContext;

    public ChameleonUtil(Context context) {
        this.mContext = context;
    }

    public interface CallBack {

        void onSuccess(ADEntity result, ADItem item, String position);

        void onFail(String message);

    }


    /**
     * Returns without sending anything when callBack is null; otherwise sends the device id with a
     * body of projectMark, an empty context map and the one-element fields array.
     */
    public void reqChameleon(final String position, final HawKeyUtil.CallBack callBack) {
        if (callBack == null)
            return;
        String deviceId = DeviceUtils.getDeviceId();
        String[] fields = {"appreviews"};
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("projectMark", "integrated_h5");
        paramMap.put("context", new HashMap<>());
        paramMap.put("fields", fields);

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // If the service cannot be created, no request is sent and callBack is never invoked.
        if (service != null) {
            SDHttpClient.getInstance().sendRequest(service.getChameleonData(deviceId, paramMap), new SDHttpCallback<SDResult<MainChameleonEntity>>() {
                @Override
                public void onSDHttpSuccess(SDResult<MainChameleonEntity> result) {
                    // The callback below still fires when the result, its data or any nested
                    // template level is missing; AppConstant then keeps whatever values it held
                    // before.
                    if (result != null && result.getData() != null) {
                        if (result.getData().getTemplates() != null &&
                                result.getData().getTemplates().getAppReviews() != null &&
                                result.getData().getTemplates().getAppReviews().getData() != null) {
                            MainChameleonEntity.TemplatesBean.AppReviewsBean.ChameleonBean data = result.getData().getTemplates().getAppReviews().getData();
                            AppConstant.MAIN_TAB_NAME = data.getNameappmenu();
                            AppConstant.MAIN_TAB_LINK = data.getLinkappmenu();
                        }

                    }
                    // The caller reads the stored tab values once told.
                    callBack.callBack(position);
                }

                // Errors end here, so on a failed request callBack is not invoked and the caller
                // receives no notification.
                @Override
                public void onSDHttpError(Throwable throwable) {
                }
            });
        }
    }

}
