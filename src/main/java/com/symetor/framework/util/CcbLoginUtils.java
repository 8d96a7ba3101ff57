/*
 * Replaces the scheme and host of a request URL with the P1URL setting for transaction codes
 * listed in P1TXCODES, and does so only when both settings are non-empty.
 */
package com.symetor.framework.util;

@Deprecated
public class CcbLoginUtils {
    private static final String NP0013 = "NP0013";
    private static final String MY_ACCOUNT_NP0013_FLAG = "isRepalceNewUrl";

    public static boolean isTransformUrl() {
        boolean isTransform=true;
        String newUrl = CcbSetvarUtils.getSetValue("P1URL", true);
        if (newUrl == null || "".equals(newUrl)) {
            isTransform = false;
        } else {
            String newTxcodes = CcbSetvarUtils.getSetValue("P1TXCODES", true);
            if (newTxcodes == null || "".equals(newTxcodes)) {
                isTransform = false;
            }
        }
        return isTransform;
    }

    public static String replaceUrlForNewTimesTxcode(String resultUrl) {
        if (resultUrl == null || ("").equals(resultUrl)) {
            return "";
        }
        String newUrl = CcbSetvarUtils.getSetValue("P1URL", true);
        String newTxcodes = CcbSetvarUtils.getSetValue("P1TXCODES", true);
        // This is a substring match, so the code counts as listed when it appears anywhere in the
        // P1TXCODES value.
        if (!newTxcodes.contains(resultUrl)) {
            newUrl = "";
        }
        return newUrl;
    }

    public static String replaceUrl(String mobleTxcode, String json, String herderMark) {
        String p1URL = null;
        if (isTransformUrl() && json != null && !"".equals(json)) {
            // NP0013 is rewritten only when herderMark equals the isRepalceNewUrl flag, while
            // other codes need no mark.
            if (!NP0013.equals(mobleTxcode) || MY_ACCOUNT_NP0013_FLAG.equals(herderMark)) {
                p1URL = replaceUrlForNewTimesTxcode(mobleTxcode);
                if (p1URL != null && !"".equals(p1URL)) {
                    int index = json.indexOf("//");
                    if (index != -1) {
                        index = json.indexOf("/", index + 2);
                        if (index != -1) {
                            json = p1URL + json.substring(index);
                        }
                    }
                }
            }
        }
        return json;
    }
}
