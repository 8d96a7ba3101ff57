/*
 * Masks user identity fields for display by keeping a short part of the value and replacing the
 * rest with asterisks. Each method reads one field, either from a UserInfoResponseBean or from a
 * plain string, and returns a new string. Names keep their last one or two characters, phone-like
 * values keep the first three characters and everything from index 7 on, and certificate numbers
 * keep their last four characters.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;

public class TuoMinUtil {


    /**
     * 姓名
     * @param bean
     * @return
     */
    public static String getTuoMinName(UserInfoResponseBean bean){
        // The length picks the mask. More than 3 characters keeps the last two ("ABCD" gives
        // "**CD"), exactly 3 keeps the last one ("ABC" gives "**C"), and 1 or 2 characters keeps
        // the last one behind a single star ("AB" gives "*B"). An empty name makes substring(-1,
        // 0) throw.
        String name  = bean.getName();
        int length   = name.length();
        if(length > 3){
            name = "**"+ name.substring(length-2,length);
        }else if(length > 2){
            name = "**"+ name.substring(length-1,length);
        }else {
            name = "*" + name.substring(length-1,length);
        }
        return name;
    }

    /**
     * 登陆号
     * @param bean
     * @return
     */
    public static String getTuoMinLoginNo(UserInfoResponseBean bean){
        String loginNo = bean.getLoginNo();
        // Only values that checkPhoneNumber accepts are masked, and any other value comes back
        // unchanged. For an 11-character value, characters 0–2 and 7–10 stay, so four stars
        // replace indices 3–6.
        if(RegularStrings.checkPhoneNumber(loginNo)){
            loginNo = loginNo.substring(0,3)+"****"+loginNo.substring(7,loginNo.length());
        }
        return loginNo;
    }

    /**
     * 手机号
     * @param mobile
     * @return
     */
    public static String getTuoMinMobile(String mobile){
        if(RegularStrings.checkPhoneNumber(mobile)){
            mobile = mobile.substring(0,3)+"****"+ mobile.substring(7,mobile.length());
        }
        return mobile;
    }


    /**
     * 证件号码
     * @param bean
     * @return
     */
    public static String getTuoMinCertificateSno(UserInfoResponseBean bean){
        String certN = bean.getCertificateSno();
        // If the number has fewer than 4 characters, substring throws before certN is reassigned,
        // so the catch returns the original value unmasked. A null value also lands in the catch,
        // and null is returned.
        try {
            int length   = certN.length();
            certN   = certN.substring(length-4,length);
            certN = "***********"+certN;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return certN;
    }

    /**
     * 姓名
     * @param bean
     * @return
     */
    public static String getTuoMinLegalName(UserInfoResponseBean bean){
        // The legal name follows the same length rule as getTuoMinName.
        String name  = bean.getLegalName();
        int length   = name.length();
        if(length > 3){
            name = "**"+ name.substring(length-2,length);
        }else if(length > 2){
            name = "**"+ name.substring(length-1,length);
        }else {
            name = "*" + name.substring(length-1,length);
        }
        return name;
    }

    /**
     * 证件号码
     * @param bean
     * @return
     */
    public static String getTuoMinLegalCertno(UserInfoResponseBean bean){
        // Masks the legal certificate number the same way as the certificate number above: eleven
        // stars plus the last four characters, or the unchanged value when the substring fails.
        String certN = bean.getLegalCertno();
        try {
            int length   = certN.length();
            certN   = certN.substring(length-4,length);
            certN = "***********"+certN;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return certN;
    }

    /**
     * 用户名
     * @param bean
     * @return
     */
    public static String getTuoMinUserName(UserInfoResponseBean bean){
        String name  = bean.getUserName();
        int length   = name.length();
        if(length > 3){
            name = "**"+name.substring(length-2 ,length);
        }else if(length > 2){
            name = "**"+name.substring(length-1 ,length);
        }else {
            name = "*" + name.substring(length-1,length);
        }
        return name;
    }


}
