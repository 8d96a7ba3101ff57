package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10005.
 */
public class GspZmhd10005ResponseBean {
}
