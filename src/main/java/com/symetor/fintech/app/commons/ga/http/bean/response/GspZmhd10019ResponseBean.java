package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/zmhd10019.
 */
public class GspZmhd10019ResponseBean {
}
