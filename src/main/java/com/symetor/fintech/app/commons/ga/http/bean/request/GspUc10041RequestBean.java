package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc10041.
 */
public class GspUc10041RequestBean {
}
