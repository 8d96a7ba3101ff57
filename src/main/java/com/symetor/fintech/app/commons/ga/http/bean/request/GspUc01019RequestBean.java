package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * 个人认证（解绑身份证）的入参
 *          网关服务号 GSP30029
 */
public class GspUc01019RequestBean extends GspUc01018RequestBean {
}
