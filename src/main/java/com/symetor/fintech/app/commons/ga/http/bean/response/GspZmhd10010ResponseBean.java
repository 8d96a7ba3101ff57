package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10010.
 */
public class GspZmhd10010ResponseBean {
}
