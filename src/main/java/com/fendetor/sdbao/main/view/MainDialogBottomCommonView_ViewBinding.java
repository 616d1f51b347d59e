/*
 * Connects the annotated fields of MainDialogBottomCommonView to views in its inflated layout and
 * clears them again. The constructor finds each id under a source view and stores the result in
 * the matching field. unbind releases the target and sets every field to null, after which the
 * owning view cannot use them until it is bound again.
 */
package com.fendetor.sdbao.main.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class MainDialogBottomCommonView_ViewBinding implements Unbinder {
    private MainDialogBottomCommonView target;

    /**
     * Uses the target itself as the search root, which works because initView inflates the layout
     * into the view.
     */
    @UiThread
    public MainDialogBottomCommonView_ViewBinding(MainDialogBottomCommonView target) {
        this(target, target);
    }

    @UiThread
    public MainDialogBottomCommonView_ViewBinding(MainDialogBottomCommonView target, View source) {
        this.target = target;

        // Each lookup requires the id to exist and the view to have the given class, and otherwise
        // throws with the quoted field description. A layout missing any of these fourteen ids
        // therefore fails at bind time instead of at first use.
        target.viewBottomCommonTypeFirst = Utils.findRequiredViewAsType(source, R.id.view_bottom_common_type_first, "field 'viewBottomCommonTypeFirst'", ConstraintLayout.class);
        target.itemRlTypeFirst = Utils.findRequiredViewAsType(source, R.id.item_rl_type_first, "field 'itemRlTypeFirst'", RelativeLayout.class);
        target.itemIvTypeFirstHeadThree = Utils.findRequiredViewAsType(source, R.id.item_iv_type_first_head_three, "field 'itemIvTypeFirstHeadThree'", ImageView.class);
        target.itemIvTypeFirstHeadTwo = Utils.findRequiredViewAsType(source, R.id.item_iv_type_first_head_two, "field 'itemIvTypeFirstHeadTwo'", ImageView.class);
        target.itemIvTypeFirstHeadOne = Utils.findRequiredViewAsType(source, R.id.item_iv_type_first_head_one, "field 'itemIvTypeFirstHeadOne'", ImageView.class);
        target.itemTvTypeFirstContent = Utils.findRequiredViewAsType(source, R.id.item_tv_type_first_content, "field 'itemTvTypeFirstContent'", TextView.class);
        target.viewBottomCommonTypeSecond = Utils.findRequiredViewAsType(source, R.id.view_bottom_common_type_second, "field 'viewBottomCommonTypeSecond'", ConstraintLayout.class);
        target.itemRlTypeSecond = Utils.findRequiredViewAsType(source, R.id.item_rl_type_second, "field 'itemRlTypeSecond'", RelativeLayout.class);
        target.itemIvTypeSecondHeadThree = Utils.findRequiredViewAsType(source, R.id.item_iv_type_second_head_three, "field 'itemIvTypeSecondHeadThree'", ImageView.class);
        target.itemIvTypeSecondHeadTwo = Utils.findRequiredViewAsType(source, R.id.item_iv_type_second_head_two, "field 'itemIvTypeSecondHeadTwo'", ImageView.class);
        target.itemIvTypeSecondHeadOne = Utils.findRequiredViewAsType(source, R.id.item_iv_type_second_head_one, "field 'itemIvTypeSecondHeadOne'", ImageView.class);
        target.itemTvTypeSecondContent = Utils.findRequiredViewAsType(source, R.id.item_tv_type_second_content, "field 'itemTvTypeSecondContent'", TextView.class);
        target.viewBottomCommonTypeThird = Utils.findRequiredViewAsType(source, R.id.view_bottom_common_type_third, "field 'viewBottomCommonTypeThird'", MainDialogBottomTypeThreeView.class);
        target.viewBottomCommonTypeFour = Utils.findRequiredViewAsType(source, R.id.view_bottom_common_type_four, "field 'viewBottomCommonTypeFour'", MainDialogFriendListView.class);
    }

    /**
     * Subclasses that override this must call it. A second call throws because target was already
     * cleared by the first.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainDialogBottomCommonView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binder holds no
        // reference to the view once unbind returns.
        this.target = null;

        target.viewBottomCommonTypeFirst = null;
        target.itemRlTypeFirst = null;
        target.itemIvTypeFirstHeadThree = null;
        target.itemIvTypeFirstHeadTwo = null;
        target.itemIvTypeFirstHeadOne = null;
        target.itemTvTypeFirstContent = null;
        target.viewBottomCommonTypeSecond = null;
        target.itemRlTypeSecond = null;
        target.itemIvTypeSecondHeadThree = null;
        target.itemIvTypeSecondHeadTwo = null;
        target.itemIvTypeSecondHeadOne = null;
        target.itemTvTypeSecondContent = null;
        // After this, destroy in the view skips the two child panels because of its null checks.
        target.viewBottomCommonTypeThird = null;
        target.viewBottomCommonTypeFour = null;
    }
}
