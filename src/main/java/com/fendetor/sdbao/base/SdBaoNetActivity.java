/*
 * Adds a no-network overlay to every page. afterSetContentView inflates the overlay into the
 * content frame. onCreate shows it if the network is already down, then registers a listener that
 * shows or hides it as connectivity changes. showNoNetwork and hideNoNetwork are the only paths
 * that change the overlay and call setContentVisible. onNetConnect runs only when the overlay was
 * visible, and onReload only after a retry click with the network up.
 */
package com.fendetor.sdbao.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.zenvotia.common.utils.NetworkInfoUtils;
import com.zenvotia.common.utils.SdToast;
import com.fendetor.sdbao.R;

/**
 * 需要网络的页面基类。在页面内容之上叠加一层无网络视图（layout_base_no_network）：
 * <ul>
 * <li>打开页面时没有网络，或使用中断网：显示无网络视图，并 setContentVisible(false)；</li>
 * <li>网络恢复：隐藏无网络视图，setContentVisible(true)，再 onNetConnect()；</li>
 * <li>点击“重新加载”且已有网络：隐藏无网络视图，setContentVisible(true)，再 onReload()。</li>
 * </ul>
 */
public abstract class SdBaoNetActivity<P extends BasePresenter> extends SdBaoBaseActivity<P> {

    /**
     * Bound by SdBaoNetActivity_ViewBinding as a required view. It may still be null if no binding
     * ran, which is why every use checks for null.
     */
    @BindView(R.id.base_no_network_layout)
    View mNoNetworkLayout;

    /**
     * 下一次加载是否显示加载状态，由子类在刷新、重新加载时设置
     */
    protected boolean mShowLoading = true;

    /**
     * Kept so onDestroy can unregister this exact instance.
     */
    private NetWorkStateOberver.NetworkStateChangedListener mNetworkListener;

    /**
     * 网络恢复后调用
     */
    protected abstract void onNetConnect();

    /**
     * 显示或隐藏页面内容，无网络视图出现时传 false
     */
    protected abstract void setContentVisible(boolean visible);

    /**
     * 无网络视图里点击“重新加载”且网络可用时调用
     */
    protected abstract void onReload();

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        // Added before ButterKnife binds, so SdBaoNetActivity_ViewBinding finds the overlay. It is
        // the last child of the content frame and therefore drawn above the page.
        FrameLayout content = findViewById(android.R.id.content);
        // attachToRoot=true adds the overlay to the content frame right away, so it exists before
        // views are bound.
        getLayoutInflater().inflate(R.layout.layout_base_no_network, content, true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the overlay is already bound. Subclasses get
        // setContentVisible(false) during creation when the page opens offline.
        if (!NetworkInfoUtils.isNetworkConnected()) {
            showNoNetwork();
        }
        mNetworkListener = new NetWorkStateOberver.NetworkStateChangedListener() {
            @Override
            public void networkChanged(Context context, boolean isNetworkConnected) {
                // Ignores changes once the page is finishing, so no subclass callbacks run during
                // teardown.
                if (isFinishing()) {
                    return;
                }
                if (!isNetworkConnected) {
                    showNoNetwork();
                } else if (isNoNetworkShowing()) {
                    hideNoNetwork();
                    onNetConnect();
                }
            }
        };
        NetWorkStateOberver.getOberver().addNetWorkStateOberver(mNetworkListener);
    }

    @OnClick(R.id.base_no_network_retry)
    void onNoNetworkRetryClick() {
        // Checks the network again at click time. A retry while still offline only shows the
        // toast, and the overlay stays up.
        if (NetworkInfoUtils.isNetworkConnected()) {
            hideNoNetwork();
            onReload();
        } else {
            SdToast.showNormal(getString(R.string.base_no_network_message));
        }
    }

    private boolean isNoNetworkShowing() {
        // False when the overlay was never bound, so hideNoNetwork and onNetConnect are skipped
        // then.
        return mNoNetworkLayout != null && mNoNetworkLayout.getVisibility() == View.VISIBLE;
    }

    private void showNoNetwork() {
        // The visibility check means repeated disconnect events call setContentVisible(false) only
        // once per drop.
        if (mNoNetworkLayout != null && mNoNetworkLayout.getVisibility() != View.VISIBLE) {
            mNoNetworkLayout.setVisibility(View.VISIBLE);
            setContentVisible(false);
        }
    }

    private void hideNoNetwork() {
        if (mNoNetworkLayout != null) {
            mNoNetworkLayout.setVisibility(View.GONE);
        }
        // Runs even when the overlay is null, so content visibility is always restored.
        setContentVisible(true);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy, and nulled so a second pass does nothing.
        if (mNetworkListener != null) {
            NetWorkStateOberver.getOberver().unRegisterConnectiveBroadcast(mNetworkListener);
            mNetworkListener = null;
        }
        super.onDestroy();
    }
}
