/*
 * Holds two public whitelist key strings for the online opening page: one for the account
 * authorization agreement, one for a secondary phone.
 */
package com.symetor.framework.security.securityfuncansee;

public class SecurityFunctionCanSeeUtils {

    private static final String TAG = SecurityFunctionCanSeeUtils.class.getSimpleName();

    public static final String KEY_WHITELIST_SIGNACCOUNTAUTH = "whitelist_signAccountAuth";     //可在线开通页面「我同意在线签署账户开立委托授权-电子协议」
    public static final String KEY_WHITELIST_SECONDARYPHONE = "whitelist_secondaryPhone";       //可在线开通页面 次要手机号
}
