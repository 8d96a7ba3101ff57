package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10009.
 */
public class GspZmhd10009ResponseBean {
}
