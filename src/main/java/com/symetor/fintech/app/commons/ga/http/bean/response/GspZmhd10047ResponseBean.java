package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10047.
 */
public class GspZmhd10047ResponseBean {
}
