/*
 * Points this process's HTTP and HTTPS traffic, WebView loads included, at a given host and port
 * by reaching into hidden platform classes with reflection. setProxy is the entry point and always
 * takes the setProxyKKPlus path, which sets JVM proxy properties and then calls each matching
 * registered proxy-change receiver by hand. setProxyICS and setProxyJB instead walk WebView
 * internals down to a Java bridge object and call its updateProxy. Each method reports its result
 * as a boolean, logs through LogUtils.debug and catches the reflection failures it expects.
 */
package com.zenvotia.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.zenvotia.common.base.BaseApplication;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ProxyUtils {
    /**
     * Tag passed to every LogUtils.debug call in this class.
     */
    private static final String LOG_TAG = "proxy";

    /**
     * Class used for the mLoadedApk lookup when setProxy is given a null class name.
     */
    private static final String APPLICATION_NAME = "android.app.Application";


    /**
     * Static-only helper; the constructor throws, so even a reflective instantiation fails.
     */
    private ProxyUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }


    /**
     * Reads a possibly private field by temporarily opening access, then restores the previous
     * accessible flag so the Field object is left as it was found.
     */
    private static Object getFieldValueSafely(Field field, Object classInstance) throws IllegalArgumentException, IllegalAccessException {
        boolean oldAccessibleValue = field.isAccessible();
        field.setAccessible(true);
        Object result = field.get(classInstance);
        field.setAccessible(oldAccessibleValue);
        return result;
    }

    /**
     * The webView argument is not used: the proxy is applied process-wide through the application
     * context. A null class name falls back to android.app.Application.
     */
    public static boolean setProxy(@Nullable WebView webView, String host, int port, @Nullable String applicationClassName) {
        Context applicationContext = BaseApplication.getInstance().getApplicationContext();
        return setProxyKKPlus(applicationContext, host, port, applicationClassName == null ? APPLICATION_NAME : applicationClassName);
    }

    /**
     * Follows WebView to mWebViewCore, then to mBrowserFrame, then to sJavaBridge, builds
     * ProxyProperties(host, port, null) and hands it to the bridge's updateProxy. Any missing
     * class, field or method lands in the catch, which logs and returns false.
     */
    public static boolean setProxyICS(WebView webView, String host, int port) {
        try {

            Class webViewClass = Class.forName("android.webkit.WebView");
            Class webViewCoreClass = Class.forName("android.webkit.WebViewCore");
            Class browserFrameClass = Class.forName("android.webkit.BrowserFrame");
            Class javaBridgeClass = Class.forName("android.webkit.JWebCoreJavaBridge");
            Class proxyPropertiesClass = Class.forName("android.net.ProxyProperties");


            Field webViewCoreField = webViewClass.getDeclaredField("mWebViewCore");
            Object webViewCoreInstance = getFieldValueSafely(webViewCoreField, webView);
            Field browserFrameField = webViewCoreClass.getDeclaredField("mBrowserFrame");
            Object browserFrameInstance = getFieldValueSafely(browserFrameField, webViewCoreInstance);
            Field javaBridgeField = browserFrameClass.getDeclaredField("sJavaBridge");
            Object javaBridgeInstance = getFieldValueSafely(javaBridgeField, browserFrameInstance);


            Constructor proxyPropertiesConstructor = proxyPropertiesClass.getConstructor(new Class[]{String.class, int.class, String.class});
            Method updateProxyInstanceMethod = javaBridgeClass.getDeclaredMethod("updateProxy", new Class[]{proxyPropertiesClass});


            // The port is boxed inside the Object[] and unboxed by reflection to match the int
            // parameter of the constructor; the third argument is null.
            updateProxyInstanceMethod.invoke(javaBridgeInstance, new Object[]{proxyPropertiesConstructor.newInstance(new Object[]{host, port, null})});
            LogUtils.debug(LOG_TAG, "Setting proxy with 4.0 HUZHU successful!");
            return true;
        } catch (Exception e) {
            LogUtils.debug(LOG_TAG, "failed to set HTTP proxy: " + e);

            return false;
        }
    }


    /**
     * Same chain as setProxyICS, except that the core object is reached through
     * WebViewClassic.fromWebView. That call unwraps the public WebView before mWebViewCore is read
     * from the result.
     */
    public static boolean setProxyJB(WebView webView, String host, int port) {
        try {
            Class webview = Class.forName("android.webkit.WebViewClassic");
            Class webView2 = Class.forName("android.webkit.WebView");

            Method fromWebView = webview.getDeclaredMethod("fromWebView", new Class[]{webView2});
            // Invoked with a null receiver, which succeeds only for a static method. Any failure
            // here is caught below, and the method returns false.
            Object webViewClassic = fromWebView.invoke(null, new Object[]{webView});

            Field webViewCoreField = webview.getDeclaredField("mWebViewCore");
            Object mWebViewCore = getFieldValueSafely(webViewCoreField, webViewClassic);

            Class webViewCore = Class.forName("android.webkit.WebViewCore");
            Field mBrowserFrameField = webViewCore.getDeclaredField("mBrowserFrame");
            Object mBrowserFrame = getFieldValueSafely(mBrowserFrameField, mWebViewCore);

            Class browserFrame = Class.forName("android.webkit.BrowserFrame");
            Field javaBridgeField = browserFrame.getDeclaredField("sJavaBridge");
            Object sJavaBridge = getFieldValueSafely(javaBridgeField, mBrowserFrame);

            Class proxyProperties = Class.forName("android.net.ProxyProperties");
            Constructor proxyPropertiesConstructor = proxyProperties.getConstructor(new Class[]{String.class, int.class, String.class});
            Object proxyPropertiesArgList = proxyPropertiesConstructor.newInstance(new Object[]{host, port, null});

            Class javaBridge = Class.forName("android.webkit.JWebCoreJavaBridge");
            Method updateProxyInstanceMethod = javaBridge.getDeclaredMethod("updateProxy", new Class[]{proxyProperties});
            updateProxyInstanceMethod.invoke(sJavaBridge, new Object[]{proxyPropertiesArgList});
            LogUtils.debug(LOG_TAG, "Setting proxy with 4.1 - 4.3 HUZHU successful!");
            return true;
        } catch (Exception e) {
            LogUtils.debug(LOG_TAG, "Setting proxy with >= 4.1 HUZHU failed with error: " + e.getMessage());
            return false;
        }
    }


    @SuppressLint({"NewApi"})
    public static boolean setProxyKKPlus(Context context, String host, int port, String applicationClassName) {
        Context appContext = context.getApplicationContext();
        System.setProperty("http.proxyHost", host);
        // System properties hold strings, so the port is concatenated into text: 8888 becomes
        // "8888".
        System.setProperty("http.proxyPort", port + "");
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", port + "");
        try {
            Class applicationClass = Class.forName(applicationClassName);
            // getField finds only public fields, inherited ones included, so the field must be
            // public on the named class or one of its superclasses. Otherwise NoSuchFieldException
            // is logged and false is returned.
            Field mLoadedApkField = applicationClass.getField("mLoadedApk");
            mLoadedApkField.setAccessible(true);
            // Read from the application context obtained above, so applicationClassName must name
            // that object's class or one of its supertypes.
            Object mloadedApk = mLoadedApkField.get(appContext);
            Class loadedApkClass = Class.forName("android.app.LoadedApk");
            Field mReceiversField = loadedApkClass.getDeclaredField("mReceivers");
            mReceiversField.setAccessible(true);
            ArrayMap receivers = (ArrayMap) mReceiversField.get(mloadedApk);


            // Each value of the outer map is itself an ArrayMap whose keys are receiver instances;
            // only those keys are inspected.
            for (Object receiverMap : receivers.values()) { //遍历mReceives
                for (Object rec : ((ArrayMap) receiverMap).keySet()) { //找到onReceive方法
                    Class clazz = rec.getClass();
                    if (clazz.getName().contains("ProxyChangeListener")) {
                        Method onReceiveMethod = clazz.getDeclaredMethod("onReceive", new Class[]{Context.class, Intent.class});


                        // The intent carries only the action and goes straight to onReceive, not
                        // through the system broadcast path, so only receivers in this process are
                        // notified.
                        Intent intent = new Intent("android.intent.action.PROXY_CHANGE");
                        onReceiveMethod.invoke(rec, new Object[]{appContext, intent});
                    }
                }
            }
            LogUtils.debug(LOG_TAG, "Setting proxy with >= 4.4 HUZHU successful!");
            return true;
        } catch (ClassNotFoundException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            LogUtils.debug(LOG_TAG, writer.toString());
        } catch (NoSuchFieldException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            LogUtils.debug(LOG_TAG, writer.toString());
        } catch (IllegalAccessException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            LogUtils.debug(LOG_TAG, writer.toString());
        } catch (IllegalArgumentException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            LogUtils.debug(LOG_TAG, writer.toString());
        } catch (NoSuchMethodException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            LogUtils.debug(LOG_TAG, writer.toString());
        } catch (InvocationTargetException e) {
            StringWriter writer = new StringWriter();
            e.printStackTrace(new PrintWriter(writer));
            LogUtils.debug(LOG_TAG, writer.toString());
        }
        return false;
    }


}
