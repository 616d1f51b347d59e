/*
 * Looks up the eight child views of VideoPlayerView by id in a source view, casts each to its
 * widget type and stores it in the player view's fields; unbind nulls them again. All lookups
 * finish inside the constructor, so the fields are filled before any code that runs after binding.
 */
package com.fendetor.sdbao.mine.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoPlayerView_ViewBinding implements Unbinder {
  private VideoPlayerView target;

  @UiThread
  public VideoPlayerView_ViewBinding(VideoPlayerView target) {
    // The view is its own lookup root, so every id must be in the layout it inflated.
    this(target, target);
  }

  @UiThread
  public VideoPlayerView_ViewBinding(VideoPlayerView target, View source) {
    this.target = target;

    // Typed as the cloud video view because the player renders into this field; a view of any
    // other type under this id makes the lookup throw.
    target.mPlayerView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mPlayerView'", TXCloudVideoView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivCover'", ImageView.class);
    target.ivVideoCenterControl = Utils.findRequiredViewAsType(source, R.id.iv_video_center_control, "field 'ivVideoCenterControl'", ImageView.class);
    target.ivVideoBottomControl = Utils.findRequiredViewAsType(source, R.id.iv_video_bottom_control, "field 'ivVideoBottomControl'", ImageView.class);
    target.ivVideoVolume = Utils.findRequiredViewAsType(source, R.id.iv_video_volume, "field 'ivVideoVolume'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.bottomControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'bottomControlLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerView target = this.target;
    // Releasing twice throws; the reference is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerView = null;
    target.ivCover = null;
    target.ivVideoCenterControl = null;
    target.ivVideoBottomControl = null;
    target.ivVideoVolume = null;
    target.seekBar = null;
    target.tvCurrentTime = null;
    target.bottomControlLayout = null;
  }
}
