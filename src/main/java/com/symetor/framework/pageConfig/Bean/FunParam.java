/*
 * Two shared key strings, static but not final, so reassignable.
 */
package com.symetor.framework.pageConfig.Bean;

public class FunParam {
    public static String FUND_ID ="fund_id";
    public static String BUSINESS_PARAM ="business_param";
}
