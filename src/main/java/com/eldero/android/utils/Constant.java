package com.eldero.android.utils;

/**
 * Addresses and app identity of the JS SDK, set once by {@code ElderoWeex.initJSSDK} through
 * {@link #initUrl}. The Weex pages live under the bundle address; the JIS (user) and gateway services
 * default to the same server when the app passes none.
 */
public class Constant {

    /**
     * Mutable statics. Read before initUrl, they keep these initial values.
     */
    public static String WEEX_BUNDLE_URL = "";
    public static String JIS_HTTP_URL = "";
    public static String XAWSSB_URL = "";
    public static String APPMARK = "";
    public static String APPWORD = "";
    public static int CURRENT_USER_TYPE = 0;

    public static String LOGIN_WEEX_URL = "";
    public static String USERCENTER_WEEX_URL = "";
    public static String SERVICE_AGGREMENT_URL = "";
    public static String SERVICE_POLICENCY_URL = "";

    public static void initUrl(String weexBundelUrl, String jisHttpUrl, String xawssbUrl, String appMark, String appWord, int currentUserType) {
        WEEX_BUNDLE_URL = withSlash(weexBundelUrl);
        // A null JIS or gateway address falls back to the bundle base.
        JIS_HTTP_URL = jisHttpUrl != null ? withSlash(jisHttpUrl) : WEEX_BUNDLE_URL;
        XAWSSB_URL = xawssbUrl != null ? withSlash(xawssbUrl) : WEEX_BUNDLE_URL;
        APPMARK = appMark != null ? appMark : "";
        APPWORD = appWord != null ? appWord : "";
        CURRENT_USER_TYPE = currentUserType;
        // Derived addresses are computed only here. Later changes to the bases do not update them.
        LOGIN_WEEX_URL = WEEX_BUNDLE_URL + "dist/views/login/index.js";
        USERCENTER_WEEX_URL = WEEX_BUNDLE_URL + "dist/views/usercenter/index.js";
        ConstantNew.SIGN_URL = XAWSSB_URL + "sign";
        ConstantNew.GATEWAY_URL = XAWSSB_URL + "gateway";
    }

    private static String withSlash(String url) {
        if (url == null) {
            return "";
        }
        return url.endsWith("/") ? url : url + "/";
    }
}
