/*
 * Hosts a routed web page in a WebView. The URL and title come from the launching intent, a title
 * bar with back, close and share buttons is built over it, and the page talks to native code
 * through two script bridges. Login token cookies are pushed to a fixed set of domains, and pushed
 * again when tracking data changes or a refresh is flagged. When the page asks for a file, its
 * callback is parked in a field until a choice dialog, a permission check and onActivityResult
 * produce a Uri, which update, cancel or setVideoCallBack then delivers. Fullscreen video is shown
 * in a black holder laid over the window's decor view, and a remote config value fetched in
 * onCreate decides which URLs show the share icon.
 */
package com.fendetor.sdbao.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvotia.account.events.BindWXEvent;
import com.zenvotia.account.presenter.TokenPresenter;
import com.zenvotia.buriedpoint.anotation.BuriedPointPageParams;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.BindMobileManager;
import com.zenvotia.common.common.TokenManager;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.PermissionUtil;
import com.zenvotia.common.utils.SdToast;
import com.zenvotia.common.utils.StringUtils;
import com.zenvotia.common.utils.VirtualKeyUtils;
import com.zenvotia.jsbirdge.sdk.router.RouterInterceptor;
import com.zenvotia.report.BuriedPointIntercept;
import com.zenvotia.titlebar.SdTitlebar;
import com.zenvotia.webview.model.CbFunc;
import com.zenvotia.webview.model.Mutual;
import com.zenvotia.webview.model.UserAgent;
import com.zenvotia.webview.presenter.WebViewPresenter;
import com.zenvotia.webview.util.CookieUtils;
import com.zenvotia.webview.view.HProgressBarLoading;
import com.zenvotia.webview.view.SdWebChromeClient;
import com.zenvotia.webview.view.SdWebViewActivity;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.event.EventMsg;
import com.fendetor.sdbao.event.EventType;
import com.fendetor.sdbao.main.MainActivity;
import com.fendetor.sdbao.mine.center.AccountSecuContract;
import com.fendetor.sdbao.mine.center.AccountSecuPresenter;
import com.fendetor.sdbao.share.BaoShareActivity;
import com.fendetor.sdbao.utils.OnMultiClickUtils;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.fendetor.sdbao.view.PermissionView;
import com.fendetor.sdbao.web.bean.ApolloDataEntity;
import com.fendetor.sdbao.web.bridge.SDJsBridge;
import com.fendetor.sdbao.web.method.JsPageEnum;
import com.fendetor.sdbao.web.method.JsPageJumpStrategy;
import com.fendetor.sdbao.web.tools.PhotoUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registered with ARouter under this route path; onCreate calls ARouter inject before the base
 * setup runs.
 */
