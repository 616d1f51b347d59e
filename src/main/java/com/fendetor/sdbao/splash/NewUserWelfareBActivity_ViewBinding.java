/*
 * Butter Knife binding for NewUserWelfareBActivity. The constructor looks up nine views in the
 * given root, assigns them into the activity's fields and routes clicks on five of them to the
 * activity's onClick. The binding keeps its own references to those five clickable views so unbind
 * can detach their listeners later. unbind nulls every assigned field, then lets the base binding
 * clear its own; it may run only once.
 */
package com.fendetor.sdbao.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class NewUserWelfareBActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private NewUserWelfareBActivity target;
    /**
     * Click-bound views are kept only so unbind can remove their listeners.
     */
    private View backView;
    private View adOneView;
    private View adTwoView;
    private View adThreeView;
    private View jumpView;

    @UiThread
    public NewUserWelfareBActivity_ViewBinding(NewUserWelfareBActivity target) {
        // Searches the whole window decor view, so setContentView must already have run when this
        // constructor is called.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserWelfareBActivity_ViewBinding(final NewUserWelfareBActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredView throws IllegalStateException, quoting the description string, when the
        // id is absent from source. A layout without this view therefore fails here rather than
        // with a later null.
        View view = Utils.findRequiredView(source, R.id.new_user_welfare_b_back, "field 'mBack' and method 'onClick'");
        target.mBack = Utils.castView(view, R.id.new_user_welfare_b_back, "field 'mBack'", ImageView.class);
        this.backView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the current
        // one has been handled, so a quick double tap triggers onClick once. The activity receives
        // the clicked view and must tell the five clickable views apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and cast in one step; a view of another type throws
        // IllegalStateException.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_b_title, "field 'mTitle'", ImageView.class);
        target.mGift = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_b_gift, "field 'mGift'", ImageView.class);
        target.middleBg = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_b_middle_bg, "field 'middleBg'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.new_user_welfare_b_ad_one, "field 'mAdOne' and method 'onClick'");
        target.mAdOne = Utils.castView(view2, R.id.new_user_welfare_b_ad_one, "field 'mAdOne'", ImageView.class);
        this.adOneView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.new_user_welfare_b_ad_two, "field 'mAdTwo' and method 'onClick'");
        target.mAdTwo = Utils.castView(view3, R.id.new_user_welfare_b_ad_two, "field 'mAdTwo'", ImageView.class);
        this.adTwoView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.new_user_welfare_b_ad_three, "field 'mAdThree' and method 'onClick'");
        target.mAdThree = Utils.castView(view4, R.id.new_user_welfare_b_ad_three, "field 'mAdThree'", ImageView.class);
        this.adThreeView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.new_user_welfare_b_jump, "field 'mJump' and method 'onClick'");
        target.mJump = Utils.castView(view5, R.id.new_user_welfare_b_jump, "field 'mJump'", ImageView.class);
        this.jumpView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mCountDown is the only TextView; every other view bound here is cast to ImageView.
        target.mCountDown = Utils.findRequiredViewAsType(source, R.id.new_user_welfare_b_count, "field 'mCountDown'", TextView.class);
    }

    @Override // com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        // Copying to a local lets the field be cleared first, so a second unbind finds null and
        // throws below.
        NewUserWelfareBActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mBack = null;
            target.mTitle = null;
            target.mGift = null;
            target.middleBg = null;
            target.mAdOne = null;
            target.mAdTwo = null;
            target.mAdThree = null;
            target.mJump = null;
            target.mCountDown = null;
            // Listeners are removed before the references are dropped, so the views no longer hold
            // the anonymous listeners, which capture the activity.
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.adOneView.setOnClickListener(null);
            this.adOneView = null;
            this.adTwoView.setOnClickListener(null);
            this.adTwoView = null;
            this.adThreeView.setOnClickListener(null);
            this.adThreeView = null;
            this.jumpView.setOnClickListener(null);
            this.jumpView = null;
            // The base binding is cleared last, after this class's own fields.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
