/*
 * Glide load listener for the main dialog's ad image; it shows the dialog only once the image is
 * ready and can start an ad countdown. Both callbacks clear MainDialog's isShow flag, and both
 * return false so Glide still handles the image or error itself. When the ad has a non-zero time,
 * a CountDownHelper counts it down in the given TextView. At the end it tracks a click, opens the
 * ad and dismisses the dialog. If a main cover is showing, the countdown is only marked as pending
 * in isCountDown.
 */
package com.fendetor.sdbao.main.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvotia.buriedpoint.bean.BuriedPointBusssinesParams;
import com.zenvotia.sdcommon.report.SDTrackData;
import com.fendetor.sdbao.ad.ADTrackData;
import com.fendetor.sdbao.ad.entity.ADEntity;
import com.fendetor.sdbao.common.AppConstant;
import com.fendetor.sdbao.utils.CountDownHelper;

class MainDialogAdLoadListener implements RequestListener<Drawable> {

    final MainDialog mainDialog;
    final TextView textView;
    final String positionId;
    final ADEntity adEntity;

    MainDialogAdLoadListener(MainDialog mainDialog, TextView textView, String positionId, ADEntity adEntity) {
        this.mainDialog = mainDialog;
        this.textView = textView;
        this.positionId = positionId;
        this.adEntity = adEntity;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Clears isShow so a later attempt can show the dialog again; returning false lets Glide
        // run its usual failure handling.
        mainDialog.isShow = false;
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        mainDialog.isShow = false;

        // The dialog is shown only after the image has loaded, so it never appears without its
        // picture.
        mainDialog.show();
        if (mainDialog.mADItem.getTime() != 0L) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(mainDialog.mADItem.getTime() + "s");
            // The ad time is in seconds, e.g. 5 shows "5s" and creates a 5000 ms countdown.
            mainDialog.mCountDownHelper = new CountDownHelper(mainDialog.mADItem.getTime() * 1000L);
            mainDialog.mCountDownHelper.setOnCountDownListener(new CountDownHelper.OnCountDownListener() {
                @Override
                public void countDown(String hour, String min, String second, String dayStr) {
                    // Each tick shows the remaining count from dayStr with an "s" suffix.
                    textView.setText(dayStr + "s");
                }

                @Override
                public void countDownFinish() {
                    mainDialog.isCountDown = false;
                    BuriedPointBusssinesParams params = new BuriedPointBusssinesParams();
                    params.addParam("pop_window_position", mainDialog.getTab());
                    params.addParam("pop_window_type", mainDialog.getPopType());
                    SDTrackData.buryPointClick("123740", params);
                    ADTrackData.click(positionId, adEntity);
                    // The jump only runs while the helper field is still set.
                    if (mainDialog.mCountDownHelper != null) {
                        mainDialog.jumpForAd();
                    }
                    mainDialog.dismiss();
                }
            });
            // While AppConstant.isMainCover is true the countdown does not start here; isCountDown
            // marks it as pending for code in MainDialog.
            if (!AppConstant.isMainCover) {
                mainDialog.mCountDownHelper.startComputeForSecond();
            } else {
                mainDialog.isCountDown = true;
            }
        } else {
            textView.setVisibility(View.GONE);
        }
        // Returning false lets Glide place the drawable into its target.
        return false;
    }
}
