/*
 * Binds ShortVideoActivity's views: the constructor looks up each required view in source by id,
 * stores it in the matching field of target, and routes clicks on the back button and the guide
 * overlay to target.onClick through debouncing listeners. unbind clears those fields and click
 * listeners, then hands off to the base binding, and throws if it is called a second time.
 */
package com.fendetor.sdbao.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class ShortVideoActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  private ShortVideoActivity target;

  /**
   * Kept so unbind can detach the back button's click listener.
   */
  private View view2131363562;

  /**
   * Kept so unbind can detach the guide overlay's click listener.
   */
  private View view2131363564;

  @UiThread
  public ShortVideoActivity_ViewBinding(ShortVideoActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoActivity_ViewBinding(final ShortVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or a view of the wrong type fails with an exception naming the field.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.short_video_ptr, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.short_video_back, "field 'mBack' and method 'onClick'");
    target.mBack = Utils.castView(view, R.id.short_video_back, "field 'mBack'", ImageView.class);
    view2131363562 = view;
    // The debouncing listener ignores a click that follows the previous one too quickly, so a
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_video_guide_layout, "field 'mGuideLayout' and method 'onClick'");
    target.mGuideLayout = Utils.castView(view, R.id.short_video_guide_layout, "field 'mGuideLayout'", LinearLayout.class);
    view2131363564 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mGuideImg = Utils.findRequiredViewAsType(source, R.id.short_video_guide_img, "field 'mGuideImg'", ImageView.class);
    target.mSeekLayout = Utils.findRequiredViewAsType(source, R.id.short_video_seek, "field 'mSeekLayout'", LinearLayout.class);
    target.mSeekCurrent = Utils.findRequiredViewAsType(source, R.id.short_video_seek_current, "field 'mSeekCurrent'", TextView.class);
    target.mSeekMax = Utils.findRequiredViewAsType(source, R.id.short_video_seek_max, "field 'mSeekMax'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.short_video_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShortVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind hits the check above and throws instead of
    // clearing twice.
    this.target = null;

    target.mRefreshLayout = null;
    target.mBack = null;
    target.mGuideLayout = null;
    target.mGuideImg = null;
    target.mSeekLayout = null;
    target.mSeekCurrent = null;
    target.mSeekMax = null;
    target.mRecyclerView = null;

    view2131363562.setOnClickListener(null);
    view2131363562 = null;
    view2131363564.setOnClickListener(null);
    view2131363564 = null;

    // The base binding releases whatever it bound for the parent activity class.
    super.unbind();
  }
}
