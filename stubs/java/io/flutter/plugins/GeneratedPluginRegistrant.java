// Stand-in for io.flutter.plugins.GeneratedPluginRegistrant, the file the Flutter tool generates into the
// host app from the Flutter module's plugin list. It registers the app's own Flutter plugins with the engine;
// the engine (stand-in) calls it when it is created, as the real one does.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {

    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.zenvotia.sd_flutter_share.SdFlutterSharePlugin());
        flutterEngine.getPlugins().add(new com.zenvotia.sd_flutter_storage.SdFlutterStoragePlugin());
    }
}
