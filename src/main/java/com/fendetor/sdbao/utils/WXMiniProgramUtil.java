/*
 * Shows a non-cancelable two-button confirmation dialog and, only when the user taps the right
 * button, asks the WeChat presenter to open a mini program at the given path; an empty path
 * returns before any dialog is built, and an empty id is replaced by DEFAULT_ORIGINALID.
 */
package com.fendetor.sdbao.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenvotia.business.weixin.WXManager;
import com.zenvotia.common.utils.StringUtils;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.view.CommonDialog;

public class WXMiniProgramUtil {

    /**
     * Fallback id used by lanch when the caller passes an empty mini program id; it is a mutable
     * public static, so any code can reassign it.
     */
    public static String DEFAULT_ORIGINALID = "gh_xxxxxxxxxxxx";

    public WXMiniProgramUtil() {
    }

    public static void lanch(Context cxt, String miniId, String path) {

        if (StringUtils.isEmpty(path)) {
            return;
        }
        if (StringUtils.isEmpty(miniId)) {
            miniId=DEFAULT_ORIGINALID;
        }
        // After the fallback above, this only fails if DEFAULT_ORIGINALID itself has been set to
        // null or empty.
        if (!TextUtils.isEmpty(miniId)){
            CommonDialog dialog = new CommonDialog(cxt);
            // miniId is reassigned above, so it is not effectively final and the anonymous
            // listener cannot capture it; this copy can be captured.
            String originalId = miniId;
            dialog.setCancelabled(false)
                    .setCancelOnTouchOutside(false)
                    .setDialogType(CommonDialog.DialogTypeEnum.TWO_BTN_NO_CONTENT)
                    .setContentMovementMethod(true)
                    .setLeftButton(cxt.getString(R.string.pickerview_cancel))
                    .setRightButton("允许")
                    .setTitleStr("“示例应用”正在跳转“微信小程序”")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only on the right button, using the id and path captured when
                            // the dialog was built.
                            WXManager.getWXPresenter().wxLaunchMiniProgram(originalId,path);
                        }
                    })
                    .setNegativeListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
            dialog.show();
        }

    }

    public static void log(String tag, String key, String value) {
    }

}
