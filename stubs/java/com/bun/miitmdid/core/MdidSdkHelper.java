// Stand-in for the MSA OAID SDK (miit_mdid, MdidSdkHelper), which no registry serves.
// The real SDK reads the identifiers from the phone maker's identifier service, once the app's
// certificate has been accepted. No maker's service exists here: InitCert accepts a certificate
// that parses and is in its validity period, and InitSdk answers with the SDK's result codes,
// "certificate error" without an accepted certificate, else "device not supported". Either way the
// listener is not called by the SDK itself (the caller answers these codes).
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class MdidSdkHelper {

    /** 不支持的设备 */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;
    /** 证书未初始化或证书无效 */
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    private static volatile boolean certAccepted;

    private MdidSdkHelper() {
    }

    /**
     * @param cert the app's certificate (PEM)
     * @return true when it is accepted
     */
    public static boolean InitCert(Context context, String cert) {
        if (cert == null) {
            return false;
        }
        try {
            X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(cert.getBytes(StandardCharsets.UTF_8)));
            certificate.checkValidity();
            certAccepted = true;
        } catch (Exception e) {
            certAccepted = false;
        }
        return certAccepted;
    }

    /**
     * @return the SDK's result code
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return certAccepted ? INIT_ERROR_DEVICE_NOSUPPORT : INIT_ERROR_CERT_ERROR;
    }
}
