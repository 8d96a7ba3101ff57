package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10015.
 */
public class GspZmhd10015ResponseBean {
}
