package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of tysl/sl0036.
 */
public class TyslSL0036ResponseBean {
}
