/*
 * Gets the device's OAID, VAID and AAID through the MSA SDK and hands them to the callback given
 * to fetchDeviceIds. A single instance per process loads the native library in init. Each fetch
 * then takes a certificate from shared preferences, or requests it from the config service when
 * none is cached. The certificate must pass an X.509 validity check before it is registered with
 * the SDK, and only the first such certificate is registered. initOaidSdk then starts the SDK,
 * whose listener builds an OAIDResult for the stored callback.
 */
package com.fendetor.sdbao.oaid;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.AnyThread;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.zenvotia.common.utils.SpUtils;
import com.zenvotia.qualitymonitor.SentryUtils;
import com.zenvotia.sdcommon.http.SDHttpClient;
import com.zenvotia.sdhttp.bean.SDResult;
import com.zenvotia.sdhttp.callback.SDHttpCallback;
import com.fendetor.sdbao.api.DefaultService;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;

/**
 * 获取设备oaid封装
 */
public class OaidUtils implements IOAIDApi {

    /**
     * Set true once a certificate that passed the date check has been handed to InitCert, whatever
     * InitCert returns; later calls then skip registration.
     */
    private volatile boolean isCertInit = false;
    private boolean isCertValid = false;
    private boolean debug = false;
    /**
     * Limits the refetch and the expiry report to the first invalid certificate this instance
     * sees.
     */
    private boolean isGetCertAgain = false;
    private OAIDCallBack callback;
    private final Context context;

    private boolean hasLocalDefaultCert = false;

    private OaidUtils(Context con) {
        // Keeps the application context, so the singleton does not hold on to an activity.
        context = con.getApplicationContext();
    }

    private static volatile IOAIDApi _oaid;

    @AnyThread
    public static IOAIDApi oaid(Context con) {
        // Once the instance exists, the Context passed by later calls is ignored.
        if (_oaid == null) {
            synchronized (IOAIDApi.class) {
                if (_oaid == null) {
                    _oaid = new OaidUtils(con);
                }
            }
        }
        return _oaid;
    }

    @Override
    public void init(boolean isDebug) {
        try {
            // A missing native library is only printed, so init still records the debug flag.
            System.loadLibrary("msaoaidsec");
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        debug = isDebug;
    }

    @Override
    public void fetchDeviceIds(OAIDCallBack oaidCallBack) {
        // Each call replaces the stored callback, so an SDK answer that is still pending goes to
        // the newest callback.
        callback = oaidCallBack;

        checkCertValidity();

    }

    /**
     * 检查证书是否有效
     */
    private void checkCertValidity() {
        // An empty cache means no certificate is stored yet, so it is fetched over the network.
        // Otherwise the SDK is started even if the cached certificate was rejected. The flag is set
        // first, so a rejected cached certificate is fetched again.
        String oaidCertStr = SpUtils.getInstance().initSp("cache_oaid_cert_config").getStringData("oaid_cert_config", "");
        if (TextUtils.isEmpty(oaidCertStr)) {
            getOaidCertData();
            hasLocalDefaultCert = false;
        } else {
            hasLocalDefaultCert = true;
            initOaidCert(oaidCertStr);
            initOaidSdk();
        }
    }

    /**
     * 获取证书有效期
     */
    private Date getCertExpDate(String cert) {
        Date validateTime = null;
        try {
            // checkValidity throws for an expired or not-yet-valid certificate; that exception,
            // like a parse error, lands in the empty catch and the method returns null.
            X509Certificate x509Certificate = (X509Certificate)
                    CertificateFactory.getInstance("X.509").generateCertificate(
                            new ByteArrayInputStream(cert.getBytes()));
            x509Certificate.checkValidity();
            validateTime = x509Certificate.getNotAfter();
        } catch (CertificateException e) {
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return validateTime;
    }

    /**
     * 获取oaid证书内容
     */
    private void getOaidCertData() {
        HashMap<String, String> paramHashMap = new HashMap<>();
        paramHashMap.put("key", "sdbao.app.oaid.cer.content");
        DefaultService apiService = SDHttpClient.getInstance().createRetrofit(DefaultService.class);
        if (apiService != null) {
            SDHttpClient.getInstance().sendRequest(apiService.getApolloData(paramHashMap), new SDHttpCallback<SDResult<String>>() {
                @Override
                public void onSDHttpError(Throwable throwable) {
                    SpUtils.getInstance().initSp("cache_oaid_cert_config").putData("oaid_cert_config", "");
                    SentryUtils.sendMessage("移动安全联盟(MSA)获取证书接口请求失败 " + throwable.getMessage() + " 阿波罗配置接口api：api/sdb/config-center/get, 阿波罗配置key: sdbao.app.oaid.cer.content");
                }

                @Override
                public void onSDHttpSuccess(SDResult<String> sdResult) {
                    if (sdResult != null && sdResult.getCode() == 0 && !TextUtils.isEmpty(sdResult.getData())) {
                        // The certificate is cached before use, so later fetches take the cached
                        // branch.
                        SpUtils.getInstance().initSp("cache_oaid_cert_config").putData("oaid_cert_config", sdResult.getData());
                        initOaidCert(sdResult.getData());

                        initOaidSdk();
                    } else {
                        SpUtils.getInstance().initSp("cache_oaid_cert_config").putData("oaid_cert_config", "");
                    }
                }
            });
        }
    }


    /**
     * 初始化证书信息
     */
    private void initOaidCert(String oaidCert) {
        if (isCertInit || context == null) return;
        synchronized (OaidUtils.class) {
            // Checked again inside the lock, so two threads can't both register a certificate.
            if (isCertInit) return;
            Date d = getCertExpDate(oaidCert);
            if (d == null) {
                if (!isGetCertAgain) {
                    // 本地缓存的证书无效时，重新请求证书
                    if (hasLocalDefaultCert) getOaidCertData();
                    // 证书无效只上报一次
                    SentryUtils.sendMessage("移动安全联盟(MSA)证书过期，请更新证书  阿波罗配置项目：sdb-api-fe-main, 阿波罗配置key: sdbao.app.oaid.cer.content");
                    isGetCertAgain = true;
                }
                // Leaving isCertInit false lets a later certificate still be registered.
                isCertInit = false;
                isCertValid = false;
                return;
            }
            isCertValid = MdidSdkHelper.InitCert(context, oaidCert);
            isCertInit = true;
        }
    }

    /**
     * 初始化SDK并获取oaid
     */
    private void initOaidSdk() {

        if (context == null) return;

        // This supplier is created here rather than by the SDK; it reaches the listener only for
        // the result codes listed below.
        final IdSupplierImpl idSupplier = new IdSupplierImpl();

        IIdentifierListener listener = new IIdentifierListener() {
            @Override
            public void onSupport(IdSupplier idSupplier) {
                // A null supplier produces no callback.
                if (idSupplier != null) {
                    OAIDResult result = new OAIDResult(idSupplier.isSupported(),
                            idSupplier.isLimited(),
                            idSupplier.getOAID(),
                            idSupplier.getVAID(),
                            idSupplier.getAAID());
                    callback.onResult(result);
                }
            }
        };
        // Stays -1 when InitSdk throws an Error, which falls to the default branch, so the
        // listener is not called from here.
        int result = -1;
        try {
            result = MdidSdkHelper.InitSdk(context, debug, listener);
        } catch (Error error) {
            error.printStackTrace();
        }
        // SDK返回这些结果码时直接用默认实现回调
        switch (result) {
            case 1008611:
            case 1008612:
            case 1008613:
            case 1008615:
            case 1008616:
                listener.onSupport(idSupplier);
                break;
            default:
                break;
        }
    }
}
