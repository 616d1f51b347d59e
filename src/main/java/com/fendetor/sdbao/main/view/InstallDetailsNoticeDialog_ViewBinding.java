/*
 * Binds the dialog's two button TextViews from the inflated view by id and clears them again on
 * unbind. The binding must be created before initData sets the click listeners.
 */
package com.fendetor.sdbao.main.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendetor.sdbao.R;

public class InstallDetailsNoticeDialog_ViewBinding implements Unbinder {
    private InstallDetailsNoticeDialog target;

    @UiThread
    public InstallDetailsNoticeDialog_ViewBinding(InstallDetailsNoticeDialog target, View source) {
        this.target = target;
        // Throws if the view is missing or of a different type; the quoted text names the field in
        // that error.
        target.tvRefuseAuthNotice = Utils.findRequiredViewAsType(source, R.id.tv_refuse_auth_notice, "field 'tvRefuseAuthNotice'", TextView.class);
        target.tvAllowAuthNotice = Utils.findRequiredViewAsType(source, R.id.tv_allow_auth_notice, "field 'tvAllowAuthNotice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InstallDetailsNoticeDialog target = this.target;
        // A second unbind call fails, because the first one clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvRefuseAuthNotice = null;
        target.tvAllowAuthNotice = null;
    }
}
