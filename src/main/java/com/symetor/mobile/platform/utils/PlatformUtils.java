/*
 * Text helpers for response strings. subStr tidies a JSON-like string by dropping a stray last
 * comma, found by checkLastFlag, then one trailing semicolon and one trailing comma. The two check
 * methods read flags from a string-to-string map, while checkHtmlErrorPage and retHTMLErrMsg
 * detect an HTML error page and rewrite its ErrCode and ErrMsg tags as brace-wrapped text. The
 * methods keep no state.
 */
package com.symetor.mobile.platform.utils;

import android.text.TextUtils;

import java.util.HashMap;

/**
 * 平台工具类
 *
 */
public class PlatformUtils {

    /**
     * 校验最后一个字段是否含有, 没有冒号
     * @param beanattri
     * @return 最后一个逗号之后没有冒号时返回true
     */
    public static boolean checkLastFlag(String beanattri) {
        boolean go = false;
        // A comma at index 0 does not count, since lastFlag must be greater than 0, and a null
        // argument throws NullPointerException here. For "{a:1,b:2,}" the tail from the last comma
        // is ",}" with no colon, giving true; for "{a:1,b:2}" the tail ",b:2}" has a colon, giving
        // false.
        int lastFlag = beanattri.lastIndexOf(",");
        if (lastFlag > 0) {
            String endChar = beanattri.substring(lastFlag, beanattri.length());
            int index = endChar.indexOf(":");
            if (index < 0) {
                go = true;
            }
        }
        return go;
    }

    /**
     * 去掉JSON字符串多余的,号
     * @param strBean
     * @return 处理后的字符串
     */
    public static String subStr(String strBean) {
        StringBuilder jsonBean = new StringBuilder();
        String bean;
        if (strBean == null) {
            bean = "";
        } else {
            bean = strBean.trim();
        }

        if (bean != null && bean.length() > 0) {
            // Only that last comma is removed and both sides are kept, so "{a:1,b:2,};" becomes
            // "{a:1,b:2};", and the semicolon step below then yields "{a:1,b:2}".
            if (checkLastFlag(bean)) {
                int lastFlag = bean.lastIndexOf(",");
                jsonBean.append(bean.substring(0, lastFlag)).append(bean.substring(lastFlag + 1, bean.length()));
                bean = jsonBean.toString();
            }
        }

        // Each of these two steps strips at most one character, semicolon first, so ";;" is left
        // as ";".
        if (bean != null && bean.endsWith(";")) {
            int len = bean.length();
            bean = bean.substring(0, len - 1);
        }

        if (bean != null && bean.endsWith(",")) {
            int len = bean.length();
            bean = bean.substring(0, len - 1);
        }

        return bean;
    }

    /**
     * 1->含有PIC_URL 2->含有APP_VERSION 3->其他
     *
     * @return
     */
    public static int checkNoTxcodeType(HashMap<String, String> errorDict) {
        String regExBackSrv = "PIC_URL";
        String regExLocal = "APP_VERSION";
        int result = 0;
        // PIC_URL is tested first, so a map with both keys non-empty gives 1. Missing or empty
        // values fall through to 3, and the initial 0 is never returned. A null map throws
        // NullPointerException.
        if (errorDict.get(regExBackSrv) != null && errorDict.get(regExBackSrv).length() > 0) {
            result = 1;
        } else if (errorDict.get(regExLocal) != null && errorDict.get(regExLocal).length() > 0) {
            result = 2;
        } else {
            result = 3;
        }

        return result;
    }

    /**
     * 判断交易码是否在ENCODE_ISO_GBK配置中
     * @param errorDict
     * @param ustrip
     * @return
     */
    public static boolean checkResonseEncoder(HashMap<String, String> errorDict, String ustrip) {
    	if (errorDict != null && !TextUtils.isEmpty(ustrip)) {
			String regEncodeISO_GBK = "ENCODE_ISO_GBK";

			String resultStrBean = errorDict.get(regEncodeISO_GBK);
			if (resultStrBean != null) {
				// Matching is by substring containment on the configured value, so with a value of
				// "A001,B002" a ustrip of "B002" returns true; a null map or an empty ustrip
				// returns false.
				if (resultStrBean.contains(ustrip)) {
					MbsLogManager.logD("checkResonseEncoder::::" + resultStrBean + ":" + ustrip);
					return true;
				}
			}
		}
    	
        return false;
    }
    
    /**
     * 如果是服务端返回已经返回HTML
     * @param jsonResult
     * @return
     */
    public static boolean checkHtmlErrorPage(String jsonResult) {
        String html = "<html>";
        String html1 = "</html>";
        String html2 = "<ErrCode>";
        boolean flag = false;
        // All three markers must appear, in any order; null input gives false.
        if (jsonResult != null && jsonResult.contains(html) && jsonResult.contains(html1) && jsonResult.contains(html2)) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * 返回错误页面信息 ，组织JSON格式
     * @param jsonResult
     * @return
     */
    public static String retHTMLErrMsg(String jsonResult) {
        String errCode = "";
        String errMsg = "";
        String str = "";

        // Null or blank input returns the empty string, and any other input yields brace-wrapped
        // text. For example, "<ErrCode>E1</ErrCode><ErrMsg>bad</ErrMsg>" gives
        // "{SUCCESS:false,ErrCode:E1,ErrMsg:bad}", and input without the tags gives
        // "{SUCCESS:false,ErrCode:,ErrMsg:}". Values are inserted without quotes or escaping.
        if (jsonResult != null && !"".equals(jsonResult.trim())) {
            int startPosition = jsonResult.indexOf("<ErrCode>");
            int endPosition = jsonResult.indexOf("</ErrCode>");
            int errMsgStartPosition = jsonResult.indexOf("<ErrMsg>");
            int errMsgEndPosition = jsonResult.indexOf("</ErrMsg>");
            // 9 and 8 are the lengths of "<ErrCode>" and "<ErrMsg>", so the values start right
            // after each tag. All four tags must be present, otherwise both values stay empty.
            if (startPosition != -1 && errMsgStartPosition != -1 && endPosition != -1 && errMsgEndPosition != -1) {
                errCode = jsonResult.substring(startPosition + 9, endPosition);
                errMsg = jsonResult.substring(errMsgStartPosition + 8, errMsgEndPosition);
            }

            str = "{SUCCESS:false,ErrCode:" + errCode + ",ErrMsg:" + errMsg + "}";
        }
        return str;
    }
}
