/*
 * Holds a WeChat share type and a Bundle of named parameters. Its static addParams overloads store
 * a value only when it passes their checks, so a missing key in the bundle means no usable value
 * was given.
 */
package com.zenvotia.business.share.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.zenvotia.common.utils.CollectionUtil;

import java.util.ArrayList;

public class ShareEntity {

    public static final String KEY_WX_TYPE = "key_wx_type";
    public static final String KEY_WX_WEB_URL = "key_wx_web_url";
    public static final String KEY_WX_TITLE = "key_wx_title";
    public static final String KEY_WX_SUMMARY = "key_wx_summary";
    public static final String KEY_WX_ORIGINAL_ID = "key_wx_original_id";
    public static final String KEY_WX_APPLET_URL = "key_wx_applet_url";
    public static final String KEY_WX_IMG_RES = "key_wx_img_res";
    public static final String KEY_WX_IMG_LOCAL = "key_wx_img_local";
    public static final String KEY_WX_IMG_BYTE_ARRAY = "key_wx_img_byte_array";

    /**
     * Entity types passed to the constructor: WXPresenter picks TYPE_CIRCLE for zone shares,
     * TYPE_APPLET for mini-program shares and 1 otherwise.
     */
    public static final int TYPE_SESSION = 1;
    public static final int TYPE_CIRCLE = 2;
    public static final int TYPE_APPLET = 3;

    /**
     * Belongs to a separate set from the entity types: TYPE_WEB is the value stored under
     * KEY_WX_TYPE, and both TYPE_WEB and TYPE_SESSION equal 1.
     */
    public static final int TYPE_WEB = 1;

    private int type;

    /**
     * Package-private and replaceable through setParams; the constructor always starts it as an
     * empty Bundle.
     */
    Bundle params;

    public ShareEntity(int type) {
        this.type = type;
        params = new Bundle();
    }

    public Bundle getParams() {
        return params;
    }

    public int getType() {
        return type;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * Null or empty strings are skipped, so an unset title leaves no KEY_WX_TITLE entry.
     */
    public static void addParams(Bundle params, String key, String value) {
        if (params != null && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.putString(key, value);
        }
    }

    /**
     * Unlike the other overloads, this one stores the value even when it is 0; only the bundle and
     * the key are checked.
     */
    public static void addParams(Bundle params, String key, int value) {
        if (params != null && !TextUtils.isEmpty(key)) {
            params.putInt(key, value);
        }
    }

    public static void addParams(Bundle params, String key, ArrayList<String> value) {
        // Whether the list counts as empty is decided by CollectionUtil.isCollectionEmpty.
        if (params != null && !TextUtils.isEmpty(key) && !CollectionUtil.isCollectionEmpty(value)) {
            params.putStringArrayList(key, value);
        }
    }

    public static void addParams(Bundle params, String key, byte[] value) {
        // A null or zero-length array is not stored.
        if (params != null && !TextUtils.isEmpty(key) && value != null && value.length != 0) {
            params.putByteArray(key, value);
        }
    }
}
