/*
 * Wires OneLoginActivity's layouts, texts, images and two agreement views into its fields through
 * ButterKnife, and routes clicks on eight views to its single onClick method. Five of the
 * clickable views are also stored in activity fields. Three are kept only locally, so that their
 * listeners can be removed later. unbind nulls every field, detaches all eight listeners and then
 * runs the base class cleanup.
 */
package com.fendetor.sdbao.login.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;
import com.fendetor.sdbao.login.view.LoginAgreementView;

/**
 * OneLoginActivity View Binding
 */
public class OneLoginActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
    /**
     * Held so unbind can null its fields; it is null after unbind, and a second unbind throws.
     */
    private OneLoginActivity target;

    /**
     * Each clickable view is kept here so unbind can detach its listener, whether or not the
     * activity also has a field for it.
     */
    private View twoCloseView;
    private View closeView;
    private View oneLoginView;
    private View phoneLoginView;
    private View vxLoginView;
    private View threeCloseView;
    private View phoneLoginIconView;
    private View threeLayoutView;

    @UiThread
    public OneLoginActivity_ViewBinding(OneLoginActivity target) {
        // Searches the activity's whole window, starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneLoginActivity_ViewBinding(final OneLoginActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // description string names the field in that error.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.login_dialog_root, "field 'rootLayout'", RelativeLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.login_dialog_content, "field 'contentLayout'", LinearLayout.class);
        target.oneLayout = Utils.findRequiredViewAsType(source, R.id.login_dialog_type_one, "field 'oneLayout'", LinearLayout.class);
        target.twoLayout = Utils.findRequiredViewAsType(source, R.id.login_dialog_type_two, "field 'twoLayout'", RelativeLayout.class);
        View view;
        // For a view that is both a field and a click target, it is looked up once, and castView
        // then checks its type; the description names both members, so an error points at either
        // one.
        view = Utils.findRequiredView(source, R.id.login_dialog_two_close, "field 'twoClose' and method 'onClick'");
        target.twoClose = Utils.castView(view, R.id.login_dialog_two_close, "field 'twoClose'", TextView.class);
        twoCloseView = view;
        // Debounced; every clickable view here calls the same onClick, which must tell them apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.adImg = Utils.findRequiredViewAsType(source, R.id.login_dialog_ad, "field 'adImg'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.login_dialog_title, "field 'title'", TextView.class);
        target.member = Utils.findRequiredViewAsType(source, R.id.login_dialog_member, "field 'member'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.login_dialog_close, "field 'close' and method 'onClick'");
        target.close = Utils.castView(view, R.id.login_dialog_close, "field 'close'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_dialog_one_login, "field 'oneLogin' and method 'onClick'");
        target.oneLogin = Utils.castView(view, R.id.login_dialog_one_login, "field 'oneLogin'", TextView.class);
        oneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain fields without click handling are looked up and type-checked in one call.
        target.phoneNum = Utils.findRequiredViewAsType(source, R.id.login_dialog_phone, "field 'phoneNum'", TextView.class);
        target.protoView = Utils.findRequiredViewAsType(source, R.id.login_dialog_proto_view, "field 'protoView'", LoginAgreementView.class);
        view = Utils.findRequiredView(source, R.id.login_dialog_phone_login, "field 'phoneLogin' and method 'onClick'");
        target.phoneLogin = Utils.castView(view, R.id.login_dialog_phone_login, "field 'phoneLogin'", TextView.class);
        phoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.otherLoginLayout = Utils.findRequiredViewAsType(source, R.id.ll_other_login_layout, "field 'otherLoginLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_vx_login, "field 'vxLogin' and method 'onClick'");
        target.vxLogin = Utils.castView(view, R.id.iv_vx_login, "field 'vxLogin'", ImageView.class);
        vxLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dialogTypeThree = Utils.findRequiredViewAsType(source, R.id.login_dialog_type_three, "field 'dialogTypeThree'", RelativeLayout.class);
        target.protoViewTwo = Utils.findRequiredViewAsType(source, R.id.login_dialog_proto_view_two, "field 'protoViewTwo'", LoginAgreementView.class);
        target.otherVXLoginLayout = Utils.findRequiredViewAsType(source, R.id.ll_other_vx_login_layout, "field 'otherVXLoginLayout'", LinearLayout.class);
        // This close view, the phone-login icon and the third layout container have no activity
        // field; they are wired only for clicks.
        view = Utils.findRequiredView(source, R.id.login_dialog_three_close, "method 'onClick'");
        threeCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_phone_login, "method 'onClick'");
        phoneLoginIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The whole third-layout container is clickable and reaches the same onClick.
        view = Utils.findRequiredView(source, R.id.ll_login_dialog_three_layout, "method 'onClick'");
        threeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OneLoginActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootLayout = null;
        target.contentLayout = null;
        target.oneLayout = null;
        target.twoLayout = null;
        target.twoClose = null;
        target.adImg = null;
        target.title = null;
        target.member = null;
        target.close = null;
        target.oneLogin = null;
        target.phoneNum = null;
        target.protoView = null;
        target.phoneLogin = null;
        target.otherLoginLayout = null;
        target.vxLogin = null;
        target.dialogTypeThree = null;
        target.protoViewTwo = null;
        target.otherVXLoginLayout = null;

        // Listeners are removed so the views no longer hold references back to the activity.
        twoCloseView.setOnClickListener(null);
        twoCloseView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        oneLoginView.setOnClickListener(null);
        oneLoginView = null;
        phoneLoginView.setOnClickListener(null);
        phoneLoginView = null;
        vxLoginView.setOnClickListener(null);
        vxLoginView = null;
        threeCloseView.setOnClickListener(null);
        threeCloseView = null;
        phoneLoginIconView.setOnClickListener(null);
        phoneLoginIconView = null;
        threeLayoutView.setOnClickListener(null);
        threeLayoutView = null;

        // Base class bindings are released last, after this class's own.
        super.unbind();
    }
}
