/*
 * Wraps one key into a config request and hands it to HawKeyUtil.send, which applies the success
 * rule and always answers with a string.
 */
package com.fendetor.sdbao.utils;

import com.zenvotia.sdcommon.http.SDHttpClient;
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
        // A missing service becomes a null request, which send answers at once with an empty
        // string; a null callback stays null, because a method reference on null would throw.
        HawKeyUtil.send(service == null ? null : service.getApolloData(map), callBack == null ? null : callBack::callBack);
    }
}
