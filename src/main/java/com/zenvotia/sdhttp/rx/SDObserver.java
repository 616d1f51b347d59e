/*
 * Receives an RxJava stream and passes each value to onSDNext and the terminal error to onSDError,
 * holding the upstream Disposable in itself as an AtomicReference. Once an error, completion or
 * dispose sets the DISPOSED marker, later values are dropped and later errors go to the global
 * RxJavaPlugins handler.
 */
package com.zenvotia.sdhttp.rx;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.observers.LambdaConsumerIntrospection;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Rx 观察者，将数据和错误交给 onSDNext / onSDError 处理
 */
public abstract class SDObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable, LambdaConsumerIntrospection {

    private static final long serialVersionUID = -7251123623727029452L;

    public abstract void onSDNext(T t);

    public abstract void onSDError(Throwable e);

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(T value) {
        if (!isDisposed()) {
            try {
                onSDNext(value);
            } catch (Throwable e) {
                // A throw from onSDNext cancels the upstream and is turned into onError, so the
                // same onSDError hook handles it; fatal errors are rethrown first.
                Exceptions.throwIfFatal(e);
                get().dispose();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            try {
                onSDError(e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // If onSDError itself throws, both errors are reported together to the global
                // handler.
                RxJavaPlugins.onError(new CompositeException(e, ex));
            }
        } else {
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
        }
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public boolean hasCustomOnError() {
        return true;
    }
}
