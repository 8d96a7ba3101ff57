package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10031.
 */
public class GspZmhd10031ResponseBean {
}
