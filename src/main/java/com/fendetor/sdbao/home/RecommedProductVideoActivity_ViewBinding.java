/*
 * Connects RecommedProductVideoActivity to its layout. The constructor looks up the three
 * annotated views by id, assigns them to the activity's fields, and sends clicks on the product
 * image and the back button to the activity's onClick. It keeps both clickable views so that
 * unbind can remove their listeners after clearing the activity's fields and before the base
 * unbind runs.
 */
package com.fendetor.sdbao.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenvotia.videoplayer.ui.SdVideoView;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;
import com.fendetor.sdbao.view.common.CommonView;

public class RecommedProductVideoActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  private RecommedProductVideoActivity target;

  private View productImgView;

  private View backView;

  @UiThread
  public RecommedProductVideoActivity_ViewBinding(RecommedProductVideoActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommedProductVideoActivity_ViewBinding(final RecommedProductVideoActivity target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, so layout
    // changes fail at bind time.
    target.mCommonView = Utils.findRequiredViewAsType(source, R.id.recommend_product_video_common, "field 'mCommonView'", CommonView.class);
    target.mSdVideoView = Utils.findRequiredViewAsType(source, R.id.recommend_product_video_player, "field 'mSdVideoView'", SdVideoView.class);
    view = Utils.findRequiredView(source, R.id.recommend_product_video_img, "field 'mProductImg' and method 'onClick'");
    target.mProductImg = Utils.castView(view, R.id.recommend_product_video_img, "field 'mProductImg'", ImageView.class);
    productImgView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // does not jump twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recommend_product_video_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecommedProductVideoActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonView = null;
    target.mSdVideoView = null;
    target.mProductImg = null;

    productImgView.setOnClickListener(null);
    productImgView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
