package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx03006.
 */
public class GspFsx03006ResponseBean {
}
