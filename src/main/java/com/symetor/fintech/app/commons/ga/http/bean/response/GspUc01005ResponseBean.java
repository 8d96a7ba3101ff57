package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * <p>重置登陆密码
 */
public class GspUc01005ResponseBean {
}
