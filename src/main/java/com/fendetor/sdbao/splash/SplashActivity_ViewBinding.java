/*
 * Butter Knife binding for SplashActivity. It finds thirteen views in the given root, casts each
 * to ImageView, TextView, LinearLayout, RelativeLayout or LottieAnimationView and stores them in
 * the activity's fields. Clicks on mTvJump, mLlJump and mAdSee go to the activity's onClick with
 * the clicked view. Those three clickable views are also kept here so unbind can detach their
 * listeners; unbind clears every field and may run only once.
 */
package com.fendetor.sdbao.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class SplashActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
    /**
     * Non-null until unbind; a null value marks the bindings as cleared.
     */
    private SplashActivity target;
    /**
     * Kept only for removing listeners in unbind.
     */
    private View adSeeView;
    private View llJumpView;
    private View tvJumpView;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window decor view as root, so the content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(final SplashActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType fails with IllegalStateException if the id is missing or the view
        // is not an ImageView.
        target.mIvAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'mIvAd'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.tv_jump, "field 'mTvJump' and method 'onClick'");
        target.mTvJump = Utils.castView(view, R.id.tv_jump, "field 'mTvJump'", TextView.class);
        this.tvJumpView = view;
        // Debounced: further clicks on any Butter Knife debounced view are ignored until this one
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mLlJump and mTvJump both forward to the same onClick, which receives the clicked view to
        // tell them apart.
        View view2 = Utils.findRequiredView(source, R.id.ll_jump, "field 'mLlJump' and method 'onClick'");
        target.mLlJump = Utils.castView(view2, R.id.ll_jump, "field 'mLlJump'", LinearLayout.class);
        this.llJumpView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'mRlAd'", RelativeLayout.class);
        target.mLogoLayout = Utils.findRequiredViewAsType(source, R.id.splash_bottom_logo, "field 'mLogoLayout'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_ad_see, "field 'mAdSee' and method 'onClick'");
        // castView throws IllegalStateException if the layout holds a view of another type under
        // this id.
        target.mAdSee = Utils.castView(view3, R.id.iv_ad_see, "field 'mAdSee'", LottieAnimationView.class);
        this.adSeeView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining views are bound as fields only, without listeners.
        target.mProtoLayout = Utils.findRequiredViewAsType(source, R.id.splash_proto_layout, "field 'mProtoLayout'", LinearLayout.class);
        target.mProtoImg = Utils.findRequiredViewAsType(source, R.id.splash_proto_img, "field 'mProtoImg'", ImageView.class);
        target.mProtoBottom = Utils.findRequiredViewAsType(source, R.id.splash_proto_bottom, "field 'mProtoBottom'", LinearLayout.class);
        target.mProtoContent = Utils.findRequiredViewAsType(source, R.id.splash_proto_content, "field 'mProtoContent'", TextView.class);
        target.mProtoAgree = Utils.findRequiredViewAsType(source, R.id.splash_proto_agree, "field 'mProtoAgree'", ImageView.class);
        target.mProtoNoAgree = Utils.findRequiredViewAsType(source, R.id.splash_proto_no_agree, "field 'mProtoNoAgree'", TextView.class);
        target.textLogoContent = Utils.findRequiredViewAsType(source, R.id.text_logo_content_id, "field 'textLogoContent'", TextView.class);
    }

    @Override // com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        // The local copy lets the field be nulled first, so a repeated call reaches the throw
        // below.
        SplashActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mIvAd = null;
            target.mTvJump = null;
            target.mLlJump = null;
            target.mRlAd = null;
            target.mLogoLayout = null;
            target.mAdSee = null;
            target.mProtoLayout = null;
            target.mProtoImg = null;
            target.mProtoBottom = null;
            target.mProtoContent = null;
            target.mProtoAgree = null;
            target.mProtoNoAgree = null;
            target.textLogoContent = null;
            // Listeners are removed before the references are dropped, since each anonymous
            // listener holds the activity.
            this.tvJumpView.setOnClickListener(null);
            this.tvJumpView = null;
            this.llJumpView.setOnClickListener(null);
            this.llJumpView = null;
            this.adSeeView.setOnClickListener(null);
            this.adSeeView = null;
            // The base binding's fields are released after this class's own.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
