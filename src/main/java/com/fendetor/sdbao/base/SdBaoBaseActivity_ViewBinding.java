package com.fendetor.sdbao.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

/**
 * Binds the optional common title bar of SdBaoBaseActivity: the title text (tv_title) and the back
 * button (title_layout_left). Both are optional, so layouts without a title bar bind nothing here.
 * Subclass bindings call this constructor first and this unbind last.
 */
public class SdBaoBaseActivity_ViewBinding implements Unbinder {
  private SdBaoBaseActivity target;

  private View titleLeftView;

  @UiThread
  public SdBaoBaseActivity_ViewBinding(SdBaoBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SdBaoBaseActivity_ViewBinding(final SdBaoBaseActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view = source.findViewById(R.id.title_layout_left);
    if (view != null) {
      titleLeftView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onTitleLeftClick();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    SdBaoBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    if (titleLeftView != null) {
      titleLeftView.setOnClickListener(null);
      titleLeftView = null;
    }
  }
}
