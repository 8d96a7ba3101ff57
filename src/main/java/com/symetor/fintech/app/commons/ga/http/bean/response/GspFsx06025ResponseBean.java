package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx06025.
 */
public class GspFsx06025ResponseBean {
}
