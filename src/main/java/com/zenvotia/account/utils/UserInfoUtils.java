/*
 * Stores the logged-in user's profile in the cache_userinfo preference file and the tokens in
 * TokenManager, and rebuilds a UserInfo from both. savaLocal and getUserInfo mirror each other key
 * for key. The generic get and set helpers use the same file. The in-memory BindMobileManager flag
 * is kept in step with the stored bind status.
 */
package com.zenvotia.account.utils;

import android.text.TextUtils;

import com.zenvotia.account.entity.UserInfo;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.SpUtils;

public class UserInfoUtils {

    /**
     * Name of the preference file every method here opens; LoginPresenter also writes to it.
     */
    public static final String CACHE_USERINFO = "cache_userinfo";
    public static final String USER_NICKNAME = "user_nickname";
    public static final String USER_HEADIMGURL = "user_headImgUrl";
    public static final String USER_UNIQID = "user_uniqId";
    public static final String USER_USERID = "user_userId";
    public static final String USER_MOBILE = "user_mobile";
    public static final String USER_CRYPTOUSERID = "user_cryptoUserId";
    public static final String USER_BIND_MOBILE = "user_bind_mobile";

    public static void setBooleanData(String key, boolean value) {
        SpUtils.getInstance().initSp(CACHE_USERINFO).putData(key, value);
    }

    public static boolean getBooleanData(String key) {
        // A missing key reads as false.
        return SpUtils.getInstance().initSp(CACHE_USERINFO).getBooleanData(key, false);
    }

    public static void setStringData(String key, String value) {
        SpUtils.getInstance().initSp(CACHE_USERINFO).putData(key, value);
    }

    public static String getStringData(String key) {
        // A missing key reads as an empty string.
        return SpUtils.getInstance().initSp(CACHE_USERINFO).getStringData(key, "");
    }

    public static void setIntData(String key, int value) {
        SpUtils.getInstance().initSp(CACHE_USERINFO).putData(key, value);
    }

    public static int getIntData(String key) {
        // A missing key reads as 1, not 0.
        return SpUtils.getInstance().initSp(CACHE_USERINFO).getIntData(key, 1);
    }

    /**
     * Only the tokens and the in-memory bind flag are reset. The profile keys in cache_userinfo
     * stay, so getUserInfo still returns the old nickname and IDs alongside whatever tokens
     * TokenManager then holds.
     */
    public static void clear() {
        TokenManager.getInstance().clearToken();
        BindMobileManager.IS_BIND_MOBILE = false;
    }

    /**
     * userInfo must not be null. Each null or empty text field is written as an empty string, so a
     * missing value overwrites the previous one rather than leaving it in place.
     */
    public static void savaLocal(UserInfo userInfo) {
        SpUtils.getInstance().initSp(CACHE_USERINFO)
                .putData(USER_NICKNAME, TextUtils.isEmpty(userInfo.getNickname()) ? "" : userInfo.getNickname())
                .putData(USER_HEADIMGURL, TextUtils.isEmpty(userInfo.getHeadImgUrl()) ? "" : userInfo.getHeadImgUrl())
                .putData(USER_UNIQID, TextUtils.isEmpty(userInfo.getUniqId()) ? "" : userInfo.getUniqId())
                .putData(USER_MOBILE, TextUtils.isEmpty(userInfo.getMobile()) ? "" : userInfo.getMobile())
                .putData(USER_USERID, TextUtils.isEmpty(userInfo.getUserId()) ? "" : userInfo.getUserId())
                .putData(USER_CRYPTOUSERID, TextUtils.isEmpty(userInfo.getCryptoUserId()) ? "" : userInfo.getCryptoUserId())
                .putData(USER_BIND_MOBILE, userInfo.isBindMobile());
        // The tokens bypass the preference file and go to TokenManager, where TokenPresenter reads
        // them.
        TokenManager.getInstance().saveToken(userInfo.getSdToken());
        TokenManager.getInstance().saveRefreshToken(userInfo.getRefreshToken());
        // Keeps the in-memory bind flag equal to the value just stored.
        BindMobileManager.IS_BIND_MOBILE = userInfo.isBindMobile();
    }

    /**
     * Defaults mirror the savaLocal encoding: missing text becomes empty and bind status becomes
     * false. The tokens come from TokenManager, and a new object is built on each call.
     */
    public static UserInfo getUserInfo() {
        SpUtils spUtils = SpUtils.getInstance().initSp(CACHE_USERINFO);
        UserInfo userInfo = new UserInfo();
        userInfo.setHeadImgUrl(spUtils.getStringData(USER_HEADIMGURL, ""));
        userInfo.setNickname(spUtils.getStringData(USER_NICKNAME, ""));
        userInfo.setUniqId(spUtils.getStringData(USER_UNIQID, ""));
        userInfo.setUserId(spUtils.getStringData(USER_USERID, ""));
        userInfo.setMobile(spUtils.getStringData(USER_MOBILE, ""));
        userInfo.setCryptoUserId(spUtils.getStringData(USER_CRYPTOUSERID, ""));
        userInfo.setBindMobile(spUtils.getBooleanData(USER_BIND_MOBILE, false));
        userInfo.setSdToken(TokenManager.getInstance().getToken());
        userInfo.setRefreshToken(TokenManager.getInstance().getRefreshToken());
        return userInfo;
    }
}
