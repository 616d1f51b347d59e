// Stand-in for com.idlefish.flutterboost.FlutterBoostDelegate of FlutterBoost 3 (not served by any registry).
// The app's delegate opens a native screen or a Flutter page container when a route is pushed.
package com.idlefish.flutterboost;

public interface FlutterBoostDelegate {

    void pushNativeRoute(FlutterBoostRouteOptions options);

    void pushFlutterRoute(FlutterBoostRouteOptions options);
}
