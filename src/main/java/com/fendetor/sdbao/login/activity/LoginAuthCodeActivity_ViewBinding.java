/*
 * Connects LoginAuthCodeActivity's annotated fields and click method to its layout. The
 * constructor looks up each required view under the root and stores it in the activity's field.
 * For the confirm and resend views it also installs a listener that forwards to activity.onClick,
 * and it keeps both views so unbind can detach those listeners. unbind clears the fields and
 * listeners, then defers to the base binding; a second call throws.
 */
package com.fendetor.sdbao.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;

public class LoginAuthCodeActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {

    private LoginAuthCodeActivity target;
    private View confirmView;
    private View secondView;

    @UiThread
    public LoginAuthCodeActivity_ViewBinding(LoginAuthCodeActivity activity) {
        // Uses the window's decor view as the root for every lookup.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public LoginAuthCodeActivity_ViewBinding(final LoginAuthCodeActivity activity, View view) {
        super(activity, view);
        this.target = activity;

        View view1;
        // findRequiredView throws with a message naming the field and the method when the id is
        // missing from the layout, instead of leaving a null field.
        view1 = Utils.findRequiredView(view, R.id.login_auth_code_btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
        activity.mBtnConfirm = Utils.castView(view1, R.id.login_auth_code_btn_confirm, "field 'mBtnConfirm'", TextView.class);
        confirmView = view1;

        // The debouncing listener suppresses rapid repeated clicks, so one quick double tap does
        // not start two logins or two resend requests.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
        view1 = Utils.findRequiredView(view, R.id.login_auth_code_tv_second, "field 'mTvSecond' and method 'onClick'");
        activity.mTvSecond = Utils.castView(view1, R.id.login_auth_code_tv_second, "field 'mTvSecond'", TextView.class);
        secondView = view1;

        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        activity.mEtCode = Utils.findRequiredViewAsType(view, R.id.login_auth_code_et_code, "field 'mEtCode'", EditText.class);
        activity.mTvPhone = Utils.findRequiredViewAsType(view, R.id.login_auth_code_tv_phone, "field 'mTvPhone'", TextView.class);

    }

    @Override
    public void unbind() {
        LoginAuthCodeActivity target = this.target;
        if (target == null) {
            // target doubles as the bound flag. It is nulled just below, so a second unbind call
            // ends up here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBtnConfirm = null;
        target.mTvSecond = null;
        target.mEtCode = null;
        target.mTvPhone = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        confirmView.setOnClickListener(null);
        confirmView = null;
        secondView.setOnClickListener(null);
        secondView = null;

        super.unbind();
    }
}
