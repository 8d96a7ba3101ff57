package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10032.
 */
public class GspZmhd10032ResponseBean {
}
