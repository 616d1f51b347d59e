/*
 * Wraps one Bundle; each put writes into it and returns this so calls chain.
 */
package com.zenvotia.common.modular;

import android.os.Bundle;

/**
 * 可链式调用的跳转参数，交给 SdRouter.withBundle 使用
 */
public class SdBundle {

    private final Bundle bundle = new Bundle();

    public SdBundle put(String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    public SdBundle put(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    /**
     * Returns the wrapped Bundle itself, so puts made afterwards still show up in it.
     */
    public Bundle getBundle() {
        return bundle;
    }
}
