/*
 * ButterKnife binding for MainDialogFriendListView: the constructor looks up each bound view id
 * under a source view and assigns it to the target's fields, and unbind clears those fields again.
 * ButterKnife.bind(this) in the view's init reaches the one-argument constructor, which searches
 * the view itself. Every lookup is required, so a missing id or a view of another type stops
 * binding with an exception whose message names the field.
 */
package com.fendetor.sdbao.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MainDialogFriendListView_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private MainDialogFriendListView target;

  @UiThread
  public MainDialogFriendListView_ViewBinding(MainDialogFriendListView target) {
    // The view is its own source because init inflated the layout into it.
    this(target, target);
  }

  @UiThread
  public MainDialogFriendListView_ViewBinding(MainDialogFriendListView target, View source) {
    this.target = target;

    // The quoted field name only appears in the failure message.
    target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
    target.itemClMarketFirst = Utils.findRequiredViewAsType(source, R.id.item_cl_market_first, "field 'itemClMarketFirst'", ConstraintLayout.class);
    target.itemIvMarketUserFirstHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_user_first_head, "field 'itemIvMarketUserFirstHead'", ImageView.class);
    target.itemIvMarketFriendFirstHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_friend_first_head, "field 'itemIvMarketFriendFirstHead'", ImageView.class);
    target.itemTvMarketFirstContent = Utils.findRequiredViewAsType(source, R.id.item_tv_market_first_content, "field 'itemTvMarketFirstContent'", TextView.class);
    target.itemClMarketSecond = Utils.findRequiredViewAsType(source, R.id.item_cl_market_second, "field 'itemClMarketSecond'", ConstraintLayout.class);
    target.itemIvMarketUserSecondHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_user_second_head, "field 'itemIvMarketUserSecondHead'", ImageView.class);
    target.itemIvMarketFriendSecondHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_friend_second_head, "field 'itemIvMarketFriendSecondHead'", ImageView.class);
    target.itemTvMarketSecondContent = Utils.findRequiredViewAsType(source, R.id.item_tv_market_second_content, "field 'itemTvMarketSecondContent'", TextView.class);
    target.itemClMarketThird = Utils.findRequiredViewAsType(source, R.id.item_cl_market_third, "field 'itemClMarketThird'", ConstraintLayout.class);
    target.itemIvMarketUserThirdHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_user_third_head, "field 'itemIvMarketUserThirdHead'", ImageView.class);
    target.itemIvMarketFriendThirdHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_friend_third_head, "field 'itemIvMarketFriendThirdHead'", ImageView.class);
    target.itemTvMarketThirdContent = Utils.findRequiredViewAsType(source, R.id.item_tv_market_third_content, "field 'itemTvMarketThirdContent'", TextView.class);
  }

  /**
   * A second call finds the target already null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainDialogFriendListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views stay in the layout; only the target's field references are dropped.
    target.viewFlipper = null;
    target.itemClMarketFirst = null;
    target.itemIvMarketUserFirstHead = null;
    target.itemIvMarketFriendFirstHead = null;
    target.itemTvMarketFirstContent = null;
    target.itemClMarketSecond = null;
    target.itemIvMarketUserSecondHead = null;
    target.itemIvMarketFriendSecondHead = null;
    target.itemTvMarketSecondContent = null;
    target.itemClMarketThird = null;
    target.itemIvMarketUserThirdHead = null;
    target.itemIvMarketFriendThirdHead = null;
    target.itemTvMarketThirdContent = null;
  }
}
