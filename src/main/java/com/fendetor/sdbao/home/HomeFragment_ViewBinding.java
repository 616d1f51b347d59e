/*
 * Fills HomeFragment's view fields from the inflated root view and clears them again on unbind.
 * The constructor runs on the UI thread once the layout exists. Each lookup is required, so a
 * missing id or a view of another class fails construction with an exception that names the field.
 * unbind may succeed only once: it drops its fragment reference, then nulls every field it set,
 * and any later call throws IllegalStateException.
 */
package com.fendetor.sdbao.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.home.view.HomeNewHeadView;
import com.fendetor.sdbao.main.view.BottomBannerLayout;
import com.fendetor.sdbao.main.view.FloatWindowView;
import com.fendetor.sdbao.main.view.MainTitleLayout;
import com.fendetor.sdbao.view.common.CommonView;
import com.fendetor.sdbao.view.textbanner.TextBannerLayout;
import com.fendetor.sdbao.widget.tab.NoScrollViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each lookup casts the found view to the listed class, e.g. home_fragment_view_pager must be
    // a NoScrollViewPager; the lookups don't depend on each other, so their order does not matter.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.home_title_layout, "field 'mTitleLayout'", MainTitleLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.homeCommonView = Utils.findRequiredViewAsType(source, R.id.common_view, "field 'homeCommonView'", CommonView.class);
    target.mHomeLoginTipsLayout = Utils.findRequiredViewAsType(source, R.id.home_login_tip_layout, "field 'mHomeLoginTipsLayout'", TextBannerLayout.class);
    target.mPtrLayout = Utils.findRequiredViewAsType(source, R.id.recyclerview_ptr, "field 'mPtrLayout'", SmartRefreshLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.home_fragment_loading, "field 'mLoading'", TextView.class);
    target.mNewHeadView = Utils.findRequiredViewAsType(source, R.id.home_fragment_new_head_view, "field 'mNewHeadView'", HomeNewHeadView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.home_fragment_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_fragment_view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.ivFloating = Utils.findRequiredViewAsType(source, R.id.iv_floating, "field 'ivFloating'", ImageView.class);
    target.mMessageBox = Utils.findRequiredViewAsType(source, R.id.home_message_box, "field 'mMessageBox'", FrameLayout.class);
    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.home_message_text, "field 'mMessageText'", TextView.class);
    target.mMessageBtnText = Utils.findRequiredViewAsType(source, R.id.home_message_btn_text, "field 'mMessageBtnText'", TextView.class);
    target.mMessageImage = Utils.findRequiredViewAsType(source, R.id.home_message_image, "field 'mMessageImage'", ImageView.class);
    target.mBottomBannerLayout = Utils.findRequiredViewAsType(source, R.id.home_bottom_banner_layout, "field 'mBottomBannerLayout'", BottomBannerLayout.class);
    target.floatWindowView = Utils.findRequiredViewAsType(source, R.id.view_float_window, "field 'floatWindowView'", FloatWindowView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even a failure part way through leaves the
    // binder unable to touch the fragment again.
    this.target = null;

    // Nulling every bound field releases the old view tree while the fragment object may live on;
    // later use of a field then fails with a NullPointerException rather than touching a stale
    // view.
    target.mTitleLayout = null;
    target.mAppBarLayout = null;
    target.homeCommonView = null;
    target.mHomeLoginTipsLayout = null;
    target.mPtrLayout = null;
    target.mLoading = null;
    target.mNewHeadView = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.ivFloating = null;
    target.mMessageBox = null;
    target.mMessageText = null;
    target.mMessageBtnText = null;
    target.mMessageImage = null;
    target.mBottomBannerLayout = null;
    target.floatWindowView = null;
  }
}
