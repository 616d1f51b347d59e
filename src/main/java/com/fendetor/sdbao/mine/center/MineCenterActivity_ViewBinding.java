/*
 * Binds the mine-centre activity's views to its fields and sends taps on ten views to the
 * activity's single onClick(View), then undoes that binding. The constructor looks up each view by
 * id under the source view. Utils.findRequiredView fails if an id is absent. It assigns the
 * target's fields and keeps its own reference to every clickable view. unbind clears the target's
 * fields, detaches each listener and nulls the references, then delegates to the base binding.
 * Construction needs the layout already inflated, and unbind may run only once.
 */
package com.fendetor.sdbao.mine.center;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class MineCenterActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; it is set to null in unbind, which is how a
     * second unbind is detected.
     */
    private MineCenterActivity target;
    /**
     * Each view* field holds a clicked view so unbind can remove its listener without searching
     * the hierarchy again.
     */
    private View viewLogout;
    private View viewFamilyRela;
    private View viewAccountSecu;
    private View viewAuthorityManager;
    private View viewCancellationAccount;
    private View viewRecommendation;
    private View viewPrivacyPolicy;
    private View viewPersonalInformation;
    private View viewApplicationPermissions;
    private View viewInformationSharing;

    @UiThread
    public MineCenterActivity_ViewBinding(MineCenterActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // window; this only works after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCenterActivity_ViewBinding(final MineCenterActivity target, View source) {
        // The base binding runs first on the same source view.
        super(target, source);

        this.target = target;

        View view;
        // The description string is what the failure message names if the id is missing; this view
        // backs both a field and the click handler.
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'mTvLogout' and method 'onClick'");
        target.mTvLogout = view;
        viewLogout = view;
        // The debouncing listener drops a second click that arrives before the first is
        // re-enabled, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views bound without a click handler are also checked against a class, so a layout view
        // of another type fails here rather than at first use.
        target.mRecommendationImg = Utils.findRequiredViewAsType(source, R.id.tv_recommendation_img, "field 'mRecommendationImg'", ImageView.class);
        target.mRecommendationTip = Utils.findRequiredViewAsType(source, R.id.tv_recommendation_tip, "field 'mRecommendationTip'", TextView.class);
        // Click-only views are not stored on the activity; all of them call the same onClick,
        // which must tell them apart by v.getId().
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
    }

    @Override
    public void unbind() {
        MineCenterActivity target = this.target;
        // A repeated unbind throws here instead of working on references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so the guard above trips on any later call.
        this.target = null;

        target.mTvLogout = null;
        target.mRecommendationImg = null;
        target.mRecommendationTip = null;

        // Removing each listener drops the anonymous class, which captures the activity.
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewFamilyRela.setOnClickListener(null);
        viewFamilyRela = null;
        viewAccountSecu.setOnClickListener(null);
        viewAccountSecu = null;
        viewAuthorityManager.setOnClickListener(null);
        viewAuthorityManager = null;
        viewCancellationAccount.setOnClickListener(null);
        viewCancellationAccount = null;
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

        // The base binding is released last, after this class's own references are gone.
        super.unbind();
    }
}
