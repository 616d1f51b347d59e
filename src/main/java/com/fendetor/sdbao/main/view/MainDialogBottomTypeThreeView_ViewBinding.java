/*
 * Connects the view's annotated fields to views found by id in the inflated layout, and clears
 * them again. Each lookup is required and typed, so a missing id or a wrong view class fails at
 * bind time with the field name in the message. unbind works once: it drops the target reference,
 * then nulls every field, and a second call throws.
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

public class MainDialogBottomTypeThreeView_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private MainDialogBottomTypeThreeView target;

    @UiThread
    public MainDialogBottomTypeThreeView_ViewBinding(MainDialogBottomTypeThreeView target) {
        // Uses the view as its own search root, which fits MainDialogBottomTypeThreeView because
        // it inflates its layout into itself.
        this(target, target);
    }

    @UiThread
    public MainDialogBottomTypeThreeView_ViewBinding(MainDialogBottomTypeThreeView target, View source) {
        this.target = target;
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'viewFlipper'", ViewFlipper.class);
        target.itemClMarketFirst = Utils.findRequiredViewAsType(source, R.id.item_cl_market_first, "field 'itemClMarketFirst'", ConstraintLayout.class);
        target.itemIvMarketFriendFirstHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_friend_first_head, "field 'itemIvMarketFriendFirstHead'", ImageView.class);
        target.itemTvMarketFirstContent = Utils.findRequiredViewAsType(source, R.id.item_tv_market_first_content, "field 'itemTvMarketFirstContent'", TextView.class);
        target.itemClMarketSecond = Utils.findRequiredViewAsType(source, R.id.item_cl_market_second, "field 'itemClMarketSecond'", ConstraintLayout.class);
        target.itemIvMarketFriendSecondHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_friend_second_head, "field 'itemIvMarketFriendSecondHead'", ImageView.class);
        target.itemTvMarketSecondContent = Utils.findRequiredViewAsType(source, R.id.item_tv_market_second_content, "field 'itemTvMarketSecondContent'", TextView.class);
        target.itemClMarketThird = Utils.findRequiredViewAsType(source, R.id.item_cl_market_third, "field 'itemClMarketThird'", ConstraintLayout.class);
        target.itemIvMarketFriendThirdHead = Utils.findRequiredViewAsType(source, R.id.item_iv_market_friend_third_head, "field 'itemIvMarketFriendThirdHead'", ImageView.class);
        target.itemTvMarketThirdContent = Utils.findRequiredViewAsType(source, R.id.item_tv_market_third_content, "field 'itemTvMarketThirdContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Held in a local so the fields can still be nulled after the reference is dropped.
        MainDialogBottomTypeThreeView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // With viewFlipper null, setMainFriendData returns at once, and a pending flip does
        // nothing and stops requeueing, since showNextWithSlideUpAnimation checks it first.
        target.viewFlipper = null;
        target.itemClMarketFirst = null;
        target.itemIvMarketFriendFirstHead = null;
        target.itemTvMarketFirstContent = null;
        target.itemClMarketSecond = null;
        target.itemIvMarketFriendSecondHead = null;
        target.itemTvMarketSecondContent = null;
        target.itemClMarketThird = null;
        target.itemIvMarketFriendThirdHead = null;
        target.itemTvMarketThirdContent = null;
    }
}
