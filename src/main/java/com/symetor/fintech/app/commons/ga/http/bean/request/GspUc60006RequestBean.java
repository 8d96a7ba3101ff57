package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc60006.
 */
public class GspUc60006RequestBean {
}
