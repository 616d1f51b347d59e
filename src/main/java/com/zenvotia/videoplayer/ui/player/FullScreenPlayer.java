/*
 * Fullscreen variant of the windowed player that adds quality cycling to the quality label. Each
 * constructor runs initQuality once the parent constructor has finished, attaching the click
 * handler and drawing the label once. After that, every quality or list update redraws the label
 * through refreshQuality. A click only asks the callback to change quality; the label changes when
 * the new quality is pushed back through updateVideoQuality.
 */
package com.zenvotia.videoplayer.ui.player;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenvotia.videoplayer.model.entity.VideoPlayerDef;
import com.zenvotia.videoplayer.model.entity.VideoQuality;

import java.util.List;

/**
 * 全屏播放器：与窗口播放器相同的控制栏，返回和切换按钮回到窗口模式；有多个清晰度时显示当前清晰度，
 * 点击切换到下一个清晰度
 */
public class FullScreenPlayer extends VideoPlayer {

    public FullScreenPlayer(Context context) {
        super(context);
        initQuality();
    }

    public FullScreenPlayer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initQuality();
    }

    public FullScreenPlayer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initQuality();
    }

    @Override
    protected VideoPlayerDef.PlayerMode getPlayerMode() {
        return VideoPlayerDef.PlayerMode.FULLSCREEN;
    }

    private void initQuality() {
        mQualityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoQuality next = nextQuality();
                if (next != null && callback != null) {
                    callback.onQualityChange(next);
                }
            }
        });
        refreshQuality();
    }

    /**
     * 列表中当前清晰度的下一个，到末尾后回到第一个；少于两个清晰度时为 null
     */
    private VideoQuality nextQuality() {
        if (mVideoQualityList == null || mVideoQualityList.size() < 2) {
            return null;
        }
        // indexOf matches by object identity, because VideoQuality does not override equals. A
        // current quality that is missing or null gives -1, so the first entry is chosen. With
        // three entries and the current one at index 2, (2 + 1) % 3 = 0 wraps back to the first.
        int index = mVideoQualityList.indexOf(mVideoQuality);
        return mVideoQualityList.get((index + 1) % mVideoQualityList.size());
    }

    private void refreshQuality() {
        boolean show = mVideoQualityList != null && mVideoQualityList.size() > 1;
        showOrHideView(mQualityView, show);
        // An empty or missing name leaves the previous label text in place.
        if (mVideoQuality != null && !TextUtils.isEmpty(mVideoQuality.name)) {
            mQualityView.setText(mVideoQuality.name);
        }
    }

    @Override
    public void updateVideoQuality(VideoQuality videoQuality) {
        super.updateVideoQuality(videoQuality);
        refreshQuality();
    }

    @Override
    public void setVideoQualityList(List<VideoQuality> videoQualityList) {
        super.setVideoQualityList(videoQualityList);
        refreshQuality();
    }
}
