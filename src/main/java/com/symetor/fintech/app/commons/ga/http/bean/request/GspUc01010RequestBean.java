package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc01010.
 */
public class GspUc01010RequestBean {
}
