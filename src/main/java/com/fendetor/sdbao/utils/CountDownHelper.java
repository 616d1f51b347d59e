/*
 * Counts down a remaining time in milliseconds, pushing formatted parts to a listener once a
 * second. The three start methods differ in the format they pass: days to seconds, hours to
 * seconds with hours not capped at 24, or bare seconds. Each start first disposes any running
 * timer, so one helper drives one countdown at a time. Ticks come from an RxJava interval on a new
 * thread and are delivered on the Android main thread, and the subscription kept in disposable is
 * what destroy and the finishing tick stop.
 */
package com.fendetor.sdbao.utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * @description：倒计时工具类
 */
public class CountDownHelper {

    /**
     * Milliseconds still to count; destroy does not reset it, so a later start resumes from what
     * is left.
     */
    private long remainingTime;

    /**
     * Set in onSubscribe of whichever start method ran last.
     */
    private Disposable disposable;

    private OnCountDownListener onCountDownListener;

    public CountDownHelper(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void destroy() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void setOnCountDownListener(OnCountDownListener onCountDownListener) {
        this.onCountDownListener = onCountDownListener;
    }

    public void startCompute() {
        // Stops a previous timer so two intervals never decrement remainingTime at once.
        destroy();
        // The first tick arrives one second after subscribing, so nothing is shown before then.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long o) {
                        // Returning before the decrement means time does not advance while no
                        // listener is set, though the interval keeps ticking.
                        if (onCountDownListener == null) {
                            return;
                        }
                        // 每隔一秒时间减一秒
                        remainingTime -= 1000;

                        // Values are shown after the decrement, so a start at 90,061,000 ms (1
                        // day, 1 h, 1 min, 1 s) first reports "01","01","01","00", and a start at
                        // 2,000 ms reports "01" once and finishes on the next tick.
                        if (remainingTime > 0) {
                            int dd = (int) (remainingTime / (1000 * 60 * 60 * 24));
                            int hh = (int) (remainingTime % (1000 * 60 * 60 * 24) / (1000 * 60 * 60));
                            int mm = (int) (remainingTime % (1000 * 60 * 60) / (1000 * 60));
                            // Parts are truncated, so 2,500 ms shows "01", then "00", then
                            // finishes.
                            int ss = (int) (remainingTime % (1000 * 60) / 1000);

                            // Parts below 10 get a leading zero; 100 days or more print in full.
                            String daysStr = dd >= 10 ? String.valueOf(dd) : "0" + dd;
                            String hoursStr = hh >= 10 ? String.valueOf(hh) : "0" + hh;
                            String minutesStr = mm >= 10 ? String.valueOf(mm) : "0" + mm;
                            String secondsStr = ss >= 10 ? String.valueOf(ss) : "0" + ss;

                            onCountDownListener.countDown(daysStr, hoursStr, minutesStr, secondsStr);

                            if (remainingTime <= 0) {
                                onCountDownListener.countDownFinish();

                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        } else {
                            // Reached on the first tick that leaves zero or less, including a
                            // start at zero or a negative value; disposing here stops further
                            // ticks, so countDownFinish fires once per start.
                            onCountDownListener.countDownFinish();

                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same countdown as startCompute, but days fold into hours and the days part is passed as "",
     * so 90,000,000 ms left after a tick reports "25","00","00".
     */
    public void startComputeForHour() {
        destroy();
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long o) {
                        if (onCountDownListener == null) {
                            return;
                        }
                        // 每隔一秒时间减一秒
                        remainingTime -= 1000;

                        if (remainingTime > 0) {
                            int hh = (int) (remainingTime / (1000 * 60 * 60));
                            int mm = (int) (remainingTime % (1000 * 60 * 60) / (1000 * 60));
                            int ss = (int) (remainingTime % (1000 * 60) / 1000);

                            String hoursStr = hh >= 10 ? String.valueOf(hh) : "0" + hh;
                            String minutesStr = mm >= 10 ? String.valueOf(mm) : "0" + mm;
                            String secondsStr = ss >= 10 ? String.valueOf(ss) : "0" + ss;

                            onCountDownListener.countDown("", hoursStr, minutesStr, secondsStr);

                            if (remainingTime <= 0) {
                                onCountDownListener.countDownFinish();

                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        } else {
                            onCountDownListener.countDownFinish();

                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 开启获取简化版的，只有秒的计时器
     */
    public void startComputeForSecond() {
        destroy();
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Long o) {
                        if (onCountDownListener == null) {
                            return;
                        }
                        // 每隔一秒时间减一秒
                        remainingTime -= 1000;

                        if (remainingTime > 0) {
                            // Whole seconds are passed without padding in the last argument:
                            // 64,000 ms left gives "64" and 9,000 gives "9".
                            int ss = (int) (remainingTime / (1000));
                            String secondsStr = String.valueOf(ss);

                            onCountDownListener.countDown("", "", "", secondsStr);

                            if (remainingTime <= 0) {
                                onCountDownListener.countDownFinish();

                                if (disposable != null && !disposable.isDisposed()) {
                                    disposable.dispose();
                                }
                            }
                        } else {
                            onCountDownListener.countDownFinish();

                            if (disposable != null && !disposable.isDisposed()) {
                                disposable.dispose();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Parts that a start method does not compute arrive as "".
     */
    public interface OnCountDownListener {

        void countDown(String daysStr, String hoursStr, String minutesStr, String secondsStr);

        void countDownFinish();
    }

    /**
     * Takes effect on the next tick, which subtracts 1000 from the new value; it neither starts
     * nor restarts a timer.
     */
    public void updateRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

}
