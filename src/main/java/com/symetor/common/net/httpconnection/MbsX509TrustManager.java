package com.symetor.common.net.httpconnection;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * HTTPS证书校验：交给系统默认的信任管理器校验证书链；httpsAllowHostNameVerifier为HttpsURLConnection
 * 装上用它的SSL工厂（主机名仍由系统默认校验）。
 */
public class MbsX509TrustManager implements X509TrustManager {

    /**
     * Guarded by the class lock in httpsAllowHostNameVerifier, so the factory is installed at most
     * once.
     */
    private static boolean installed = false;

    private final X509TrustManager standard;

    public MbsX509TrustManager() throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        factory.init((KeyStore) null);
        X509TrustManager found = null;
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                found = (X509TrustManager) tm;
                break;
            }
        }
        // Fails construction instead of leaving standard null.
        if (found == null) {
            throw new IllegalStateException("no X509TrustManager");
        }
        standard = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        standard.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        standard.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return standard.getAcceptedIssuers();
    }

    public static synchronized void httpsAllowHostNameVerifier() {
        if (installed) {
            return;
        }
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{new MbsX509TrustManager()}, null);
            // Applies to the whole process: every HttpsURLConnection created afterwards uses this
            // factory.
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
            // Set only on success, so a failed attempt is tried again on the next call.
            installed = true;
        } catch (Exception e) {
            // 保持系统默认
        }
    }
}
