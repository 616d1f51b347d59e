/*
 * Singleton bridge between native code and Flutter over two named channels. Incoming method calls
 * are routed by their module and method entries to a MessageListener held in a two-level map. The
 * listener's MessageResult writes an error/data map into the request's result entry and answers
 * with the whole request map. Outgoing messages leave on the basic message channel as a map with a
 * random id, and the reply reaches the caller only when it echoes the same module and method.
 * regist must run before listeners are registered or messages sent, because the first listener
 * registration installs the handler on the method channel.
 */
package com.zenvotia.sd_flutter_channel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * SDFlutterChannel
 */
public class SDFlutterChannel {

    /**
     * Lazily created single instance returned by instance().
     */
    private static SDFlutterChannel sdFlutterChannel;

    private SDFlutterChannel() {

    }

    /**
     * The second null check inside the lock stops two first callers that race past the outer check
     * from each building an instance.
     */
    public static SDFlutterChannel instance() {
        if (sdFlutterChannel == null) {
            synchronized (SDFlutterChannel.class) {
                if (sdFlutterChannel == null) {
                    sdFlutterChannel = new SDFlutterChannel();
                }
            }
        }

        return sdFlutterChannel;
    }

    /**
     * Incoming calls are handled on the ..._send method channel, and outgoing messages leave on
     * the ..._receive message channel.
     */
    private final String methodNameReceive = "sd_hybrid_channel_send";
    private final String eventNameSend = "sd_hybrid_channel_receive";

    /**
     * Envelope keys used both in requests from Flutter and in messages sent to Flutter.
     */
    private final String KEY_MODULE = "module";
    private final String KEY_METHOD = "method";
    private final String KEY_PARAMS = "params";
    private final String KEY_RESULT = "result";

    private BasicMessageChannel<Object> messageChannel;
    private MethodChannel methodChannel;
    private BinaryMessenger binaryMessenger;
    private FlutterPlugin.FlutterPluginBinding mFlutterPluginBinding;
    /**
     * Maps module to method to listener, so registering the same module/method pair again replaces
     * the earlier listener.
     */
    private Map<String, Map<String, MessageListener>> moduleMethodMessageListenerMap = new HashMap<>();
    /**
     * Set once the method-call handler is installed, so later listener registrations skip
     * reinstalling it; unregist clears it so the next registration installs it again.
     */
    private boolean isRegisterSuccess = false;


    /**
     * Each field is set only while null, so a second call with a different messenger keeps the
     * first messenger and channels until unregist clears them.
     */
    public void regist(@NonNull BinaryMessenger binaryMessenger) {
        if (this.binaryMessenger == null) {
            this.binaryMessenger = binaryMessenger;
        }

        if (messageChannel == null) {
            messageChannel = new BasicMessageChannel<>(this.binaryMessenger, eventNameSend, StandardMessageCodec.INSTANCE);
        }

        if (methodChannel == null) {
            methodChannel = new MethodChannel(this.binaryMessenger, methodNameReceive);
        }

    }


    /**
     * Creates the module's inner map on first use, then installs the incoming handler if not yet
     * done, which dereferences methodChannel and so needs a prior regist.
     */
    public void registMessageListener(@NonNull String module, @NonNull String method, MessageListener listener) {
        Map<String, MessageListener> methodMessageListenerMap = moduleMethodMessageListenerMap.get(module);
        if (methodMessageListenerMap == null) {
            methodMessageListenerMap = new HashMap<>();
            moduleMethodMessageListenerMap.put(module, methodMessageListenerMap);
        }

        methodMessageListenerMap.put(method, listener);

        registerMessageListener();
    }

