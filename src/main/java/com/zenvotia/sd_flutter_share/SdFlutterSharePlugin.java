package com.zenvotia.sd_flutter_share;

import android.os.Build;

import androidx.annotation.NonNull;

import com.zenvotia.sd_flutter_channel.SDFlutterChannel;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * SdFlutterSharePlugin
 */
public class SdFlutterSharePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // This channel only answers getPlatformVersion; share calls travel over SDFlutterChannel.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_share");
        channel.setMethodCallHandler(this);
//        通道总线初始化
        SDFlutterChannel.instance().regist(flutterPluginBinding);
//         分享
        SDSharePlugin.instance().registInit(flutterPluginBinding.getApplicationContext());
        // Runs after SDFlutterChannel.regist above, so the bus is bound to this engine before any
        // share listener is added to it.
        SDSharePlugin.instance().registShare();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Listeners are removed before the bus is unregistered, the reverse of the attach order.
        channel.setMethodCallHandler(null);
        SDSharePlugin.instance().unRegistInit();
        SDSharePlugin.instance().unRegistShare();
        SDFlutterChannel.instance().unregist();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else {
            result.notImplemented();
        }
    }
}
