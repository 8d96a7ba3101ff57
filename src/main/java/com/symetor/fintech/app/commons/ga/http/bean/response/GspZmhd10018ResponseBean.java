package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10018.
 */
public class GspZmhd10018ResponseBean {
}
