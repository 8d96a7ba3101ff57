package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * <p>修改支付密码
 */
public class GspUc01006ResponseBean {
}
