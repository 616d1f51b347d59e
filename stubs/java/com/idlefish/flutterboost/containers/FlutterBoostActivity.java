// Stand-in for com.idlefish.flutterboost.containers.FlutterBoostActivity of FlutterBoost 3 (not served by any
// registry). A Flutter page container: it holds its page name (url), arguments and unique id from the intent,
// attaches to the shared engine (it fails without one, as the real container does) and, with no Flutter view
// to draw, shows the page name.
package com.idlefish.flutterboost.containers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.idlefish.flutterboost.FlutterBoost;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoostActivity extends Activity {

    private FlutterEngine flutterEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterEngine = FlutterBoost.instance().getEngine();
        if (flutterEngine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '"
                    + FlutterBoost.ENGINE_ID + "'");
        }
        TextView page = new TextView(this);
        page.setGravity(Gravity.CENTER);
        page.setText(getUrl());
        setContentView(page);
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    /** The Flutter page name this container shows. */
    public String getUrl() {
        String url = getIntent().getStringExtra(FlutterActivityLaunchConfigs.EXTRA_URL);
        return url == null ? "/" : url;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getUrlParams() {
        return (Map<String, Object>) getIntent().getSerializableExtra(FlutterActivityLaunchConfigs.EXTRA_URL_PARAM);
    }

    /** Closes the page; a result map goes back to the opener under FlutterBoost.ACTIVITY_RESULT_KEY. */
    public void finishContainer(Map<String, Object> result) {
        if (result != null) {
            Intent intent = new Intent();
            intent.putExtra(FlutterBoost.ACTIVITY_RESULT_KEY, new HashMap<String, Object>(result));
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    public static class CachedEngineIntentBuilder {
        private final Class<? extends FlutterBoostActivity> activityClass;
        private String url;
        private HashMap<String, Object> params;
        private String uniqueId;

        public CachedEngineIntentBuilder(Class<? extends FlutterBoostActivity> activityClass) {
            this.activityClass = activityClass;
        }

        public CachedEngineIntentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineIntentBuilder urlParams(Map<String, Object> params) {
            this.params = new HashMap<>();
            if (params != null) {
                this.params.putAll(params);
            }
            return this;
        }

        public CachedEngineIntentBuilder uniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Intent build(Context context) {
            return new Intent(context, activityClass)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_CACHED_ENGINE_ID, FlutterBoost.ENGINE_ID)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_URL, url)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_URL_PARAM, params)
                    .putExtra(FlutterActivityLaunchConfigs.EXTRA_UNIQUE_ID, uniqueId != null ? uniqueId : UUID.randomUUID().toString() + "_" + url);
        }
    }
}
