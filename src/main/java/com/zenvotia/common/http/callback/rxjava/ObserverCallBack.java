package com.zenvotia.common.http.callback.rxjava;

import android.app.Dialog;
import android.content.Context;

import com.zenvotia.common.view.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * <p>
 * rxjava2 的observer处理
 * <p>
 *
 * @param <T>
 */
public abstract class ObserverCallBack<T> implements Observer<T> {

    /**
     * The dialog class is passed unchanged to the LoadingDialog constructor when the dialog is
     * first created.
     */
    private Class<Dialog> loadingClass;

    private LoadingDialog loadingDialog;

    private Context context;

    public ObserverCallBack(Context context, Class<Dialog> loadingClass) {
        this.context = context;
        this.loadingClass = loadingClass;
    }

    /**
     * Cancelling is posted to the main thread, but complete() runs at once on the calling thread,
     * so it can run before the dialog closes. The dialog is looked up in the posted task, after the
     * creation task that onSubscribe posted before it.
     */
    @Override
    public final void onComplete() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (loadingDialog != null) {
                loadingDialog.cancel();
            }
        });
        complete();
    }

    /**
     * The dialog is built on the Android main thread. The null check stops a second onSubscribe
     * from replacing a dialog that already exists.
     */
    private void createDialog() {
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(context, loadingClass);
            }
        });
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Dialog creation is only scheduled here, so subscribe() can run before the dialog exists.
        createDialog();
        subscribe(disposable);
    }

    /**
     * onComplete callback, 请求完成了
     */
    public abstract void complete();

    /**
     * method 定义了onSubscribe方法, 用于对网络请求取消了
     *
     * @param disposable
     */
    public abstract void subscribe(Disposable disposable);
}
