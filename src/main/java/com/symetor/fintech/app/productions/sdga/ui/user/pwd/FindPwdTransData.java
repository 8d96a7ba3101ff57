package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import java.io.Serializable;

/**
 * 找回密码模块间传输的数据
 */
public class FindPwdTransData implements Serializable {
    /**
     * Selects the step list in ForgetPwdActivity, so it must match one of its keys: "personal",
     * "personal_face" or "legal".
     */
    public String from;// 个人 / 个人人脸 / 法人
    /*步骤1，步骤2，步骤3*/
    public String pwdNew, pwdNewAgain;

    /*找回密码(个人/个人人脸/法人 用到的)*/
    public String name, certNo, accType, corpNo;// 查询服务端数据
    public String code;// 短信验证码(个人/个人人脸/法人 新密码都需要)
    public String mobile;// 服务端返回的原始手机号(个人 短信需要)
    public String partialLoginNo, partialMobile;//登录号，手机号(个人才需要)
}
