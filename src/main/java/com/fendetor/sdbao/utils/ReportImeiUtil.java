/*
 * Reads the IMEI on devices below Android 10 (Q), encrypts it with CommonMethod.aesEncrypt and
 * posts it through DefaultService.reportImei. Both the response and any error are ignored.
 */
package com.fendetor.sdbao.utils;

import android.os.Build;
import android.text.TextUtils;

import com.zenvotia.common.http.httpmodel.ResEntity;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;

public class ReportImeiUtil {

    public static void reportImei(){
        String imei = null;
        // On Q and above, imei stays null, so the empty check below returns before any request is
        // made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
            imei = com.zenvotia.common.utils.DeviceUtils.getIMEI();
        }
        if (TextUtils.isEmpty(imei)) return;
        String encrypt = CommonMethod.aesEncrypt(imei, "AES_KEY_16_CHARS");

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        // When no service is created, the report is skipped without notice.
        if (service != null){
            SDHttpClient.getInstance().sendRequest(service.reportImei(encrypt), new SDHttpCallback<ResEntity>() {
                @Override
                public void onSDHttpSuccess(ResEntity data) {

                }

                @Override
                public void onSDHttpError(Throwable error) {

                }
            });
        }
    }
}
