/*
 * Wires the fragment's seven @BindView fields to views looked up by id under a root view, and
 * clears those same fields again in unbind. A missing or wrongly typed view fails during binding,
 * not later at first use.
 */
package com.fendetor.sdbao.product;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.main.view.BottomBannerLayout;
import com.fendetor.sdbao.main.view.FloatWindowView;
import com.fendetor.sdbao.main.view.MainTitleLayout;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.textbanner.TextBannerLayout;

public class NewProductFragment_ViewBinding implements Unbinder {
  private NewProductFragment target;

  @UiThread
  public NewProductFragment_ViewBinding(NewProductFragment target, View source) {
    this.target = target;

    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.product_title_layout, "field 'mTitleLayout'", MainTitleLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.product_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.product_viewpager, "field 'mViewPager'", ViewPager2.class);
    target.mLoginTipsLayout = Utils.findRequiredViewAsType(source, R.id.new_product_login_tip_layout, "field 'mLoginTipsLayout'", TextBannerLayout.class);
    target.mCommonView = Utils.findRequiredViewAsType(source, R.id.product_common, "field 'mCommonView'", CommonView.class);
    target.mBottomBannerLayout = Utils.findRequiredViewAsType(source, R.id.product_bottom_banner_layout, "field 'mBottomBannerLayout'", BottomBannerLayout.class);
    target.floatWindowView = Utils.findRequiredViewAsType(source, R.id.view_float_window, "field 'floatWindowView'", FloatWindowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductFragment target = this.target;
    // Unbinding twice fails, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the old view tree, so code that reads
    // these fields after unbind will see null.
    target.mTitleLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mLoginTipsLayout = null;
    target.mCommonView = null;
    target.mBottomBannerLayout = null;
    target.floatWindowView = null;
  }
}
