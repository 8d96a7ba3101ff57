package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10034.
 */
public class GspZmhd10034ResponseBean {
}
