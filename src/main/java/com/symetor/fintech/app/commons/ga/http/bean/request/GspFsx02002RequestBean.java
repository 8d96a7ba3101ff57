package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx02002.
 */
public class GspFsx02002RequestBean {
}
