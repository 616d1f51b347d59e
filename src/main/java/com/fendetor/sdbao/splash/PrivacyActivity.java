/*
 * Abstract base activity that wraps each screen's layout in a shared toolbar page, wires an MVP
 * presenter, optional common presenters and sub-views, binds views with Butter Knife and registers
 * with EventBus. onCreate runs a fixed sequence: status bar and base layout, main presenter
 * attach, intent handling, state restore, content inflation and binding, sub-view and common
 * presenter wiring, then the subclass hooks init, initView and onPostInit. onDestroy undoes the
 * registrations and attachments. Subclasses supply the page name, presenter, layout, title and
 * back-button choice through abstract methods.
 */
package com.fendetor.sdbao.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvotia.common.base.ActivityResultBaseActivity;
import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.base.BaseView;
import com.zenvotia.common.base.BaseViewContract;
import com.zenvotia.common.utils.CollectionUtil;
import com.fendetor.sdbao.R;
import com.fendetor.sdbao.utils.StatusBarUtil;
import com.fendetor.sdbao.widget.CenterTitleToolbar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class PrivacyActivity<P extends BasePresenter> extends ActivityResultBaseActivity implements BaseViewContract {

    /**
     * Set in onCreate from the runtime class, so it names the concrete subclass.
     */
    protected String simpleName;
    /**
     * Filled from addSubViews only when a content layout is inflated; stays null otherwise.
     */
    protected BaseView[] subViews;
    protected BasePresenter[] commonPresenters;
    protected CenterTitleToolbar toolbar;
    /**
     * Null when getLayoutId returns 0, because binding is skipped then; onDestroy checks for this.
     */
    private Unbinder unbinder;
    private View homeView;
    /**
     * Obtained once in onCreate via getPresenter; may be null, and is set back to null in
     * onDestroy after detaching.
     */
    public P presenter;

    /**
     * @return page name
     */
    protected abstract String getPageName();

    /**
     * @return 用的Presenter（继承BasePresenter）
     */

    public abstract P getPresenter();

    public abstract void init(@Nullable Bundle savedInstanceState);

    /**
     * 返回页面内容的layout
     *
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 返回true 为显示返回图标，并且可以点击
     *
     * @return true : toolbar左侧
     */

    protected abstract boolean isBackEnabled();

    /**
     * @return title id，为0时隐藏标题栏
     */
    protected abstract int getTitleResId();

    /**
     * Called only when onCreate receives a saved state, after handleIntent and before the content
     * layout is inflated.
     */
    @Nullable
    protected void onRestoreState(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Null or an empty array means no extra presenters; each non-null entry is attached with this
     * activity as its view.
     */
    public BasePresenter[] addCommonPresenter() {
        return null;
    }

    public BaseView[] addSubViews() {
        return null;
    }

    /**
     * Used as the navigation icon only when isBackEnabled returns true.
     */
    public int backGetDrawable() {
        return R.drawable.app_title_back_normal;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 标题栏导航按钮点击时调用
     */
    public void goBackClick() {
        onBackPressed();
    }

    private void hideSoftInput(IBinder token) {
        // A null token does nothing.
        if (token != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Called from onCreate with the launch intent and again from onNewIntent with the latest one,
     * so it must tolerate running more than once.
     */
    @Nullable
    protected void handleIntent(Intent intent) {
    }

    /**
     * Returns true only for an EditText when the event point lies outside the view's rectangle in
     * window coordinates. The bounds are strict, so a point on the edge counts as outside.
     * Example: a 300x50 field at (100, 200) spans x 100..400 and y 200..250; a touch at (50, 220)
     * gives true, and one at (150, 220) gives false. A null or non-EditText view gives false.
     */
    protected boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {

            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                // 点击位置在输入框区域之外
                return true;
            }
        }
        return false;
    }

    /**
     * 初始化界面组件
     */
    protected void initView() {
        initToolbar();
    }

    /**
     * A title id of 0 hides the whole toolbar, but the navigation icon is still set or cleared
     * below on the hidden toolbar.
     */
    private void initToolbar() {
        if (this.toolbar != null) {
            if (getTitleResId() == 0) {
                this.toolbar.setVisibility(View.GONE);
            } else {
                this.toolbar.setTitle(getTitleResId());
                this.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.color_000000));
                if (this.toolbar.getTextTitle() != null) {
                    this.toolbar.getTextTitle().setTextSize(18);
                }
            }
            if (isBackEnabled()) {
                this.toolbar.setNavigationIcon(backGetDrawable());
                this.toolbar.setNavigationOnClickListener(view -> goBackClick());
                return;
            }
            // Without back support the navigation icon is removed, so no navigation button is
            // shown.
            this.toolbar.setNavigationIcon(null);
        }
    }

    protected void onPostInit() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.simpleName = getClass().getSimpleName();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.setDarkMode(this);
        // The base layout supplies the toolbar and a FrameLayout into which the subclass layout is
        // inflated below.
        setContentView(R.layout.activity_base_toolbar);
        // Registration needs at least one @Subscribe method in the class; onEvent below provides
        // one even when subclasses declare none.
        EventBus.getDefault().register(this);
        this.toolbar = findViewById(R.id.base_toolbar);
        FrameLayout baseLayout = (FrameLayout) findViewById(R.id.base_activity_content);
        // The presenter is attached before handleIntent and init, so those hooks can already use
        // it.
        this.presenter = getPresenter();
        if (this.presenter != null) {
            this.presenter.attachView(this);
        }
        handleIntent(getIntent());
        if (savedInstanceState != null) {
            onRestoreState(savedInstanceState);
        }
        if (getLayoutId() != 0) {
            // Inflated with attachToRoot false and then added explicitly, so the layout params
            // from the XML are built for the FrameLayout parent.
            this.homeView = getLayoutInflater().inflate(getLayoutId(), baseLayout, false);
            baseLayout.addView(this.homeView);
            // onPreBind runs after the content is in the window but before fields are bound.
            onPreBind();
            // Binding the activity searches its whole window, so both the toolbar page and the
            // inflated content are reachable.
            this.unbinder = ButterKnife.bind(this);
            this.subViews = addSubViews();
            if (!CollectionUtil.isArrayEmpty(this.subViews)) {
                for (BaseView subview : this.subViews) {
                    if (subview != null) {
                        // Each non-null sub-view gets this activity as context, and its presenter,
                        // if any, is linked in both directions.
                        subview.setContext(this);
                        BasePresenter mvpPresenter = subview.getPresenter();
                        if (mvpPresenter != null) {
                            subview.attachPresenter(mvpPresenter);
                            mvpPresenter.attachView(subview);
                        }
                    }
                }
            }
        }
        // Common presenters are wired whether or not a content layout exists.
        this.commonPresenters = addCommonPresenter();
        if (!CollectionUtil.isArrayEmpty(this.commonPresenters)) {
            for (BasePresenter commonPresenter : this.commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.attachView(this);
                }
            }
        }
        // init comes before initView, so the toolbar is configured after subclass initialization.
        init(savedInstanceState);
        initView();
        onPostInit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false leaves the menu key unhandled instead of passing it to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent keeps the current one, and handleIntent then runs again with it.
        if (intent != null) {
            setIntent(intent);
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onPause() {
        super.onPause();
        TextUtils.isEmpty(getPageName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        TextUtils.isEmpty(getPageName());
    }

    /**
     * Undoes onCreate: EventBus unregisters, bindings are released, presenters detach and the
     * arrays are cleared. The toolbar listener is removed last because the lambda captures this
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        if (this.presenter != null) {
            this.presenter.detachView();
            this.presenter = null;
        }
        if (!CollectionUtil.isArrayEmpty(this.commonPresenters)) {
            for (BasePresenter commonPresenter : this.commonPresenters) {
                if (commonPresenter != null) {
                    commonPresenter.detachView();
                }
            }
            this.commonPresenters = null;
        }
        if (!CollectionUtil.isArrayEmpty(this.subViews)) {
            for (BaseView baseView : this.subViews) {
                if (baseView != null) {
                    baseView.detachPresenter();
                }
            }
            this.subViews = null;
        }

        if (this.toolbar != null) {
            this.toolbar.setNavigationOnClickListener(null);
            this.toolbar = null;
        }
    }

    protected void onPreBind() {
    }
}
