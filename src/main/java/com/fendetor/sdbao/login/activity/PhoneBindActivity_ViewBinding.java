/*
 * Wires the phone-bind screen to its layout. It looks up the phone input and the get-code button
 * in a root view, stores them in the activity's fields, and routes button clicks to the activity's
 * onClick through a debouncing listener. unbind reverses this, clearing the fields and the
 * listener.
 */
package com.fendetor.sdbao.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;
import com.fendetor.sdbao.base.SdBaoBaseActivity_ViewBinding;
import com.fendetor.sdbao.login.view.CustomEditText;

public class PhoneBindActivity_ViewBinding extends SdBaoBaseActivity_ViewBinding {
    private PhoneBindActivity target;
    private View btnGetAuthCodeView;

    @UiThread
    public PhoneBindActivity_ViewBinding(PhoneBindActivity target) {
        // Uses the window's decor view as the search root, so the views are found anywhere in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneBindActivity_ViewBinding(final PhoneBindActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mPhoneInputView = Utils.findRequiredViewAsType(source, R.id.PhoneInputView, "field 'mPhoneInputView'", CustomEditText.class);
        // One lookup serves both the button field and its click listener; the descriptive text
        // appears in the error if the view is absent.
        View view = Utils.findRequiredView(source, R.id.btn_get_auth_code, "field 'mBtnGetAuthCode' and method 'onClick'");
        target.mBtnGetAuthCode = Utils.castView(view, R.id.btn_get_auth_code, "field 'mBtnGetAuthCode'", TextView.class);
        // Kept so unbind can detach the listener from the same view.
        btnGetAuthCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PhoneBindActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mPhoneInputView = null;
        target.mBtnGetAuthCode = null;

        btnGetAuthCodeView.setOnClickListener(null);
        btnGetAuthCodeView = null;

        super.unbind();
    }
}
