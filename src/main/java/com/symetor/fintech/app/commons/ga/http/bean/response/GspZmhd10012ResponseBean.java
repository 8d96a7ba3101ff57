package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * GspZmhd10012ResponseBean http资源服务返回参数
 *
 */
public class GspZmhd10012ResponseBean {
}
