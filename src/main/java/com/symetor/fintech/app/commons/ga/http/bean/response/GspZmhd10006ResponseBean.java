package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10006.
 */
public class GspZmhd10006ResponseBean {
}
