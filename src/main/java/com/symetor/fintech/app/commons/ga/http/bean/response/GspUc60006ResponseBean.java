package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/uc60006.
 */
public class GspUc60006ResponseBean {
}
