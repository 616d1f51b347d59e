package com.fendetor.sdbao;

import android.os.Handler;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableNativeMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.queue.MessageQueueThread;
import com.facebook.react.bridge.queue.ReactQueueConfiguration;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.soloader.SoLoader;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Test helper: the React Native side of the app's modules without RN's native libraries, which do
 * not load under Robolectric (SoLoader runs in its test mode). Modules come from the packages of
 * the app's ReactNativeHost, created with a ReactApplicationContext as the bridge creates them;
 * maps are the bridge's Java-only maps, and a promise records how it was settled.
 */
public final class ReactNativeBridge {

    private ReactNativeBridge() {
    }

    /** A ReactApplicationContext over the running application. */
    public static ReactApplicationContext context() {
        SoLoader.setInTestMode();
        return new ReactApplicationContext(RuntimeEnvironment.getApplication());
    }

    /** The packages of the running app's ReactNativeHost (MainApplication), as the bridge gets them. */
    public static List<ReactPackage> packages() {
        return ReflectionHelpers.callInstanceMethod(MainApplication.getInstance().getReactNativeHost(), "getPackages");
    }

    /** Every module of the host's packages by its JS name, created with the context. */
    public static Map<String, NativeModule> modules(ReactApplicationContext context) {
        Map<String, NativeModule> modules = new LinkedHashMap<>();
        for (ReactPackage reactPackage : packages()) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                modules.put(module.getName(), module);
            }
        }
        return modules;
    }

    @SuppressWarnings("unchecked")
    public static <T extends NativeModule> T module(ReactApplicationContext context, String name) {
        return (T) modules(context).get(name);
    }

    /** A map as the bridge hands it to a module from JS (a ReadableNativeMap) holding the values. */
    public static ReadableNativeMap fromJs(JavaOnlyMap values) {
        SoLoader.setInTestMode();
        return new JsMap(values.toHashMap());
    }

    private static final class JsMap extends ReadableNativeMap {
        private final HashMap<String, Object> values;

        JsMap(HashMap<String, Object> values) {
            super(null);
            this.values = values;
        }

        @Override
        public HashMap<String, Object> toHashMap() {
            return new HashMap<>(values);
        }
    }

    /** Arguments makes native maps; here the bridge's Java-only ones (use with @Config(shadows = ...)). */
    @Implements(Arguments.class)
    public static class ShadowArguments {
        @Implementation
        protected static WritableMap createMap() {
            return new JavaOnlyMap();
        }

        @Implementation
        protected static WritableArray createArray() {
            return new JavaOnlyArray();
        }
    }

    /**
     * Makes the context the host's current React context, as when its JS has started; the JS side
     * records each device event emitted to it as {name, body}.
     */
    public static List<Object[]> running(ReactApplicationContext context) {
        List<Object[]> events = new ArrayList<>();
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = (DeviceEventManagerModule.RCTDeviceEventEmitter) Proxy.newProxyInstance(
                ReactNativeBridge.class.getClassLoader(), new Class<?>[]{DeviceEventManagerModule.RCTDeviceEventEmitter.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("emit")) {
                        events.add(new Object[]{args[0], args[1]});
                    }
                    return null;
                });
        // the bridge's queue threads: here all of them the main thread
        Handler main = new Handler(android.os.Looper.getMainLooper());
        MessageQueueThread mainThread = (MessageQueueThread) Proxy.newProxyInstance(ReactNativeBridge.class.getClassLoader(),
                new Class<?>[]{MessageQueueThread.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "runOnQueue":
                            main.post((Runnable) args[0]);
                            return null;
                        case "isOnThread":
                            return android.os.Looper.myLooper() == android.os.Looper.getMainLooper();
                        default:
                            return null;
                    }
                });
        ReactQueueConfiguration queues = (ReactQueueConfiguration) Proxy.newProxyInstance(ReactNativeBridge.class.getClassLoader(),
                new Class<?>[]{ReactQueueConfiguration.class}, (proxy, method, args) -> mainThread);
        CatalystInstance instance = (CatalystInstance) Proxy.newProxyInstance(ReactNativeBridge.class.getClassLoader(),
                new Class<?>[]{CatalystInstance.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getJSModule":
                            return args[0] == DeviceEventManagerModule.RCTDeviceEventEmitter.class ? emitter : null;
                        case "getReactQueueConfiguration":
                            return queues;
                        default:
                            return method.getReturnType() == boolean.class ? false : null;
                    }
                });
        context.initializeWithInstance(instance);
        ReflectionHelpers.setField(MainApplication.getInstance().getReactNativeHost().getReactInstanceManager(),
                "mCurrentReactContext", context);
        return events;
    }

    /** A promise as the bridge gives a module: records its value or its rejection. */
    public static final class TestPromise implements Promise {
        public volatile boolean settled;
        public boolean resolved;
        public Object value;
        public String code;
        public String message;

        @Override
        public void resolve(Object value) {
            this.value = value;
            resolved = true;
            settled = true;
        }

        private void rejected(String code, String message, Throwable throwable) {
            this.code = code;
            this.message = message != null ? message : throwable != null ? throwable.getMessage() : null;
            settled = true;
        }

        @Override
        public void reject(String code, String message) {
            rejected(code, message, null);
        }

        @Override
        public void reject(String code, Throwable throwable) {
            rejected(code, null, throwable);
        }

        @Override
        public void reject(String code, String message, Throwable throwable) {
            rejected(code, message, throwable);
        }

        @Override
        public void reject(Throwable throwable) {
            rejected(null, null, throwable);
        }

        @Override
        public void reject(Throwable throwable, WritableMap userInfo) {
            rejected(null, null, throwable);
        }

        @Override
        public void reject(String code, WritableMap userInfo) {
            rejected(code, null, null);
        }

        @Override
        public void reject(String code, Throwable throwable, WritableMap userInfo) {
            rejected(code, null, throwable);
        }

        @Override
        public void reject(String code, String message, WritableMap userInfo) {
            rejected(code, message, null);
        }

        @Override
        public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
            rejected(code, message, throwable);
        }

        @Override
        public void reject(String message) {
            rejected(null, message, null);
        }
    }
}
