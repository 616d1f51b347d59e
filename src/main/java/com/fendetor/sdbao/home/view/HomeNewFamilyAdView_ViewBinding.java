/*
 * Connects HomeNewFamilyAdView to its six child views by id and releases them again. The
 * constructor looks up each view under the source view and stores it in the matching field of the
 * target, failing if one is missing or has the wrong class. unbind clears the same fields and can
 * run only once.
 */
package com.fendetor.sdbao.home.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class HomeNewFamilyAdView_ViewBinding implements Unbinder {
    private HomeNewFamilyAdView target;

    @UiThread
    public HomeNewFamilyAdView_ViewBinding(HomeNewFamilyAdView target) {
        // Using the target as the source means the lookup searches inside the card itself, where
        // initView inflated the layout.
        this(target, target);
    }

    @UiThread
    public HomeNewFamilyAdView_ViewBinding(HomeNewFamilyAdView target, View source) {
        this.target = target;

        target.clHomeNewFamilyAd = Utils.findRequiredViewAsType(source, R.id.cl_home_new_family_ad, "field 'clHomeNewFamilyAd'", ConstraintLayout.class);
        target.tvHomeNewFamilyAdTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_new_family_ad_title, "field 'tvHomeNewFamilyAdTitle'", TextView.class);
        target.tvHomeNewFamilyAdFirstContent = Utils.findRequiredViewAsType(source, R.id.tv_home_new_family_ad_first_content, "field 'tvHomeNewFamilyAdFirstContent'", TextView.class);
        target.tvHomeNewFamilyAdSecondContent = Utils.findRequiredViewAsType(source, R.id.tv_home_new_family_ad_second_content, "field 'tvHomeNewFamilyAdSecondContent'", TextView.class);
        target.tvHomeNewFamilyAdThirdContent = Utils.findRequiredViewAsType(source, R.id.tv_home_new_family_ad_third_content, "field 'tvHomeNewFamilyAdThirdContent'", TextView.class);
        target.tvHomeNewFamilyAdSee = Utils.findRequiredViewAsType(source, R.id.tv_home_new_family_ad_see, "field 'tvHomeNewFamilyAdSee'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewFamilyAdView target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.clHomeNewFamilyAd = null;
        target.tvHomeNewFamilyAdTitle = null;
        target.tvHomeNewFamilyAdFirstContent = null;
        target.tvHomeNewFamilyAdSecondContent = null;
        target.tvHomeNewFamilyAdThirdContent = null;
        target.tvHomeNewFamilyAdSee = null;
    }
}
