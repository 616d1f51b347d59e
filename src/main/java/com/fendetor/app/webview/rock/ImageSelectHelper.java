/*
 * Connects a WebView's file-chooser requests to the system picker and hands the picked result back
 * through the page's waiting ValueCallback. Each startFileChooserIntent overload stores its
 * callback in its own field and launches a picker activity with that field's request code. The
 * React context later passes the outcome to onActivityResult, which routes it by request code,
 * answers the stored callback and clears the field. Starting a new pick first answers any older
 * pending callback of that kind with null. showAlert separately shows a JS alert as a native
 * dialog.
 */
package com.fendetor.app.webview.rock;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.ReactContext;

/**
 * 图片、文件上传处理
 */
public class ImageSelectHelper implements ActivityEventListener {
    /**
     * Non-null only between a start call and the result that answers it.
     */
    private ValueCallback<Uri> mUploadMessage = null; //5.0 以下的文件选择回调
    private ValueCallback<Uri[]> mUploadMessageArr = null; // >= 5.0 的文件选择回调
    /**
     * The request code tells onActivityResult which flow launched the picker; results with any
     * other code are ignored here.
     */
    private static final int REQUEST_SELECT_FILE = 889127; // 呼起系统采取文件
    private static final int REQUEST_SELECT_FILE_LEGACY = 889128; // 呼起系统采取文件（旧方案）

    /**
     * Used only to fetch the current activity at call time, which can be null.
     */
    private final ReactContext mReactContext;

    ImageSelectHelper(ReactContext reactContext) {
        this.mReactContext = reactContext;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {

        // A cancelled pick or a missing intent still answers the callback, with null.
        if (requestCode == REQUEST_SELECT_FILE_LEGACY) {
            // Nothing is pending when the result was already delivered or the request was
            // replaced.
            if (mUploadMessage == null) {
                return;
            }

            Uri result = null;

            if (intent == null || resultCode != Activity.RESULT_OK) {
                result = null;
            } else {
                result = intent.getData();
            }

            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else if (requestCode == REQUEST_SELECT_FILE) {
            // parseResult exists only from API 21, so on older devices a result with this code is
            // not delivered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadMessageArr == null) {
                    return;
                }
                // parseResult gives the picked Uris, or null when resultCode is not RESULT_OK.
                mUploadMessageArr.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
                mUploadMessageArr = null;
            }
        }
    }

    @Override
    public void onNewIntent(android.content.Intent intent) {
    }

    /**
     * 展示 js 的 alert 弹框
     */
    public void showAlert(String origin, String message, final JsResult result) {
        // With no current activity, no dialog appears and result is neither confirmed nor
        // cancelled. With one, OK confirms and cancelling the dialog cancels.
        Activity activity = mReactContext.getCurrentActivity();
        if (activity != null) {
            // 调用 js 弹框
            AlertDialog ad = new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            result.confirm();
                        }
                    })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialog) {
                            result.cancel();
                        }
                    })
                    .create();
            ad.show();
        }
    }

    /**
     * 唤起图片、文件选择器（非 Lollipop）
     */
    public boolean startFileChooserIntent(ValueCallback<Uri> uploadMsg, String acceptType) {
        boolean result = false;
        // Answers the earlier request with null before replacing it.
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        mUploadMessage = uploadMsg;
        String _acceptType = acceptType;
        if(_acceptType == null || _acceptType.isEmpty()) {
            _acceptType = "*/*";
        }
        Intent intentChoose = new Intent(Intent.ACTION_GET_CONTENT);
        intentChoose.addCategory(Intent.CATEGORY_OPENABLE);
        intentChoose.setType(_acceptType);
        Activity activity = mReactContext.getCurrentActivity();
        // Without an activity the callback stays stored and false is returned.
        if (activity != null) {
            try {
                activity.startActivityForResult(intentChoose, REQUEST_SELECT_FILE_LEGACY, new Bundle());
                result = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
            }
        }
        return result;
    }

    /**
     * 呼起图片、文件选择器（Lollipop+）
     */
    @SuppressLint("NewApi")
    public boolean startFileChooserIntent(ValueCallback<Uri[]> filePath, Intent intentChoose) {
        boolean result = false;
        if (mUploadMessageArr != null) {
            mUploadMessageArr.onReceiveValue(null);
            mUploadMessageArr = null;
        }

        mUploadMessageArr = filePath;

        Activity activity = mReactContext.getCurrentActivity();
        if(activity != null) {
            try {
                activity.startActivityForResult(intentChoose, REQUEST_SELECT_FILE, new Bundle());
                result = true;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                if(mUploadMessageArr != null) {
                    mUploadMessageArr.onReceiveValue(null);
                    mUploadMessageArr = null;
                }
            }
        }
        return result;
    }
}
