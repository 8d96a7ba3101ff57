package com.symetor.fintech.app.productions.sdga.util;

import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The signed-in user's name and certificate number, as the service links and the licence requests take them.
 */
public class HnUserInfoUtil {

    private HnUserInfoUtil() {
    }

    /**
     * The user's real name ("" when unknown), URL-encoded (UTF-8) when it goes into a link.
     */
    public static String getRealName(boolean urlEncode) {
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        // Missing user info and a missing name both give "". Callers never get null.
        String name = userInfo == null || userInfo.getName() == null ? "" : userInfo.getName();
        if (urlEncode) {
            try {
                // URLEncoder writes a space as '+', not "%20".
                return URLEncoder.encode(name, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so the raw name is here only to meet the
                // checked exception.
                return name;
            }
        }
        return name;
    }

    /**
     * The user's certificate number ("" when unknown).
     */
    public static String getCardNo() {
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        // Missing user info and a missing certificate number both give "".
        return userInfo == null || userInfo.getIdcard() == null ? "" : userInfo.getIdcard();
    }
}
