package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10035.
 */
public class GspZmhd10035ResponseBean {
}
