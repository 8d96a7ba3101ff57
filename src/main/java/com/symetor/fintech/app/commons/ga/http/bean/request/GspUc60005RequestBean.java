package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc60005.
 */
public class GspUc60005RequestBean {
}
