package com.fendetor.sdbao.utils;

import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;

import java.util.HashMap;

/**
 * 阿波罗配置查询工具：按 key 读取配置中心的字符串值（DefaultService.getApolloData）。
 * 与 ApolloPresenter 相同的成功判断（code 为 0 且 data 非空）；其余情况回调空字符串。
 */
public class ApolloUtils {

    public interface CallBack {
        void callBack(String result);
    }

    public void reqApolloData(String key, final CallBack callBack) {
        HashMap<String, String> map = new HashMap<>();
        map.put("key", key);

        DefaultService service = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (service == null) {
            if (callBack != null) {
                callBack.callBack("");
            }
            return;
        }
        SDHttpClient.getInstance().sendRequest(service.getApolloData(map), new SDHttpCallback<SDResult<String>>() {
            @Override
            public void onSDHttpSuccess(SDResult<String> result) {
                if (callBack == null) {
                    return;
                }
                if (result != null && result.getCode() == 0 && result.getData() != null) {
                    callBack.callBack(result.getData());
                } else {
                    callBack.callBack("");
                }
            }

            @Override
            public void onSDHttpError(Throwable throwable) {
                if (callBack != null) {
                    callBack.callBack("");
                }
            }
        });
    }
}
