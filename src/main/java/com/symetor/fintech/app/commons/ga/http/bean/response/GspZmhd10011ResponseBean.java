package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10011.
 */
public class GspZmhd10011ResponseBean {
}
