/*
 * Drives the page-load progress bar and the host activity's title from WebView callbacks. Progress
 * below 80 is shown directly. The first report from 80 to 99 starts a single 2000 ms animation
 * that ends by calling the presenter's finishOperation. A report of 100 cancels the animation and
 * calls finishOperation at once. All progress reports are ignored while the network is
 * disconnected.
 */
package com.zenvotia.webview.view;

import android.content.Context;
import android.view.View;

import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.webview.webviewConstant.WebConstant;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * <p>Description:WebChromeClient for sd <p>
 */
public class SdWebChromeClient extends WebChromeClient {
    /**
     * The same bar instance is also given to SdWebViewClient by the activity, so both clients draw
     * on one view.
     */
    private HProgressBarLoading scheduleProgressBar;
    /**
     * Set when the 80+ animation starts and cleared in onEnd only if the presenter exists, so
     * later reports at 80 or above are skipped while it runs.
     */
    private boolean isContinue = false;

    public SdWebChromeClient(HProgressBarLoading scheduleProgressBar) {
        this.scheduleProgressBar = scheduleProgressBar;
    }

    @Override
    public void onProgressChanged(final WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Without a network the bar keeps whatever state it had last.
        if (!NetworkInfoUtils.isNetworkConnected())
            return;

        // Only INVISIBLE is switched back; a GONE bar stays hidden.
        if (View.INVISIBLE == scheduleProgressBar.getVisibility()) {
            scheduleProgressBar.setVisibility(View.VISIBLE);
        }

        if (newProgress == 100) {
            scheduleProgressBar.cancelProgressAnim();
            // Requires the WebView's context to be an SdWebViewActivity, since the cast is
            // unchecked here.
            SdWebViewActivity activity = (SdWebViewActivity) view.getContext();
            if (activity != null && activity.presenter != null) {
                activity.presenter.finishOperation();
            }
        } else if (newProgress >= 80) {
            // For example, reports of 82, 90 and 95 start only one animation, from 82; the other
            // two return here.
            if (isContinue)
                return;

            isContinue = true;

            // Animates from the current value over 2000 ms, then finishes the presenter's
            // operation from the listener.
            scheduleProgressBar.setProgressAnim(newProgress, 2000, new HProgressBarLoading.OnEndListener() {
                @Override
                public void onEnd() {
                    if (view.getContext() != null && ((SdWebViewActivity) view.getContext()).presenter != null) {
                        ((SdWebViewActivity) view.getContext()).presenter.finishOperation();
                        isContinue = false;
                    }
                }
            });
        } else {
            // Values from 0 to 79 are set without animation.
            scheduleProgressBar.setNormalProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Context context = view.getContext();
        // Unlike onProgressChanged, the context type is checked before casting.
        if (context instanceof SdWebViewActivity) {
            SdWebViewActivity activity = (SdWebViewActivity) context;
            if (activity != null) {
                // Any title containing FLOAT_WINDOW_URL is replaced by the fixed
                // FLOAT_WINDOW_TITLE, and other titles pass through unchanged.
                if (title.contains(WebConstant.FLOAT_WINDOW_URL)) {
                    activity.setTitle(WebConstant.FLOAT_WINDOW_TITLE);
                } else {
                    activity.setTitle(title);
                }
            }
        }
    }
}
