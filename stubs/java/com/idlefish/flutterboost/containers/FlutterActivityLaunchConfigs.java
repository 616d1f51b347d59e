// Stand-in for com.idlefish.flutterboost.containers.FlutterActivityLaunchConfigs of FlutterBoost 3 (not served by any registry).
package com.idlefish.flutterboost.containers;

public class FlutterActivityLaunchConfigs {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_URL_PARAM = "url_param";
    public static final String EXTRA_UNIQUE_ID = "unique_id";
    public static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
}
