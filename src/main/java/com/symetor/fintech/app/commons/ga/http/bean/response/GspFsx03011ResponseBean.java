package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx03011.
 */
public class GspFsx03011ResponseBean {
}
