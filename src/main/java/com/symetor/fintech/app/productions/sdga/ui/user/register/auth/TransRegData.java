/*
 * Serializable set of public, mutable fields carried in Bundles under the key flag. It travels
 * from the launching screen through the identity fragments to SetPwdActivity, and the fragments
 * fill in the certificate, date and name fields along the way.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.register.auth;

import java.io.Serializable;

/**
 * @ClassName: TransRegData
 * @Description: 注册传递的数据
 */
public class TransRegData implements Serializable {

    public static final String flag = "regData";//通用key

    public static final String from_personal_reg_code = "01";//从个人注册过来
    public static final String from_legal_reg_code = "02";//从企业注册过来
    public static final String from_third_login = "03";//第三方登录暂未注册过来
    public static final String from_third_register = "04";//第三方登录已注册过来
    public static final String from_sms_reg_code = "37";//短信注册过来

    /**
     * Compared against the code constants above in RegisterAuthenticActivity to choose which
     * fragment to show.
     */
    public String from;//数据来自哪里,便于调用后台，参看上述

    public String certNo, certType, certeffDate, certexpDate, realName;//证件信息

    public String bindType, loginNo, info, mobile, uid, code;//登录参数

    public String corpName, certificateSno, legalName, legalcertNo;//企业认证信息

    public String name;//来自登录名

    public boolean reGetCode = false;//表示重新获取验证码
}
