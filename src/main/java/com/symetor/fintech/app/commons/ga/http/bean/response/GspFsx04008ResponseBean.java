package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx04008.
 */
public class GspFsx04008ResponseBean {
}
