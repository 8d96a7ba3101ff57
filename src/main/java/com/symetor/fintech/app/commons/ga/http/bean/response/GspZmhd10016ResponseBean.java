package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10016.
 */
public class GspZmhd10016ResponseBean {
}
