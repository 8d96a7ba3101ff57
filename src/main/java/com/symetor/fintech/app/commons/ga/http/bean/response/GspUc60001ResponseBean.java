package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/uc60001.
 */
public class GspUc60001ResponseBean {
}
