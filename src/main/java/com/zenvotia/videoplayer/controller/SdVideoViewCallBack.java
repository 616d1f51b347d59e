/*
 * Declares callbacks for playback lifecycle changes, progress and seek updates, single and double
 * taps, starting full-screen play, and a press of the small return button.
 */
package com.zenvotia.videoplayer.controller;

public interface SdVideoViewCallBack {
    void playBegin();

    void playEnd();

    void playPre();

    void playPause();

    void playLoading();

    void playError(int error, String msg);

    void playComplete();

    void onPlayProgress(long progress, long duration);

    void seekStart(int progress, int duration);

    void seekIng(int ms);

    void seekStop();

    void onSingleClick();

    void onDoubleTapClick();

    void onStartFullScreenPlay();

    void onClickSmallReturnBtn();
}
