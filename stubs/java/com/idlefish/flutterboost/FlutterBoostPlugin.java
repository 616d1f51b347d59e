// Stand-in for com.idlefish.flutterboost.FlutterBoostPlugin of FlutterBoost 3 (not served by any registry).
// It holds the app's delegate; pushNativeRoute/pushFlutterRoute are what the Dart side of FlutterBoost calls
// (BoostNavigator.push) to open a native screen or a new Flutter container.
package com.idlefish.flutterboost;

import java.util.Map;

public class FlutterBoostPlugin {

    private FlutterBoostDelegate delegate;
    private int requestCode = 1000;

    public void setDelegate(FlutterBoostDelegate delegate) {
        this.delegate = delegate;
    }

    public FlutterBoostDelegate getDelegate() {
        return delegate;
    }

    /** A native route asked by the Dart side. */
    public void pushNativeRoute(String pageName, Map<String, Object> arguments) {
        if (delegate == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* set delegate!");
        }
        requestCode++;
        delegate.pushNativeRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName)
                .arguments(arguments)
                .requestCode(requestCode)
                .build());
    }

    /** A Flutter page asked by the Dart side in a new container. */
    public void pushFlutterRoute(String pageName, String uniqueId, Map<String, Object> arguments) {
        if (delegate == null) {
            throw new RuntimeException("FlutterBoostPlugin might *NOT* set delegate!");
        }
        delegate.pushFlutterRoute(new FlutterBoostRouteOptions.Builder()
                .pageName(pageName)
                .uniqueId(uniqueId)
                .arguments(arguments)
                .build());
    }
}
