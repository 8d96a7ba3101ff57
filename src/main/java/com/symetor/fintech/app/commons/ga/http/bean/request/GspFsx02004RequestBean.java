package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx02004.
 */
public class GspFsx02004RequestBean {
}
