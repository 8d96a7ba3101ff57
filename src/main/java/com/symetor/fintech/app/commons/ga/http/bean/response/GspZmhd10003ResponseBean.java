package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10003.
 */
public class GspZmhd10003ResponseBean {
}
