/*
 * Contract for querying app and React state: the running ReactContext, whether React is
 * initialized, whether the app is visible, and registering listeners that are told when visibility
 * changes.
 */
package com.fendetor.sdbao.push.core;

import com.facebook.react.bridge.ReactContext;

public interface AppLifecycleFacade {
    public interface AppVisibilityListener {
        public void onAppVisible();
        public void onAppNotVisible();
    }

    public ReactContext getRunningReactContext();
    public boolean isAppVisible();
    public boolean isReactInitialized();
    public void addVisibilityListener(AppVisibilityListener listener);
    public void removeVisibilityListener(AppVisibilityListener listener);

}
