/*
 * Binds the mine-center activity's views. It looks up each required view under a root view, stores
 * ten of them in the activity's fields and gives sixteen of them click listeners that all forward
 * to the activity's single onClick(View). The one-argument constructor passes the window's decor
 * view as root to the two-argument constructor, which lets the base binding run first. The view
 * references kept here exist so unbind() can later detach those listeners. unbind() works once
 * only: it clears the target reference and throws if called again.
 */
package com.fendetor.sdbao.mine.center;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class NewMineCenterActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
    /**
     * Held until unbind(); a null value here is how a repeated unbind() is detected.
     */
    private NewMineCenterActivity target;

    /**
     * Each of these sixteen references keeps one clickable view so unbind() can remove its
     * listener. Only six of them are also stored in activity fields, so for the other ten this
     * reference is the only handle left.
     */
    private View viewLogout;
    private View viewViewPolicy;
    private View viewViewHead;
    private View viewSwitchAccount;
    private View viewHeadLayout;
    private View viewAboutUs;
    private View viewFamilyRela;
    private View viewCancellationAccount;
    private View viewAccountSecu;
    private View viewAuthorityManager;
    private View viewRecommendation;
    private View viewPrivacyPolicy;
    private View viewPersonalInformation;
    private View viewApplicationPermissions;
    private View viewInformationSharing;
    private View viewBackPrivacy;

    /**
     * Uses the window's decor view as the search root, so every id below must already be present
     * in the activity's content when this binding is created.
     */
    @UiThread
    public NewMineCenterActivity_ViewBinding(NewMineCenterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewMineCenterActivity_ViewBinding(final NewMineCenterActivity target, View source) {
        // The base binding runs first, so its own fields are in place before this class binds the
        // rest.
        super(target, source);

        this.target = target;

        // Reused for each lookup: find the view, store it, keep it for unbind(), then attach a
        // listener.
        View view;
        // findRequiredView throws if the id is missing from the layout; the quoted text only names
        // the field and method in that error message. castView then checks that the view is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onClick'");
        target.mTvLogout = Utils.castView(view, R.id.tv_logout, "field 'mTvLogout'", TextView.class);
        viewLogout = view;
        // The debouncing wrapper drops a second click that arrives before the first one has been
        // handled and reset. Every listener calls the same target.onClick(v), which must tell the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These three views only fill fields. No listener is attached, so they have no entry among
        // the references kept for unbind().
        target.mRecommendationImg = Utils.findRequiredViewAsType(source, R.id.tv_recommendation_img, "field 'mRecommendationImg'", ImageView.class);
        target.mRecommendationTip = Utils.findRequiredViewAsType(source, R.id.tv_recommendation_tip, "field 'mRecommendationTip'", TextView.class);
        target.mRandomLayout = Utils.findRequiredViewAsType(source, R.id.ll_random_layout, "field 'mRandomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_view_policy, "field 'mViewPolicy' and method 'onClick'");
        target.mViewPolicy = Utils.castView(view, R.id.tv_view_policy, "field 'mViewPolicy'", TextView.class);
        viewViewPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_view_head, "field 'mViewHead' and method 'onClick'");
        target.mViewHead = Utils.castView(view, R.id.tv_view_head, "field 'mViewHead'", TextView.class);
        viewViewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_switch_account, "field 'mSwitchAccount' and method 'onClick'");
        target.mSwitchAccount = Utils.castView(view, R.id.tv_switch_account, "field 'mSwitchAccount'", TextView.class);
        viewSwitchAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The head container is cast to FrameLayout and made clickable. The head image bound just
        // after it only gets a field and no listener of its own.
        view = Utils.findRequiredView(source, R.id.center_head_layout, "field 'mHeadLayout' and method 'onClick'");
        target.mHeadLayout = Utils.castView(view, R.id.center_head_layout, "field 'mHeadLayout'", FrameLayout.class);
        viewHeadLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mHead = Utils.findRequiredViewAsType(source, R.id.center_head, "field 'mHead'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onClick'");
        target.tvAboutUs = Utils.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // From here on, views are looked up only for their click. The activity has no field for
        // them, so the reference kept here is what unbind() relies on.
        view = Utils.findRequiredView(source, R.id.tv_family_rela, "method 'onClick'");
        viewFamilyRela = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_account_secu, "method 'onClick'");
        viewAccountSecu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_authority_manager, "method 'onClick'");
        viewAuthorityManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cancellation_account, "method 'onClick'");
        viewCancellationAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_recommendation, "method 'onClick'");
        viewRecommendation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onClick'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_personal_information, "method 'onClick'");
        viewPersonalInformation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_application_permissions, "method 'onClick'");
        viewApplicationPermissions = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_information_sharing, "method 'onClick'");
        viewInformationSharing = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_back_privacy, "method 'onClick'");
        viewBackPrivacy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }


    /**
     * Reverses the constructor: it clears the activity's fields, detaches every listener, then
     * lets the base binding unbind. A second call throws IllegalStateException.
     */
    @Override
    public void unbind() {
        NewMineCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before any other work, so a later call reports the bindings as already cleared
        // even if a step below fails.
        this.target = null;


        // Nulling the activity's fields drops its references to the views; any use of these fields
        // after unbind() sees null.
        target.mTvLogout = null;
        target.mRecommendationImg = null;
        target.mRecommendationTip = null;
        target.mRandomLayout = null;
        target.mViewPolicy = null;
        target.mViewHead = null;
        target.mSwitchAccount = null;
        target.mHeadLayout = null;
        target.mHead = null;
        target.tvAboutUs = null;

        // Removing each listener breaks the link from the view to a listener that captures the
        // activity; the stored reference is then dropped too.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewViewPolicy.setOnClickListener(null);
        viewViewPolicy = null;
        viewViewHead.setOnClickListener(null);
        viewViewHead = null;
        viewSwitchAccount.setOnClickListener(null);
        viewSwitchAccount = null;
        viewHeadLayout.setOnClickListener(null);
        viewHeadLayout = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewFamilyRela.setOnClickListener(null);
        viewFamilyRela = null;
        viewCancellationAccount.setOnClickListener(null);
        viewCancellationAccount = null;
        viewAccountSecu.setOnClickListener(null);
        viewAccountSecu = null;
        viewAuthorityManager.setOnClickListener(null);
        viewAuthorityManager = null;
        viewRecommendation.setOnClickListener(null);
        viewRecommendation = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewPersonalInformation.setOnClickListener(null);
        viewPersonalInformation = null;
        viewApplicationPermissions.setOnClickListener(null);
        viewApplicationPermissions = null;
        viewInformationSharing.setOnClickListener(null);
        viewInformationSharing = null;
        viewBackPrivacy.setOnClickListener(null);
        viewBackPrivacy = null;

        // The base binding unbinds last, mirroring the constructor, where it bound first.
        super.unbind();
    }
}
