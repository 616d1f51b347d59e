/*
 * Supplies a reusable transformer that runs a stream's subscription work on the io scheduler and
 * delivers its results on the Android main thread.
 */
package com.zenvotia.sdhttp.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx 线程切换
 */
public class RxUtil {

    private RxUtil() {
    }

    /**
     * 在 io 线程订阅（发请求），在主线程回调
     */
    public static <T> ObservableTransformer<T, T> schedulersIoAndMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn places the upstream work, and observeOn affects only the operators
                // and observers after it.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
