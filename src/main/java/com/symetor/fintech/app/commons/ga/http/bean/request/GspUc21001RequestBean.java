package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc21001.
 */
public class GspUc21001RequestBean {
}
