package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of tysl/sl0036.
 */
public class TyslSL0036RequestBean {
}
