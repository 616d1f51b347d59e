package com.zenvotia.sd_flutter_storage;

import android.os.Build;

import androidx.annotation.NonNull;

import com.zenvotia.sd_flutter_channel.SDFlutterChannel;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * SdFlutterStoragePlugin
 */
public class SdFlutterStoragePlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // This channel only answers getPlatformVersion; storage calls go over SDFlutterChannel.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "sd_flutter_storage");
        channel.setMethodCallHandler(this);
//        通道总线初始化
        SDFlutterChannel.instance().regist(flutterPluginBinding);
//        用户缓存信息初始化
        SDFlutterStroage.instance().init(flutterPluginBinding.getApplicationContext());
        // init above must run first, since the handlers use both stores directly.
        SDFlutterStroage.instance().registChannel();
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
        // Here the bus is unregistered before the storage listeners are removed, the opposite
        // order from the share plugin's detach.
        SDFlutterChannel.instance().unregist();
        SDFlutterStroage.instance().unregistChannel();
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
