/*
 * Process-wide holder for the login and refresh tokens. A read loads each token from shared
 * preferences once and keeps it in memory. A write updates memory and storage together, and all
 * access goes through one synchronized instance.
 */
package com.zenvotia.common.common;

import android.text.TextUtils;

import com.zenvotia.common.utils.SpUtils;

/**
 * 登录 token 和 refresh token 的存取。两者保存在 SpUtils.FILE_USERINFO 中(键 SpKey.TOKEN、
 * SpKey.REFRESH_TOKEN)，并在内存里缓存一份，因为每个请求都要读 token。
 */
public class TokenManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile TokenManager instance;

    /**
     * Null means not yet loaded; after a load or save the field is never null, and empty means no
     * token.
     */
    private String token;
    private String refreshToken;

    private TokenManager() {
    }

    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    /**
     * 有 token 即为已登录
     */
    public boolean isLogin() {
        // On the first call this loads the token, so it may read shared preferences.
        return !TextUtils.isEmpty(getToken());
    }

    public synchronized String getToken() {
        if (token == null) {
            token = SpUtils.getInstance().initSp(SpUtils.FILE_USERINFO).getStringData(SpKey.TOKEN, "");
        }
        return token;
    }

    public synchronized String getRefreshToken() {
        if (refreshToken == null) {
            refreshToken = SpUtils.getInstance().initSp(SpUtils.FILE_USERINFO).getStringData(SpKey.REFRESH_TOKEN, "");
        }
        return refreshToken;
    }

    /**
     * 空 token 等同于清除
     */
    public synchronized void saveToken(String token) {
        // A null argument is stored as empty, so the in-memory value stays non-null and later
        // reads skip storage.
        this.token = token == null ? "" : token;
        save(SpKey.TOKEN, this.token);
    }

    public synchronized void saveRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken == null ? "" : refreshToken;
        save(SpKey.REFRESH_TOKEN, this.refreshToken);
    }

    /**
     * 退出登录：清除两个 token
     */
    public synchronized void clearToken() {
        // Each save goes through save, which removes the stored key because the value is empty.
        saveToken(null);
        saveRefreshToken(null);
    }

    private void save(String key, String value) {
        // SpUtils.putData ignores empty values, so an empty value removes the key instead.
        if (TextUtils.isEmpty(value)) {
            SpUtils.getInstance().initSp(SpUtils.FILE_USERINFO).remove(key);
        } else {
            SpUtils.getInstance().initSp(SpUtils.FILE_USERINFO).putData(key, value);
        }
    }
}
