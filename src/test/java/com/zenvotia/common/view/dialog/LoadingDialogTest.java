/*
 * Opens MineCenterActivity, shows an SdDialog notice, then shows and cancels a loading dialog
 * before destroying the screen. The notice must survive the cancel and then close on destroy. So
 * cancelling the loading dialog must not drop the screen's other dialogs from those it closes on
 * destroy.
 */
package com.zenvotia.common.view.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.fendetor.sdbao.mine.center.MineCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A screen's dialogs close with it, also after its loading dialog has come and gone. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aCancelledLoadingDialogLeavesTheScreensOtherDialogsToCloseWithIt() {
        ActivityController<MineCenterActivity> controller = Robolectric.buildActivity(MineCenterActivity.class).setup();
        MineCenterActivity screen = controller.get();
        SdDialog notice = new SdDialog.Builder(screen).setMessage("网络异常").setPositiveButton("知道了", null).create();
        notice.show();
        screen.showLoadingDialog((Class<Dialog>) (Class<?>) Dialog.class);
        screen.cancelLoadingDialog();
        // Runs posted main-thread work, so any deferred dismissal caused by the cancel has
        // happened before the notice is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(notice.isShowing());

        controller.pause().stop().destroy();

        assertFalse(notice.isShowing());
    }
}
