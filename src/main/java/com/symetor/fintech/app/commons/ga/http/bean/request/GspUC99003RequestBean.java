package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 验证码Token校验
 * 网关服务号： GSP30033
 */
public class GspUC99003RequestBean {

}
