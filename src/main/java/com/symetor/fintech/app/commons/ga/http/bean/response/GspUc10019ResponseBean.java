package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * <p>查询默认地址
 */
public class GspUc10019ResponseBean {
}
