package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10008.
 */
public class GspZmhd10008ResponseBean {
}
