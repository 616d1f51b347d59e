/*
 * Singleton that listens for connectivity broadcasts on the application context and holds the
 * listener set. The same set object is handed to the receiver, so listeners added or removed here
 * are seen on the next change. The receiver is registered once, in the constructor, and
 * unregistered only from finalize.
 */
package com.zenvotia.common.common;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.zenvotia.common.base.BaseApplication;

import java.util.HashSet;
import java.util.Set;

/**
 * 使用动态注册广播实现网络监听。
 */
public class NetWorkStateOberver {
    private Context context;
    private NetWorkStateReceiver netWorkStateReceiver;
    private Set<NetworkStateChangedListener> networkStateSet;
    private volatile static NetWorkStateOberver oberver;


    private NetWorkStateOberver() {
        context = BaseApplication.getInstance().getApplicationContext();
        networkStateSet = new HashSet<>();
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver(networkStateSet);
            registerConnectiveBroadcast();
        }
    }

    public static NetWorkStateOberver getOberver() {
        if (oberver == null) {
            synchronized (NetWorkStateOberver.class) {
                if (oberver == null) {
                    oberver = new NetWorkStateOberver();
                }
            }
        }
        return oberver;
    }

    private void registerConnectiveBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33, registerReceiver takes an export flag; older versions use the two-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(netWorkStateReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(netWorkStateReceiver, intentFilter);
        }
    }

    private void unregisterReceiver() {
        context.unregisterReceiver(netWorkStateReceiver);
        netWorkStateReceiver = null;
    }

    public void addNetWorkStateOberver(NetworkStateChangedListener state) {
        // A listener that is already in the set is not added a second time.
        if (!networkStateSet.contains(state)) {
            networkStateSet.add(state);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        unregisterReceiver();
    }

    public void unRegisterConnectiveBroadcast(NetworkStateChangedListener state) {
        if (networkStateSet != null && networkStateSet.contains(state)) {
            // Removes only the listener; the broadcast receiver stays registered.
            networkStateSet.remove(state);
        }
    }

    public interface NetworkStateChangedListener {
        /**
         * Called only when the connected state differs from the last state the receiver saw.
         */
        void networkChanged(Context context, boolean isNetworkConnected);
    }
}
