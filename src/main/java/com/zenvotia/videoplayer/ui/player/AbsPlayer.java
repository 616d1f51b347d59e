/*
 * Base panel that stores what the player controller pushes in: the callback, play type, current
 * and available qualities, title, visibility flag and a snapshot bitmap. The setters only record
 * values, and subclasses read the protected fields to draw. The snapshot is kept apart from the
 * view background: setBackground(Bitmap) only stores it and showBackground turns it into a
 * drawable. release drops the callback and the background so later events reach no one.
 */
package com.zenvotia.videoplayer.ui.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoQuality;

import java.util.List;

/**
 * 播放器面板的基类：保存回调、播放类型、清晰度、标题和截图背景，子类实现状态和进度的显示
 */
public abstract class AbsPlayer extends FrameLayout implements Player {

    /**
     * Null before setCallback and after release, so subclasses check it before each call, as
     * FullScreenPlayer does.
     */
    protected Player.Callback callback;

    protected VideoPlayerDef.PlayerType mPlayType = VideoPlayerDef.PlayerType.VOD; // 播放器类型
    protected VideoQuality mVideoQuality;              // 当前清晰度
    protected List<VideoQuality> mVideoQualityList;    // 可选清晰度
    protected String mTitle;                           // 视频标题
    protected boolean isShowing;                       // 控制栏是否显示

    private Bitmap mBackgroundBitmap;                  // 截图背景

    public AbsPlayer(Context context) {
        super(context);
    }

    public AbsPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示或隐藏一个视图，隐藏时不占位；view 为 null 时不处理
     */
    protected void showOrHideView(View view, boolean isShow) {
        if (view == null) {
            return;
        }
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void updatePlayType(VideoPlayerDef.PlayerType type) {
        mPlayType = type;
    }

    @Override
    public void updateVideoQuality(VideoQuality videoQuality) {
        mVideoQuality = videoQuality;
    }

    @Override
    public void setVideoQualityList(List<VideoQuality> videoQualityList) {
        mVideoQualityList = videoQualityList;
    }

    @Override
    public void updateTitle(String title) {
        mTitle = title;
    }

    /**
     * 释放：不再回调，去掉截图背景
     */
    @Override
    public void release() {
        callback = null;
        hideBackground();
        mBackgroundBitmap = null;
    }

    @Override
    public void setBackground(Bitmap snapshot) {
        // Overloads View.setBackground by parameter type: this Bitmap version only stores the
        // snapshot and shows nothing until showBackground is called.
        mBackgroundBitmap = snapshot;
    }

    @Override
    public void showBackground() {
        // A recycled bitmap cannot be drawn, so it is skipped and the current background stays.
        if (mBackgroundBitmap != null && !mBackgroundBitmap.isRecycled()) {
            setBackground(new BitmapDrawable(getResources(), mBackgroundBitmap));
        }
    }

    @Override
    public void hideBackground() {
        // The cast selects View.setBackground(Drawable); an uncast null would be ambiguous with
        // the Bitmap overload.
        setBackground((android.graphics.drawable.Drawable) null);
    }

    /**
     * 显示控制栏；没有控制栏的面板只记录状态
     */
    @Override
    public void show() {
        isShowing = true;
    }

    /**
     * 隐藏控制栏
     */
    @Override
    public void hide() {
        isShowing = false;
    }
}