@Route(path = "/universal/page/web")
@BuriedPointPageParams(pageId = "app1638349209858")
public class SdBaoWebActivity extends SdBaoBaseWebActivity<SdBaoWebPresenter> implements UpPicDialogFragment.OnChooseClick,
        AccountSecuContract.View {

    /**
     * Intent extra. When true, closing the page, going back with no web history, or a script
     * navigate-back also opens MainActivity before this page finishes.
     */
    public static final String KEY_IS_FROM_OUT = "isFromOut";
    /**
     * Key of a nested Bundle that only parseBundleExtras reads; it carries the intercept flag, URL
     * and title.
     */
    protected final static String KEY_BUNDLE = "bundle";
    /**
     * 页面标题
     */
    public static final String KEY_TITLE = "key_web_view_title";
    /**
     * 页面地址
     */
    public static final String KEY_URL = "key_web_view_url";
    /**
     * 是否拦截页面跳转
     */
    public static final String KEY_INTERCEPT = "intercept";

    /**
     * Returned by getUrl. If it is empty when a visible title bar is built, the page shows a toast
     * and finishes.
     */
    protected String mUrl;
    protected String mTitle;
    /**
     * Passed to SdBaoWebViewClient in setupWebClients. In the shown code it is set only through
     * parseBundleExtras, so it stays false otherwise.
     */
    protected boolean mIntercept;

    /**
     * When true, initTitlebar still creates mSdTitlebar but never adds it to the layout, wires its
     * buttons or checks the URL.
     */
    boolean mIsHideTitleBar;

    public boolean mIsFromOut;

    /**
     * 必定刷新在onResume
     */
    public boolean isRefreshOnResume;
    /**
     * Created in addCommonPresenter. onCreate asks it for a remote config value, and the answer
     * comes back through resApolloValue.
     */
    public AccountSecuPresenter bindWXPrester;

    /**
     * Built in setupJsBridge. Each lifecycle hook forwards to it only when it is non-null.
     */
    SDJsBridge mJsBridge;

    public SdTitlebar mSdTitlebar;

    /**
     * Pending answer for a page file request from the single-Uri chooser path. update or cancel
     * nulls it after delivering a value, so the same callback is not answered twice.
     */
    protected ValueCallback<Uri> mUploadCallback;
    protected ValueCallback<Uri[]> mUploadCallbackArray;
    /**
     * Absolute path of the file the camera was told to write. launchCamera sets it before starting
     * the camera, and the result for request 24 turns it back into a Uri.
     */
    protected String mCameraImagePath;


    /**
     * Stays null unless resApolloValue receives a successful answer whose effect is "1".
     * onPageFinished then uses its check list instead of the built-in URL fragments.
     */
    public ApolloDataEntity apolloData = null;

    /**
     * Added in onCreate and removed in onDestroy. Each change pushes the whole cookie map again,
     * so appTrackMsg and the tokens reach every domain together.
     */
    private BuriedPointIntercept.SDBuriedPointCookieValueChangeListener mBuriedPointCookieValueChangeListener = new BuriedPointIntercept.SDBuriedPointCookieValueChangeListener() {
        @Override
        public void onSDBuriedPointCookieValueChangeListener() {
            CookieUtils.syncWebCookie(buildCookieMap());
        }
    };





    @Override
    public BasePresenter[] addCommonPresenter() {
        // Assigns the inherited tokenPresenter field and bindWXPrester while it builds the array,
        // so both fields are set once the base class takes the presenters.
        return new BasePresenter[]{tokenPresenter = new TokenPresenter<>(),
                bindWXPrester = new AccountSecuPresenter()};
    }


    /**
     * Black full-window container for fullscreen video. Its onTouchEvent returns true, so touches
     * the video view leaves unhandled stop here and never reach views underneath.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }

    private View customView;
    private FullscreenHolder fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Match-parent params shared by both steps: the video view inside the holder, and the holder
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams FULLSCREEN_LAYOUT_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);


    /**
     * 退出全屏播放视频的时候，隐藏全屏
     */
    private void hideCustomView() {

         // Nothing is shown, so there is no holder to remove and no stored callback to notify.
         if (customView == null) {
            return;
        }
        // Clears FLAG_FULLSCREEN so the status bar comes back before the holder is removed.
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // Tells the web view that fullscreen has ended, using the callback stored by
        // showCustomView.
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags uses FLAG_FULLSCREEN as the mask. visible=true writes 0, which clears the flag;
        // visible=false sets it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * 播放视频时候的回调
     *
     * @param view
     * @param callback
     */

    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one fullscreen view is allowed. A second request is ended at once through its
            // own callback, and the current one stays.
            callback.onCustomViewHidden();
            return;
        }
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        // The holder goes onto the decor view rather than the content area, so the video covers
        // the title bar as well.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, SdBaoWebActivity.FULLSCREEN_LAYOUT_PARAMS);
        decor.addView(fullscreenContainer, SdBaoWebActivity.FULLSCREEN_LAYOUT_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        // Kept so hideCustomView can report the end of fullscreen.
        customViewCallback = callback;
    }

    /**
     * Fields change only when the nested bundle is present; otherwise the current values stay.
     */
    protected void parseBundleExtras(Intent extras) {
        Bundle bundle = extras.getBundleExtra(KEY_BUNDLE);
        if (bundle != null) {
            mIntercept = bundle.getBoolean(KEY_INTERCEPT);
            mUrl = bundle.getString(KEY_URL);
            mTitle = bundle.getString(KEY_TITLE);
        }
    }

    @Override
    @Nullable
    protected void parseIntent(Intent intent) {
        super.parseIntent(intent);

        // Defaults to false, which means the title bar is shown.
        mIsHideTitleBar = intent.getBooleanExtra("isHideTitleBar", false);

        // Top-level extras overwrite both fields, and a missing extra leaves null.
        mUrl = intent.getStringExtra(KEY_URL);
        mTitle = intent.getStringExtra(KEY_TITLE);
        mIsFromOut = getIntent().getBooleanExtra(KEY_IS_FROM_OUT, false);
    }

    @Override
    protected void initView() {
        super.initView();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.setDarkModes(this, true);
        // Subscribes to paySuccessFinish and onWXBind; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initTitlebar();
    }


    protected void initTitlebar() {
        // Created even when hidden, because setupJsBridge registers the bridge with it and
        // updateTitleText calls setTitle on it.
        mSdTitlebar = new SdTitlebar(this);
        if (mIsHideTitleBar) {
            return;
        }
        mSdTitlebar.setCloseIconVisiable(false);
        addTitleBarView(mSdTitlebar);
        mSdTitlebar.setBackIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick, keyed by the view's hash, drops repeated taps that come too fast on
                // the same button.
                if (OnMultiClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                handleBack();
            }
        });
        mSdTitlebar.setCloseIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OnMultiClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                // Close from an outside launch opens the main screen first, and then always
                // finishes this page.
                if (mIsFromOut) {
                    returnToMain();
                }
                finish();
            }
        });
        mSdTitlebar.setShareIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OnMultiClickUtils.isFastClick(view.hashCode())) {
                    return;
                }
                gotoShare();
            }
        });
        // Checked after the listeners are wired. finish only schedules the close, so
        // updateTitleText still runs.
        if (StringUtils.isEmpty(mUrl)) {
            SdToast.showNormal("链接地址不能为空");
            finish();
        }

        updateTitleText(mTitle);
    }


    @Override
    protected void setupWebClients() {
        // Both clients share the same progress bar. The chrome client sends file choosing and
        // fullscreen video back to this activity.
        webView.setWebChromeClient(new SdBaoWebChromeClient(scheduleProgressBar));
        webView.setWebViewClient(new SdBaoWebViewClient(scheduleProgressBar, mIntercept) {
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // With a non-empty config list, the icon shows if the URL contains any entry. Each
                // miss hides it and a match shows it and stops the loop. Example: list ["a","b"]
                // and a URL containing only "b": the first pass hides the icon, the second shows
                // it and breaks.
                if (apolloData != null && apolloData.getCheckList().size() != 0) {
                    for (String checkUrl : apolloData.getCheckList()) {
                        if (url.contains(checkUrl)) {
                            mSdTitlebar.setShareIconVisiable(true);
                            break;
                        } else {
                            mSdTitlebar.setShareIconVisiable(false);
                        }
                    }
                } else {
                    // Without usable config, two built-in path fragments decide whether the icon
                    // shows.
                    if (url.contains("/sems/ins/") || url.contains("sems/590/")) {
                        mSdTitlebar.setShareIconVisiable(true);
                    } else {
                        mSdTitlebar.setShareIconVisiable(false);
                    }
                }
            }
        });
    }

    /**
     * Null or empty titles are ignored, so the bar keeps its previous text.
     */
    protected void updateTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            mSdTitlebar.setTitle(title);
        }
    }

    /**
     * Called by UpPicDialogFragment with one of the TYPE_ constants; other values do nothing.
     */
    @Override
    public void onChoose(int type) {
        switch (type) {
            case TYPE_TAKE_PHOTO:
                takePhotoWithPermission();
                break;
            case TYPE_CHOOSE_PHOTO:
                chooseImageWithPermission();
                break;
            case TYPE_CANCEL:
                cancel();
                break;
            default:
                break;
        }
    }

    /**
     * Needs both storage permissions. If either is missing, it requests them under code 1005 and
     * shows an explanation dialog; a grant in onRequestPermissionsResult opens the same chooser.
     */
    protected void chooseImageWithPermission() {
        boolean granted = true;
        if (!PermissionUtil.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                || !PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            granted = false;
        }
        if (!granted) {
            PermissionUtil.requestPermission(this, 1005, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            PermissionView.showPermissionDialog(this, 2);
            return;
        }

        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        // Request 23. onActivityResult reads the chosen image from the returned intent's data.
        SdBaoWebActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), 23); //选择照片


    }

    /**
     * Without camera permission it requests code 1002. A grant leads to launchCamera, and a denial
     * leads to cancel.
     */
    protected void takePhotoWithPermission() {
        boolean granted = true;
        if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            granted = false;
        }
        if (!granted) {
            PermissionUtil.requestPermission(this, 1002, Manifest.permission.CAMERA);
            PermissionView.showPermissionDialog(this, 3);
            return;
        }
        launchCamera();
    }

    protected void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A random UUID name gives each capture a new file, "<uuid>_upload.png", in the app's
        // external Pictures folder.
        String imageFileName = String.valueOf(UUID.randomUUID());
        File image = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageFileName + "_upload.png");
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.fendetor.sdbao.fileProvider", image);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            Uri photoFile = Uri.fromFile(image);
            intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    photoFile);
        }
        // Saved before the camera starts, because the camera result for request 24 carries no path
        // of its own.
        mCameraImagePath = image.getAbsolutePath();
        startActivityForResult(intent, 24);
    }


    /**
     * Sends the Uri to whichever callback is waiting. The array callback gets it wrapped as a
     * one-element array, and result may be null, for example when a gallery result had no intent.
     */
    public void update(Uri result) {

        if (null != mUploadCallback) {
            mUploadCallback.onReceiveValue(result);
            mUploadCallback = null;
        }
        if (null != mUploadCallbackArray) {
            mUploadCallbackArray.onReceiveValue(new Uri[]{result});
            mUploadCallbackArray = null;
        }
    }


    /**
     * Drops the router interceptor that setupJsBridge set before opening MainActivity.
     */
    protected void returnToMain() {
        if (mJsBridge != null && mJsBridge.getSimpleJsBridge() != null) {
            mJsBridge.getSimpleJsBridge().removeRouterInterceptor();
        }
        MainActivity.startActivity(getContext());
    }


    class SdBaoWebChromeClient extends SdWebChromeClient {

        public SdBaoWebChromeClient(HProgressBarLoading scheduleProgressBar) {
            super(scheduleProgressBar);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsgs, String acceptType, String capture) {
            mUploadCallback = uploadMsgs;
            UpPicDialogFragment.luanch(getSupportFragmentManager());
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            String[] acceptTypes = fileChooserParams.getAcceptTypes();
            String acceptType = acceptTypes != null && acceptTypes.length > 0 ? acceptTypes[0] : "*/*";
            if (acceptType.contains("video")) {//上传视频
                // Video uploads use a separate callback that setVideoCallBack answers after
                // permission results or onVideoResult. A cancel in the video dialog answers null
                // directly.
                mUploadCallbackAbove5 = filePathCallback;
                PhotoUtils.getInstance().showVideoDialog(SdBaoWebActivity.this, new PhotoUtils.OnVideoListener() {
                    @Override
                    public void cancel() {
                        filePathCallback.onReceiveValue(null);
                    }
                });
            } else {
                mUploadCallbackArray = filePathCallback;
                UpPicDialogFragment.luanch(getSupportFragmentManager());
            }
            // Returning true tells the web view this activity will call the callback itself.
            return true;
        }

        @Override
        public View getVideoLoadingProgressView() {
            FrameLayout frameLayout = new FrameLayout(SdBaoWebActivity.this);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }
    }

    @Override
    protected void handleBack() {
        // The script bridge goes first; if the page handled back itself, the native back is
        // skipped.
        if (mJsBridge != null && mJsBridge.getSimpleJsBridge().onBackPressedByAct()) {
            return;
        }
        // No web history and an outside launch: open the main screen before the base back closes
        // this page.
        if (!webView.canGoBack() && mIsFromOut) {
            returnToMain();
        }
        VirtualKeyUtils.operateKeyboard(this, VirtualKeyUtils.KeyboardOperateType.HIDE);
        super.handleBack();
    }


    @Override
    protected void setupJsBridge() {
        super.setupJsBridge();
        // Exposed to page script as JSBridge. Script calls reach mutualMethod and then
        // onMutualReceived.
        SdBaoWebViewBridge bridge = new SdBaoWebViewBridge(this);
        webView.addJavascriptInterface(bridge, "JSBridge");

        // doBackPress goes through onBackPressed, so an open fullscreen video is closed before any
        // page navigation.
        mJsBridge = new SDJsBridge() {
            @Override
            public void doBackPress() {
                super.doBackPress();
                SdBaoWebActivity.this.onBackPressed();
            }
        };
        // Registered with the title bar; this is why initTitlebar creates one even when it is
        // hidden.
        mJsBridge.regist(null, webView, mSdTitlebar);
        // Set only for outside launches. A script navigate-back opens the main screen, finishes,
        // and returns mIsFromOut, which is true on this path.
        if (mIsFromOut && mJsBridge.getSimpleJsBridge() != null) {
            mJsBridge.getSimpleJsBridge().setRouterInterceptor(new RouterInterceptor() {
                @Override
                public boolean onNavigateBackInterceptor(int delta) {
                    returnToMain();
                    finish();
                    return mIsFromOut;
                }
            });
        }
    }

    public class SdBaoWebViewBridge extends SdWebViewActivity.WebViewBridge {

        /**
         * Instantiate a new instance.
         *
         * @param webViewActivity
         */
        public SdBaoWebViewBridge(SdBaoWebActivity webViewActivity) {
            super(webViewActivity);
        }

        @Override
        protected void onMutualReceived(Mutual mutual) {
            super.onMutualReceived(mutual);
            String method = mutual.method;
            JSONObject custom = mutual.custom;
            if (!TextUtils.isEmpty(method)) {
                JsPageJumpStrategy strategy = JsPageEnum.getStrategyByMethod(method);
                if (strategy != null) {
                    if (strategy.parseInfo(custom)) {
                        strategy.jump2(SdBaoWebActivity.this, -1);
                    }
                }
            }

        }

        @Override
        @JavascriptInterface
        public void mutualMethod(String payload) {
            super.mutualMethod(payload);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 23 is the image chooser and 24 is the camera.
        if (requestCode == 23 || requestCode == 24) {
            // Any non-OK result answers the pending callbacks with null through cancel.
            if (resultCode != RESULT_OK) {
                cancel();
            }
            if (resultCode == RESULT_OK) {
                Uri result = null;
                switch (requestCode) {
                    case 23:

                        if (intent != null) {
                            result = intent.getData();
                        }
                        break;
                    case 24:
                        if (!TextUtils.isEmpty(mCameraImagePath)) {
                            File file = new File(mCameraImagePath);
                            Uri contentUri = Uri.fromFile(file);
                            // The media scan makes the new photo visible to other apps. The page
                            // receives a file Uri for the same file.
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
                            result = Uri.fromFile(file);
                        }
                        break;
                    default:
                        break;
                }
                update(result);
            }
        }
        // A successful request 20 sets the flag so onResume resyncs cookies and reloads.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            isRefreshOnResume = true;
        }

        // Video picker (101) and video capture (102) results go to onVideoResult.
        if (requestCode == 102 || requestCode == 101) {
            onVideoResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Reads the callback name from the presenter's current mutual, then calls it with the action's
     * code only if the page defines it. Example: name "onDone" and code 1 give "javascript:
     * window.onDone && window.onDone(1)".
     */
    protected void notifyJsCallback(CbFunc.Common.ActionType actionType) {
        String cb = ((WebViewPresenter) presenter).mutual == null
                ? null : ((WebViewPresenter) presenter).mutual.common.cbFuncName;
        if (!TextUtils.isEmpty(cb)) {
            webView.evaluateJavascript("javascript: window." + cb + " && window." + cb + "("
                    + actionType.code + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // none-op.
                }
            });
        }
    }

    @Override
    public void onBackPressed() {

        // An open fullscreen video is closed first, and back navigation waits for the next press.
        if (customView != null) {
            hideCustomView();
        } else {
            handleBack();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Asks the page to pause audio whenever the activity leaves the foreground.
        callBambooStop();
    }

    @Override
    protected void onDestroy() {
        // Bridge teardown runs before super.onDestroy, while webView is still referenced here.
        if (mJsBridge != null) {
            mJsBridge.getSimpleJsBridge().onDestoryByAct();
            mJsBridge.unregist(null, webView);
        }
        BuriedPointIntercept.getInstance().removeBuriedPointCookieValueChangeListener(mBuriedPointCookieValueChangeListener);
        super.onDestroy();
        isRefreshOnResume = false;
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // mJsBridge is non-null here only if the base onCreate has already called setupJsBridge.
        if (mJsBridge != null) {
            mJsBridge.getSimpleJsBridge().onCreateByAct();
        }
        // The answer arrives in resApolloValue and may replace the built-in share-icon URL rule.
        bindWXPrester.reqApolloValue("sdbao.app.judgement.condition");
        BuriedPointIntercept.getInstance().addBuriedPointCookieValueChangeListener(mBuriedPointCookieValueChangeListener);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The explanation dialog shown with each request is dismissed first, whatever the outcome.
        PermissionView.dismissPermissionDialog();
        boolean isAccessPermission = PermissionUtil.handlePermissions(grantResults);
        // 1002: camera photo, or cancel. 1003: video capture as request 102. 1004: video pick as
        // request 101. 1005: image chooser as request 23, or cancel. Video denials answer through
        // setVideoCallBack(null).
        switch (requestCode) {
            case 1002:
                if (!isAccessPermission) {
                    SdToast.showNormal("请开启拍照权限");
                    cancel();
                } else {
                    launchCamera();
                }
                break;
            case 1003:
                if (!isAccessPermission) {
                    SdToast.showNormal("请开启拍照权限");
                    setVideoCallBack(null);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(intent, 102);
                }
                break;
            case 1004:
                if (!isAccessPermission) {
                    SdToast.showNormal("请开启读写内存权限");
                    setVideoCallBack(null);
                } else {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    // Starts the picker only if some activity can handle it, which avoids
                    // ActivityNotFoundException.
                    if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() != 0) {
                        startActivityForResult(intent, 101);
                    }
                }
                break;
            case 1005:
                if (!isAccessPermission) {
                    SdToast.showNormal("请开启读写内存权限");
                    cancel();
                } else {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.addCategory(Intent.CATEGORY_OPENABLE);
                    i.setType("image/*");
                    SdBaoWebActivity.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), 23); //选择照片

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void fillBindStat(String brokerKey, boolean canBind, boolean isBind) {
        // Forwarded only when the presenter is an SdBaoWebPresenter.
        if (presenter instanceof SdBaoWebPresenter) {
            ((SdBaoWebPresenter) presenter).fillBindStat(brokerKey, canBind, isBind);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cookies are synced before reload so the reloaded page sees the current token.
        if (isRefreshOnResume && webView != null) {
            CookieUtils.syncWebCookie(buildCookieMap());
            webView.reload();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mJsBridge != null) {
            mJsBridge.getSimpleJsBridge().onStartByAct();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mJsBridge != null) {
            mJsBridge.getSimpleJsBridge().onStopByAct();
        }
    }

    /**
     * Every domain maps to the same token map, which holds token, refreshToken, a millisecond
     * timeStamp and the extras. With five domains the result has five keys that share one inner
     * map. It returns null when no domains are given.
     */
    protected final Map<String, Map<String, String>> buildCookieMap() {
        String[] cookieDomains = addCookieDomain();
        if (null != cookieDomains && cookieDomains.length > 0) {
            Map<String, String> tokenMap = new HashMap<>();
            tokenMap.put("token", TokenManager.getInstance().getToken());
            tokenMap.put("refreshToken", TokenManager.getInstance().getRefreshToken());
            tokenMap.put("timeStamp", String.valueOf(System.currentTimeMillis()));
            addExtraCookie(tokenMap);
            Map<String, Map<String, String>> cookieMap = new HashMap<>();
            for (String domain : cookieDomains) {
                cookieMap.put(domain, tokenMap);
            }
            return cookieMap;
        }
        return null;
    }

    @Override
    public void addExtraCookie(Map<String, String> cookieMap) {
        // Base extras go first, and the two keys below are added on top.
        super.addExtraCookie(cookieMap);
        // The flag is written as the string "true" or "false".
        cookieMap.put("isBindMobile", BindMobileManager.IS_BIND_MOBILE + "");
        cookieMap.put("appTrackMsg",  BuriedPointIntercept.getInstance().getSDBuriedPointCookieValue());
    }

    @Override
    protected boolean needBindMobile() {
        return BindMobileManager.IS_BIND_MOBILE;
    }

    @Override
    public String[] addCookieDomain() {
        // The same cookie set from buildCookieMap is written for each of these domains.
        return new String[]{".alpha.example", ".beta.example",
                ".gamma.example", ".delta.example", ".epsilon.example"};
    }

    @Override
    public SdBaoWebPresenter getPresenter() {
        // Each call builds a new presenter instance.
        return new SdBaoWebPresenter();
    }


    /**
     * Pending answer for a video upload. It is set by onShowFileChooser and read by
     * setVideoCallBack.
     */
    private ValueCallback<Uri[]> mUploadCallbackAbove5;

    /**
     * Does nothing if no video request is pending. A null or empty array is reported to the page
     * as null.
     */
    private void setVideoCallBack(Uri[] uri) {
        if (mUploadCallbackAbove5 == null) {
            return;
        }
        if (uri == null || uri.length == 0) {
            mUploadCallbackAbove5.onReceiveValue(null);
        } else {
            mUploadCallbackAbove5.onReceiveValue(uri);
        }

    }

    /**
     * Values sent by the photo dialog and matched in onChoose.
     */
    public static final int TYPE_TAKE_PHOTO = 1;

    public static final int TYPE_CHOOSE_PHOTO = 2;

    public static final int TYPE_CANCEL = 3;


    @Override
    protected String getUrl() {
        return mUrl;
    }

    /**
     * Answers each pending image callback with null and clears it, so the page learns that the
     * choice ended.
     */
    public void cancel() {
        if (null != mUploadCallback) {
            mUploadCallback.onReceiveValue(null);
            mUploadCallback = null;
        }
        if (null != mUploadCallbackArray) {
            mUploadCallbackArray.onReceiveValue(null);
            mUploadCallbackArray = null;
        }
    }

    @Override
    public void setTitle(String title) {
        // Goes through updateTitleText, so an empty title leaves the current one.
        this.updateTitleText(title);
    }

    public void callBambooStop() {
        if (webView != null) {
            // Calls the page's pause function and only logs what the script returns.
            webView.evaluateJavascript("javascript: window.bambooUtils.pauseAudio()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    LogUtils.debug(SdBaoWebActivity.this.TAG, "value: " + value);
                }
            });
        }
    }


    public void gotoShare() {
        // Works only when the presenter holds a share config. Extra URL params are appended to the
        // link, and an empty description falls back to the string resource.
        if (null != presenter && null != ((WebViewPresenter) presenter).shareConfig) {
            String url = ((WebViewPresenter) presenter).appendUrlParams(((WebViewPresenter) presenter).shareConfig.link, addUrlParams());
            BaoShareActivity.startActivity(this, url,
                    ((WebViewPresenter) presenter).shareConfig.title,
                    TextUtils.isEmpty(((WebViewPresenter) presenter).shareConfig.desc) ? getResources().getString(R.string.share_description) : ((WebViewPresenter) presenter).shareConfig.desc,
                    ((WebViewPresenter) presenter).shareConfig.imgUrl);
        }
    }


    public void onVideoResult(int requestCode, int resultCode, Intent intent) {
        Cursor cursor = null;
        if (requestCode == 101) {
            if (resultCode == RESULT_OK && intent != null) {
                // From Android Q a non-empty Uri string is accepted as it is. Below Q the
                // MediaStore DATA column must give a non-empty path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Uri uri = intent.getData();
                    if (!TextUtils.isEmpty(uri.toString())) {

                        setVideoCallBack(new Uri[]{uri});
                    } else {
                        setVideoCallBack(null);
                    }
                } else {
                    try {

                        Uri uri = intent.getData();
                        String[] filePathColumn = {MediaStore.Video.Media.DATA};

                        // Any failure here, such as a null cursor, reaches the catch below and
                        // answers null.
                        cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        cursor.moveToFirst();

                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        String picturePath = cursor.getString(columnIndex);
                        if (!TextUtils.isEmpty(picturePath)) {

                            setVideoCallBack(new Uri[]{uri});
                        } else {
                            setVideoCallBack(null);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        setVideoCallBack(null);
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }

                    }
                }


            } else {
                setVideoCallBack(null);
            }
        } else if (requestCode == 102) {
            if (resultCode == RESULT_OK && intent != null) {
                // Capture results are accepted only if the content provider returns a non-empty
                // "_data" path for the Uri; otherwise the page gets null.
                try {
                    String filePath = "";
                    Uri uri = intent.getData();
                    cursor = getContentResolver().query(uri, null, null, null, null);

                    if (cursor != null && cursor.moveToNext()) {
                        filePath = cursor.getString(cursor.getColumnIndex("_data"));
                        cursor.close();
                    }

                    if (!TextUtils.isEmpty(filePath)) {
                        setVideoCallBack(new Uri[]{uri});
                    } else {
                        setVideoCallBack(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setVideoCallBack(null);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                }
            } else {
                setVideoCallBack(null);
            }
        }
    }

    @Override
    public void resApolloValue(boolean success, ApolloDataEntity apolloData) {
        // Only a successful answer whose effect equals "1" is kept; otherwise the built-in share
        // rule stays.
        if (success && apolloData.getEffect().equals("1")) {
            this.apolloData = apolloData;
        }
    }

    @Override
    public UserAgent setUseAgent() {
        // App name and version written into the web view's user agent.
        UserAgent userAgent = new UserAgent();
        userAgent.appName = "zenvotia-sdBao";
        userAgent.version = "4.4.1";
        return userAgent;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessFinish(EventMsg msg) {
        // Closes the page when a PAY_SUCCESS_FINISH event is posted; EventBus delivers it on the
        // main thread.
        if (msg != null && msg.getType() == EventType.PAY_SUCCESS_FINISH) {
            finish();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXBind(BindWXEvent msg) {
        // Passes the bind event on only when the presenter is an SdBaoWebPresenter.
        if (presenter instanceof SdBaoWebPresenter) {
            ((SdBaoWebPresenter) presenter).onWXBind(msg);
        }
    }

}
