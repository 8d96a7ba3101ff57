package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10004.
 */
public class GspZmhd10004ResponseBean {
}
