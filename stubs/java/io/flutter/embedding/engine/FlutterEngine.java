// Stand-in for io.flutter.embedding.engine.FlutterEngine of the Flutter engine (not served by any registry).
// No Dart VM runs: the engine holds the DartExecutor (the messenger to the Dart side) and the plugin registry.
// Like the real engine it registers the app's plugins on creation through the generated
// io.flutter.plugins.GeneratedPluginRegistrant, found by reflection.
package io.flutter.embedding.engine;

import android.content.Context;
import android.util.Log;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.PluginRegistry;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();
    private final FlutterPlugin.FlutterPluginBinding pluginBinding;
    private final PluginRegistry pluginRegistry;

    public FlutterEngine(Context context) {
        pluginBinding = new FlutterPlugin.FlutterPluginBinding(context.getApplicationContext(), this, dartExecutor.getBinaryMessenger());
        pluginRegistry = new PluginRegistry(this);
        registerGeneratedPlugins();
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public PluginRegistry getPlugins() {
        return pluginRegistry;
    }

    public FlutterPlugin.FlutterPluginBinding getPluginBinding() {
        return pluginBinding;
    }

    private void registerGeneratedPlugins() {
        try {
            Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
                    .getDeclaredMethod("registerWith", FlutterEngine.class)
                    .invoke(null, this);
        } catch (Exception e) {
            // As the engine does: logged, and the engine runs without the plugins.
            Log.e("FlutterEngine", "Tried to automatically register plugins with FlutterEngine but could not find or invoke the GeneratedPluginRegistrant.", e);
        }
    }
}
