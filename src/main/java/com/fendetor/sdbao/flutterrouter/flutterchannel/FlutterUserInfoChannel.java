/*
 * Answers Flutter's userInfo call on the sdUserInfo channel with the current account's user info
 * as a plain map, always with result code 0; register must run before Flutter sends the call.
 */
package com.fendetor.sdbao.flutterrouter.flutterchannel;

import com.google.gson.Gson;
import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.account.utils.UserInfoUtils;
import com.zenvotia.sd_flutter_channel.MessageListener;
import com.zenvotia.sd_flutter_channel.MessageResult;
import com.zenvotia.sd_flutter_channel.SDFlutterChannel;

import java.util.HashMap;

public class FlutterUserInfoChannel {

    private static final String USERINFO_CHANNEL = "sdUserInfo";
    private static final String METHOD_USERINFO = "userInfo";

    public static void register() {
        Gson gson = new Gson();
        SDFlutterChannel.instance().registMessageListener(USERINFO_CHANNEL, METHOD_USERINFO, new MessageListener() {
            @Override
            public void fromFlutterData(Object obj, MessageResult result) {
                UserInfo userInfo = UserInfoUtils.getUserInfo();
                String data = gson.toJson(userInfo);
                // Gson serializes the entity and parses it back as a raw HashMap of maps, lists,
                // strings and Double numbers, which the channel can send; a null user info becomes
                // "null" and then a null map.
                HashMap<String, Object> map = gson.fromJson(data, HashMap.class);
                result.result(0, map);
            }
        });
    }
}
