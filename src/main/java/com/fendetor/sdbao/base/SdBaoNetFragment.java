/*
 * Calls onNetConnect when the network returns after a loss while the fragment is added. One
 * listener per view is registered with the shared observer in onActivityCreated and dropped in
 * onDestroyView; the lost flag makes a connect event with no earlier disconnect do nothing.
 */
package com.fendetor.sdbao.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenvotia.common.base.BasePresenter;
import com.zenvotia.common.common.NetWorkStateOberver;
import com.fendetor.sdbao.main.NetContract;

/**
 * 需要网络的 Fragment 基类：视图创建后监听网络状态，断网后网络恢复时调用 onNetConnect()。
 */
public abstract class SdBaoNetFragment<P extends BasePresenter> extends SdBaoBaseFragment<P>
        implements NetContract.NetView {

    private NetWorkStateOberver.NetworkStateChangedListener mNetworkListener;
    /**
     * Set on a disconnect, so only a real reconnect calls onNetConnect.
     */
    private boolean mNetworkLost;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The null check keeps a repeated onActivityCreated from registering a second listener.
        if (mNetworkListener == null) {
            mNetworkListener = new NetWorkStateOberver.NetworkStateChangedListener() {
                @Override
                public void networkChanged(Context context, boolean isNetworkConnected) {
                    // A connect while the fragment is not added leaves the flag set, so a later
                    // connect can still call onNetConnect.
                    if (!isNetworkConnected) {
                        mNetworkLost = true;
                    } else if (mNetworkLost && isAdded()) {
                        mNetworkLost = false;
                        onNetConnect();
                    }
                }
            };
            NetWorkStateOberver.getOberver().addNetWorkStateOberver(mNetworkListener);
        }
    }

    @Override
    public void onDestroyView() {
        if (mNetworkListener != null) {
            NetWorkStateOberver.getOberver().unRegisterConnectiveBroadcast(mNetworkListener);
            // Cleared so the next onActivityCreated registers a fresh listener.
            mNetworkListener = null;
        }
        super.onDestroyView();
    }
}
