/*
 * Adapts PrivacyActivity's title-bar hooks to this class's abstract methods and adds one network
 * callback. A listener registered in onCreate records when the network drops. It calls
 * onNetConnect once when a connection returns after such a drop. onDestroy removes the listener so
 * the observer no longer holds a finished page.
 */
package com.fendetor.sdbao.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.fendetor.sdbao.splash.PrivacyActivity;

/**
 * 带标题栏的页面基类。页面布局放进 PrivacyActivity 的通用标题栏布局（activity_base_toolbar），
 * 这里只把它的钩子换成本类的名字：getTitleRes（0 时隐藏标题栏）、showBackButton、getPageTitle；
 * 另外在断网后网络恢复时调用 onNetConnect()。
 */
public abstract class BaseActivity<P extends BasePresenter> extends PrivacyActivity<P> {

    /**
     * Kept so onDestroy can unregister the exact same listener instance.
     */
    private NetWorkStateOberver.NetworkStateChangedListener mNetworkListener;
    /**
     * Only a real drop sets this, so the first connected event after opening never calls
     * onNetConnect.
     */
    private boolean mNetworkLost;

    /**
     * @return 标题文字资源 id，为 0 时隐藏标题栏
     */
    protected abstract int getTitleRes();

    /**
     * @return 页面标题（页面名称）
     */
    protected abstract String getPageTitle();

    /**
     * @return true 显示返回按钮并可点击
     */
    protected abstract boolean showBackButton();

    /**
     * 断网后网络恢复时调用
     */
    protected abstract void onNetConnect();

    /**
     * Each override just routes a PrivacyActivity hook to the matching abstract method here.
     */
    @Override
    protected int getTitleResId() {
        return getTitleRes();
    }

    @Override
    protected boolean isBackEnabled() {
        return showBackButton();
    }

    @Override
    protected String getPageName() {
        return getPageTitle();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNetworkListener = new NetWorkStateOberver.NetworkStateChangedListener() {
            @Override
            public void networkChanged(Context context, boolean isNetworkConnected) {
                // Connected, lost, connected calls onNetConnect once. Connected followed by
                // connected calls it zero times. If the page is finishing, the flag stays true and
                // nothing is called.
                if (!isNetworkConnected) {
                    mNetworkLost = true;
                } else if (mNetworkLost && !isFinishing()) {
                    mNetworkLost = false;
                    onNetConnect();
                }
            }
        };
        // Registered after super.onCreate, so onNetConnect never runs before the page is set up.
        NetWorkStateOberver.getOberver().addNetWorkStateOberver(mNetworkListener);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy; the null check and reset make a second pass
        // harmless.
        if (mNetworkListener != null) {
            NetWorkStateOberver.getOberver().unRegisterConnectiveBroadcast(mNetworkListener);
            mNetworkListener = null;
        }
        super.onDestroy();
    }
}
