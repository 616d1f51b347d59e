/*
 * Wires OneBindActivity's agreement view and two text views into its fields through ButterKnife,
 * and sends clicks on the close, phone-login and bind views to onItemClick. unbind clears those
 * fields, detaches the three listeners and then runs the base class cleanup.
 */
package com.fendetor.sdbao.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;
import com.fendetor.sdbao.login.view.LoginAgreementView;

/**
 * OneBindActivity View Binding
 */
public class OneBindActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
    /**
     * Held so unbind can null its fields; it is null after unbind, and a second unbind throws.
     */
    private OneBindActivity target;

    /**
     * These views are kept only so unbind can detach their click listeners.
     */
    private View closedView;
    private View phoneLoginView;
    private View bindButtonView;

    @UiThread
    public OneBindActivity_ViewBinding(OneBindActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneBindActivity_ViewBinding(final OneBindActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.loginProtocalView = Utils.findRequiredViewAsType(source, R.id.one_bind_proto_view, "field 'loginProtocalView'", LoginAgreementView.class);
        target.tvLoginPhoneNum = Utils.findRequiredViewAsType(source, R.id.one_bind_phone_num, "field 'tvLoginPhoneNum'", TextView.class);
        target.tvOperatorName = Utils.findRequiredViewAsType(source, R.id.one_bind_operator, "field 'tvOperatorName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.one_bind_closed, "method 'onItemClick'");
        closedView = view;
        // DebouncingOnClickListener ignores a click arriving right after another; all three
        // buttons call onItemClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_bind_phone_login, "method 'onItemClick'");
        phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.one_bind_btn, "method 'onItemClick'");
        bindButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OneBindActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loginProtocalView = null;
        target.tvLoginPhoneNum = null;
        target.tvOperatorName = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        closedView.setOnClickListener(null);
        closedView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        bindButtonView.setOnClickListener(null);
        bindButtonView = null;

        // Base class bindings are released last, after this class's own.
        super.unbind();
    }
}
