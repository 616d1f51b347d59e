package com.zenvotia.sdhttp.okhttp;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 生成 OKHttp
 */
public class SDOkHttp {
    private static final long CONNECT_TIMEOUT = 100 * 1000;
    private static final long READ_TIMEOUT = 100 * 1000;
    private static final long WRITE_TIMEOUT = 100 * 1000;

    /**
     * 生成 OKHttp
     */
    public static OkHttpClient.Builder createOkhttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS);

        try {
            verifySSL(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * The one host setting: the system property sdbao.host (for example http://127.0.0.1:8765)
     * sends every request of a client to that server, the original host in the header X-Sd-Host;
     * unset, the code's own hosts stand. It is read at each request, so a client built before the
     * setting is made follows it too. Called last, so the other interceptors see the real URL.
     */
    public static OkHttpClient.Builder toHost(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl host = HttpUrl.parse(System.getProperty("sdbao.host", ""));
            if (host == null || request.header("X-Sd-Host") != null) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder().header("X-Sd-Host", request.url().host())
                    .url(request.url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build()).build());
        });
    }

    private static void verifySSL(OkHttpClient.Builder builder) throws KeyManagementException, NoSuchAlgorithmException, KeyStoreException {
        //使用系统默认的证书信任管理器，校验证书链
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted CA certificates.
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager trustManager = null;
        for (TrustManager manager : trustManagerFactory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
                break;
            }
        }
        // Without an X509TrustManager the builder is left untouched, because sslSocketFactory
        // needs both the factory and its trust manager.
        if (trustManager == null) {
            return;
        }
        final SSLContext sslContext = SSLContext.getInstance("SSL");
        sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
        final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
        // The same trust manager must be passed with the factory so OkHttp can clean certificate
        // chains with it.
        builder.sslSocketFactory(sslSocketFactory, trustManager);
    }
}
