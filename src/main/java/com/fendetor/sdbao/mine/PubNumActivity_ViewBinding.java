/*
 * Binds PubNumActivity's image, content and loading views and routes clicks on the tv_to_wx view
 * to onClick, layered on the base activity binding, which runs first and is released last.
 */
package com.fendetor.sdbao.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class PubNumActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
  private PubNumActivity target;

  private View tvToWxView;

  @UiThread
  public PubNumActivity_ViewBinding(PubNumActivity target) {
    // With no explicit root, the window's decor view is searched, covering the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PubNumActivity_ViewBinding(final PubNumActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", ImageView.class);
    target.mRlContent = Utils.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.mLoading = Utils.findRequiredView(source, R.id.include_loading, "field 'mLoading'");
    View view;
    // This view is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_to_wx, "method 'onClick'");
    tvToWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View doClick) {
        target.onClick(doClick);
      }
    });
  }

  @Override
  public void unbind() {
    PubNumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
    target.mRlContent = null;
    target.mLoading = null;

    tvToWxView.setOnClickListener(null);
    tvToWxView = null;

    // The base binding is released after this class's own fields and listener are cleared.
    super.unbind();
  }
}
