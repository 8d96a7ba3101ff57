/*
 * Holds static strings and a lookup from certification type code to the label shown in the
 * authorization dialog.
 */
package com.symetor.framework.bluenet.util;

import java.util.HashMap;
import java.util.Map;

public class BlueNetConstants {
    public static String AUTH_TYPE="auth_type";

    /**
     微信绑定 20007001
     */
    public static String WECHAT_BANDING="20007001";

    /**
     * 各种认证方式
     */
    public static Map<String,String> certTypeMap =new HashMap<String,String>();

    static {
        // Lookups are exact and case-sensitive; a code absent here makes the authorization request
        // methods deny.
        certTypeMap.put("01","扫一扫网银登录");
        certTypeMap.put("02","扫一扫网银转账");
        certTypeMap.put("03","扫一扫VTM转账");
        certTypeMap.put("04","声纹");
        certTypeMap.put("05","指纹");
        certTypeMap.put("06","刷脸");
        certTypeMap.put("07","在线身份核查");
    }
}
