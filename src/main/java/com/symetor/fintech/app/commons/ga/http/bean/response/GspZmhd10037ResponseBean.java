package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10037.
 */
public class GspZmhd10037ResponseBean {
}
