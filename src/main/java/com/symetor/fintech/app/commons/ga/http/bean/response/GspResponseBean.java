package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp.
 */
public class GspResponseBean {
}
