/*
 * Checks that a page's file input is answered through the photo sheet. Setup opens the web screen
 * and calls the chrome client's onShowFileChooser with an image-only, single-file
 * FileChooserParams and a callback backed by a list. It then idles so UpPicDialogFragment is
 * shown. Each test taps one view in that sheet and inspects what the callback received.
 */
package com.fendetor.sdbao.web;

import static com.fendetor.sdbao.web.WebTestSupport.open;
import static com.fendetor.sdbao.web.WebTestSupport.systemView;
import static com.fendetor.sdbao.web.WebTestSupport.web;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;

import com.fendetor.sdbao.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** A page's &lt;input type=file&gt;: the photo sheet opens and the choice (or a cancel) goes back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebFileChooserTest {

    private SdBaoWebActivity screen;
    /**
     * Records every value passed to the file chooser callback; each test expects exactly one
     * answer, either a Uri array or null.
     */
    private final List<Uri[]> answers = new ArrayList<>();

    @Before
    public void pageAsksForAPhoto() {
        screen = open(SdBaoWebActivity.class, new Intent()
                .putExtra(SdBaoWebActivity.KEY_URL, "https://www.insure-app.example/claim/upload")
                .putExtra(SdBaoWebActivity.KEY_TITLE, "上传"));
        // answers::add serves as the ValueCallback, so each answer lands in the list; of the
        // params, only getMode and getAcceptTypes return data.
        web(screen).getWebChromeClient().onShowFileChooser(systemView(screen), answers::add, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return null; }
        });
        // The sheet is shown through a fragment transaction that runs only when the main looper is
        // idled; without this, tap would not find the fragment by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Finds the sheet under the tag the screen shows it with, clicks a view of its dialog by id,
     * and idles so the click's follow-up work has run before the assertions.
     */
    private void tap(int id) {
        UpPicDialogFragment sheet = (UpPicDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("UpPicDialogFragment");
        sheet.getDialog().findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenPhotoGoesBackToThePage() {
        // Storage permissions are granted before the tap, since the choose-photo path is expected
        // to open the picker with them in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.tv_choose_photo);

        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is started for a result and wrapped in a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/12");
        // The photo comes back as the result's data URI and must reach the callback as a
        // one-element array.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));

        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{photo}, answers.get(0));
    }

    @Test
    public void cancelAnswersThePageWithNothing() {
        tap(R.id.tv_cancel);

        assertEquals(1, answers.size());
        // Cancel answers null rather than an empty array, and answers it only once.
        assertNull(answers.get(0));
        // Either outcome of dismissing is accepted: the fragment removed entirely, or still found
        // by its tag but no longer added.
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("UpPicDialogFragment") == null
                || !screen.getSupportFragmentManager().findFragmentByTag("UpPicDialogFragment").isAdded());
    }
}
