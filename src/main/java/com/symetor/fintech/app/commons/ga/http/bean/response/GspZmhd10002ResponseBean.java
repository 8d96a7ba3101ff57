package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10002.
 */
public class GspZmhd10002ResponseBean {
}
