package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc10001.
 */
public class GspUc10001RequestBean {
}
