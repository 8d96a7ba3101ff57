package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx03007.
 */
public class GspFsx03007ResponseBean {
}
