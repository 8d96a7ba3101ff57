package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10017.
 */
public class GspZmhd10017ResponseBean {
}
