/*
 * ButterKnife binding for MainActivity that adds the view pager and tab layout on top of the
 * fields bound by SdBaoNetActivity_ViewBinding, and clears them in reverse order on unbind.
 */
package com.fendetor.sdbao.main;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoNetActivity_ViewBinding;
import com.fendetor.sdbao.widget.tab.NoScrollViewPager;

public class MainActivity_ViewBinding extends SdBaoNetActivity_ViewBinding {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // The parent binding fills its own fields from the same root before this class binds its own.
    super(target, source);

    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws here, before any field or the parent's bindings are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.mTabLayout = null;

    // The parent is unbound last, mirroring the constructor's order in reverse.
    super.unbind();
  }
}