    /**
     * Without a prior regist this returns at once and resultCallback is never called.
     */
    public void sendMessageToFlutter(@NonNull final String module, @NonNull final String method, Object data,
                                     @NonNull final MessageResult resultCallback) {
        if (messageChannel == null) return;
        Map<String, Object> result = new HashMap<>();

        result.put("id", UUID.randomUUID().toString());
        result.put(KEY_MODULE, module);
        result.put(KEY_METHOD, method);
        // The envelope goes out with a null result entry, which the reply below must fill for the
        // callback to run.
        result.put("from", 1);
        result.put(KEY_PARAMS, data);
        result.put(KEY_RESULT, null);

        // The callback is skipped when the reply is null, names another module or method, or has
        // no result map. The error value is cast to int, so it must arrive as an Integer.
        messageChannel.send(result, new BasicMessageChannel.Reply<Object>() {
            @Override
            public void reply(@Nullable Object obj) {
                if (obj == null) return;
                Map map = (Map) obj;

                String targetModule = (String) map.get(KEY_MODULE);
                String targetMethod = (String) map.get(KEY_METHOD);
                if (!module.equals(targetModule) || !method.equals(targetMethod)) return;

                Map resultMap = (Map) map.get(KEY_RESULT);
                if (resultMap == null) return;

                int code = (int) resultMap.get("error");
                Object resultData = resultMap.get("data");

                resultCallback.result(code, resultData);
            }
        });
    }


    /**
     * Deprecated alias that only forwards to registMessageListener.
     */
    @Deprecated
    public void registerMessageListener(@NonNull String module, @NonNull String method, MessageListener listener) {
        registMessageListener(module, method, listener);
    }

    @Deprecated
    public void unRegisterMessageListener(@NonNull String module, @NonNull String method) {
        unregistMessageListener(module, method);
    }

    //解绑
    public void unregist() {
        // Must follow a regist, because both channels are dereferenced here. The listener map is
        // kept, so after a new regist the next listener registration restores routing to every
        // listener still stored.
        mFlutterPluginBinding = null;

        binaryMessenger = null;

        messageChannel.setMessageHandler(null);
        messageChannel = null;

        methodChannel.setMethodCallHandler(null);
        methodChannel = null;
        isRegisterSuccess = false;
    }

    /**
     * Does nothing when the pair is absent, and leaves the module's inner map in place even when
     * it becomes empty.
     */
    public void unregistMessageListener(@NonNull String module, @NonNull String method) {
        if (!moduleMethodMessageListenerMap.containsKey(module)) return;

        if (!moduleMethodMessageListenerMap.get(module).containsKey(method)) return;

        moduleMethodMessageListenerMap.get(module).remove(method);
    }

    /**
     * Installs the single method-call handler that dispatches every incoming call through
     * moduleMethodMessageListenerMap.
     */
    private void registerMessageListener() {
        if (isRegisterSuccess) return;

        isRegisterSuccess = true;
        methodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
                // The reply is this same map, mutated, so Flutter gets its own request back,
                // including its id, with a result entry added.
                final Map resultMap = (Map) call.arguments;

                try {
                    final String module = (String) resultMap.get(KEY_MODULE);
                    final String method = (String) resultMap.get(KEY_METHOD);
                    final Object params = resultMap.get(KEY_PARAMS);

                    // An unknown module or method gets the bus's error answer: the request
                    // echoed without a result entry, as in the catch below.
                    if (!moduleMethodMessageListenerMap.containsKey(module)) { result.success(resultMap); return; }

                    if (!moduleMethodMessageListenerMap.get(module).containsKey(method)) { result.success(resultMap); return; }

                    MessageListener messageListener = moduleMethodMessageListenerMap.get(module).get(method);
                    // Flutter's call is answered only when the listener invokes this
                    // MessageResult, which it may do later from another callback. A listener that
                    // never calls it leaves the call unanswered.
                    messageListener.fromFlutterData(params, new MessageResult() {
                        @Override
                        public void result(int error, Object data) {
                            Map<String, Object> resultData = new HashMap<>();
                            resultData.put("error", error);
                            resultData.put("data", data);


                            // For example, error 0 and data "success" make the reply the request
                            // map plus result {error: 0, data: "success"}.
                            resultMap.put(KEY_RESULT, resultData);
                            result.success(resultMap);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();

                    /**
                     * 主动的这一次回复，是在处理 flutter 发送过来的请求
                     */
                    result.success(resultMap);
                }
            }
        });
    }

    /**
     * Keeps only the first binding and takes its messenger; later bindings are ignored until
     * unregist clears mFlutterPluginBinding.
     */
    public void regist(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        if (mFlutterPluginBinding == null) {
            mFlutterPluginBinding = flutterPluginBinding;
            binaryMessenger = flutterPluginBinding.getBinaryMessenger();
        }

        regist(binaryMessenger);
    }

}
