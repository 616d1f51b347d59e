/*
 * Turns connectivity broadcasts into change events. It keeps the last known connected state, and
 * when a broadcast brings a different state it calls every listener in the set it shares with the
 * observer.
 */
package com.zenvotia.common.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvotia.common.utils.CollectionUtil;
import com.zenvotia.common.utils.LogUtils;
import com.zenvotia.common.utils.NetworkInfoUtils;

import java.util.HashSet;
import java.util.Set;

public class NetWorkStateReceiver extends BroadcastReceiver {
    private static final String TAG = NetWorkStateReceiver.class.getSimpleName();
    private boolean lastNetworkState;
    private Set<NetWorkStateOberver.NetworkStateChangedListener> networkStateSet;

    protected NetWorkStateReceiver(Set<NetWorkStateOberver.NetworkStateChangedListener> networkStateSet) {
        // Seeded at construction, so a first broadcast that reports the same state triggers
        // nothing.
        lastNetworkState = NetworkInfoUtils.isNetworkConnected();
        this.networkStateSet = networkStateSet;
    }

    private void netWorkChangeCallback(Context context, boolean isNetworkConnected) {
        if (CollectionUtil.isCollectionEmpty(networkStateSet)) return;
        LogUtils.info(TAG, "networkChange isConnected: " + isNetworkConnected + " networkStateSetSize: " + networkStateSet.size());
        // Iterating a copy lets a listener add or remove itself during the callback without
        // disturbing the loop.
        HashSet<NetWorkStateOberver.NetworkStateChangedListener> hashSet = new HashSet<>(networkStateSet);
        for (NetWorkStateOberver.NetworkStateChangedListener networkState : hashSet) {
            networkState.networkChanged(context, isNetworkConnected);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = NetworkInfoUtils.isNetworkConnected();
        // Example: the last state is true and a broadcast reports false, so listeners receive
        // false and the state becomes false; a later broadcast that still reports false is
        // ignored. The stored state is updated only after the listeners run.
        if (lastNetworkState != connected) {
            netWorkChangeCallback(context, connected);
            lastNetworkState = connected;
        }
    }
}
