/*
 * Holds one process-wide Chain backed by a CopyOnWriteArrayList. addDecorateInterceptor first
 * removes any entry whose toString prefix before '@' matches the new interceptor's, then appends
 * the new one. addFinish runs the chain from its head for one event.
 */
package com.zenvotia.report.common;

import android.text.TextUtils;

import com.zenvotia.report.bean.CustomParams;
import com.zenvotia.report.bean.no.BusinessNo;

import java.util.concurrent.CopyOnWriteArrayList;

public class ChainManager {
    private static volatile ChainManager instance = null;
    private Chain chain;

    private ChainManager() {
        // A copy-on-write list lets the loop in addDecorateInterceptor remove entries while it
        // iterates over a snapshot.
        chain = new Chain(new CopyOnWriteArrayList<ChainInterceptor>());
    }

    /**
     * Returns the text before the first '@': "a.b.Foo@1f2e" gives "a.b.Foo", while an empty string
     * or one without '@' gives "".
     */
    private String filterName(String arg) {
        if (TextUtils.isEmpty(arg)) {
            return "";
        }
        String[] split = arg.split("@");
        if (split == null || split.length < 2) {
            return "";
        }
        return split[0];
    }

    public static ChainManager getInstance() {
        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (ChainManager.class) {
                if (instance == null) {
                    instance = new ChainManager();
                }
            }
        }
        return instance;
    }

    /**
     * 同一个拦截器只能添加一个,避免重复
     *
     * @param interceptor 拦截器对象
     */
    public void addDecorateInterceptor(ChainInterceptor interceptor) {
        if (interceptor == null) {
            return;
        }
        for (ChainInterceptor ci : chain.interceptorList) {
            // Matching uses the prefix from filterName, so strings without '@' all map to "" and
            // also match one another.
            if (TextUtils.equals(filterName(ci.toString()), filterName(interceptor.toString()))) {
                chain.interceptorList.remove(ci);
            }
        }
        // The new entry always goes at the end, so a replaced interceptor moves to the last
        // position.
        chain.interceptorList.add(interceptor);
    }

    public void addFinish(BusinessNo.BusinessEventType type, CustomParams customParams) {
        chain.begin(type, customParams);
    }
}
