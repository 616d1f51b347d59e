/*
 * Keeps at most one Rx subscription per tag so a caller can cancel by exact tag or by a tag
 * fragment. All methods synchronize on the instance, which guards the plain HashMap.
 */
package com.zenvotia.common.http.manager;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

/**
 * 按 tag 管理 Rx 订阅，页面销毁时(AppManager 以 Activity 类名调用 cancelContainTag)
 * 取消它发起的请求。同一 tag 再次 add 会先取消旧的订阅。
 */
public class RxApiManager {

    private final Map<String, Disposable> disposableMap = new HashMap<>();

    private RxApiManager() {
    }

    public static RxApiManager get() {
        return RxApiManagerHolder.INSTANCE;
    }

    public synchronized void add(String tag, Disposable disposable) {
        if (TextUtils.isEmpty(tag) || disposable == null) {
            return;
        }
        // put returns the replaced subscription; adding the same object again does not dispose it.
        Disposable old = disposableMap.put(tag, disposable);
        if (old != null && old != disposable && !old.isDisposed()) {
            old.dispose();
        }
    }

    /**
     * 取消并移除该 tag 的订阅
     */
    public synchronized void cancel(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return;
        }
        Disposable disposable = disposableMap.remove(tag);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 取消 tag 中包含 part 的所有订阅
     */
    public synchronized void cancelContainTag(String part) {
        if (TextUtils.isEmpty(part)) {
            return;
        }
        // Tags are gathered first because cancel removes from the map, which would break iteration
        // over its key set. The part "Main" cancels both "MainActivity" and "MainActivity#list".
        List<String> tags = new ArrayList<>();
        for (String tag : disposableMap.keySet()) {
            if (tag.contains(part)) {
                tags.add(tag);
            }
        }
        for (String tag : tags) {
            // cancel is synchronized too; the lock is reentrant, so calling it here is allowed.
            cancel(tag);
        }
    }

    /**
     * 该 tag 的订阅存在且还未结束
     */
    public synchronized boolean isDisposableExist(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return false;
        }
        Disposable disposable = disposableMap.get(tag);
        if (disposable == null) {
            return false;
        }
        // A finished subscription is dropped here as well, so lookups also clean up stale entries.
        if (disposable.isDisposed()) {
            disposableMap.remove(tag);
            return false;
        }
        return true;
    }

    private static final class RxApiManagerHolder {
        private static final RxApiManager INSTANCE = new RxApiManager();
    }
}
