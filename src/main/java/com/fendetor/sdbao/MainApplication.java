/*
 * Builds the React Native host for the app. ReactNativeHost asks getPackages for the native
 * modules to register. Channel and version are read from AppUtils at that moment and passed as
 * config into the signing, statistics and WebView packages. getReactNativeHost always returns the
 * same host instance.
 */
package com.fendetor.sdbao;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.fendetor.app.webview.rock.RockWebViewPackage;
import com.fendetor.app.webview.rock.RockWebViewPackageConfig;
import com.fendetor.sdbao.modules.AppPackage;
import com.fendetor.sdbao.utils.AppUtils;
import com.fendetor.sec.ApiSignPackage;
import com.fendetor.sec.SignConfig;
import com.fendetor.statistics.Statistics;
import com.fendetor.statistics.StatisticsConfig;
import com.zenvotia.common.base.BaseApplication;

import java.util.Arrays;
import java.util.List;

/**
 * React Native 的宿主：持有 ReactNativeHost，getPackages 返回各 RN 模块所在的 ReactPackage
 * （签名、统计、原生 WebView，以及应用自己的 AppModule / UmengModule / JiYanModule）。
 * 清单中的 Application（SdBaoApplication）继承它，getInstance 返回正在运行的应用。
 */
public class MainApplication extends BaseApplication implements ReactApplication {

    /** 网关分配给本应用的签名 appId（占位值，与代码里其他平台的 id 同样写法） */
    private static final String API_SIGN_APP_ID = "YOUR_API_SIGN_APP_ID";

    /**
     * One host per Application object, created with the object, so getReactNativeHost always
     * returns the same instance.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // Developer support (dev menu, loading JS from the packager) is on only in debug
            // builds.
            return BuildConfig.DEBUG;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Read when the host builds its package list, not when the Application is constructed.
            String channel = AppUtils.getChannel(MainApplication.this);
            String version = AppUtils.getVersionName(MainApplication.this);
            // Each entry exposes its own native modules to JS. The WebView package takes the
            // suffix it appends to the WebView user agent. For example, application id a.b and
            // version 1.2.0 give " a.b/1.2.0".
            return Arrays.<ReactPackage>asList(
                    new ApiSignPackage(SignConfig.newInstance(API_SIGN_APP_ID, channel)),
                    new Statistics(StatisticsConfig.newInstance(channel, version)),
                    // WebView 的 UA 后缀：应用包名/版本，带前导空格
                    new RockWebViewPackage(RockWebViewPackageConfig.newInstance(" " + BuildConfig.APPLICATION_ID + "/" + version)),
                    new AppPackage());
        }
    };

    /**
     * Casts whatever BaseApplication.getInstance returns. A ClassCastException follows if the
     * running Application is not a MainApplication.
     */
    public static MainApplication getInstance() {
        return (MainApplication) BaseApplication.getInstance();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }
}
