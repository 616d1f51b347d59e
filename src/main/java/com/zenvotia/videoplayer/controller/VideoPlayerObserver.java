/*
 * Provides an empty default body for every playback callback, so a subclass overrides only the
 * events it needs.
 */
package com.zenvotia.videoplayer.controller;

public abstract class VideoPlayerObserver {
    public void onError(int error, String reason) {

    }

    public void onPlayBegin(String source) {

    }

    public void onPlayComplete() {

    }

    public void onPlayDestroy() {

    }

    public void onPlayLoading() {

    }

    public void onPlayLoadingEnd() {

    }

    public void onPlayPause() {

    }

    public void onPlayPre() {

    }

    /**
     * VideoPlayerImpl sends both values in whole seconds.
     */
    public void onPlayProgress(long progress, long duration) {

    }

    public void onPlayStart() {

    }

    public void onPlayStop() {

    }

}
