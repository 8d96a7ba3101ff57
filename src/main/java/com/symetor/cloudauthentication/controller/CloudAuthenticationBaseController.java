package com.symetor.cloudauthentication.controller;

import android.app.Application;

import com.symetor.framework.util.CcbLogger;

import java.io.InputStream;

/**
 * 云认证SDK各控制器（身份核验、人脸、OCR）的基类：保存宿主Application，并做SDK授权检查。
 * 授权检查读取宿主assets中的授权文件，由发证方的校验密钥验证；本构建不含发证方密钥，
 * 因此没有授权文件能通过验证，检查结果为未授权（0），各控制器的getInstance返回null。
 */
public class CloudAuthenticationBaseController {

    private static final String TAG = "CloudAuthentication";

    /** 授权文件在assets中的名称 */
    public static final String LICENSE_FILE = "cloudauthentication.lic";

    public static final int AUTHORIZED = 1;
    public static final int UNAUTHORIZED = 0;

    /**
     * Set by initApplication. chechAuthorization returns UNAUTHORIZED while it is null.
     */
    private static Application application;

    protected CloudAuthenticationBaseController() {
    }

    /**
     * Synchronized with the check, so a check always sees the latest Application.
     */
    public static synchronized void initApplication(Application app) {
        application = app;
    }

    public static synchronized Application getApplication() {
        return application;
    }

    /**
     * SDK授权检查：1为已授权，其它为未授权。
     */
    public static synchronized int chechAuthorization() {
        // Must come first: the license asset cannot be read without an Application.
        if (application == null) {
            CcbLogger.warn(TAG, "not initialized: call initApplication first");
            return UNAUTHORIZED;
        }
        byte[] license = readLicense();
        // A missing, unreadable or empty license file counts as unauthorized.
        if (license == null || license.length == 0) {
            CcbLogger.warn(TAG, "no license file " + LICENSE_FILE);
            return UNAUTHORIZED;
        }
        return verifyLicense(license, application.getPackageName()) ? AUTHORIZED : UNAUTHORIZED;
    }

    /**
     * Reads the whole asset. Any exception yields null instead of propagating.
     */
    private static byte[] readLicense() {
        InputStream in = null;
        try {
            in = application.getAssets().open(LICENSE_FILE);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (Exception e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * 验证授权文件对本应用包名的签名。发证方的校验密钥不在本构建中，无法验证任何授权文件，故一律不通过。
     */
    private static boolean verifyLicense(byte[] license, String packageName) {
        CcbLogger.warn(TAG, "license for " + packageName + " cannot be verified: issuer key not available");
        return false;
    }
}
