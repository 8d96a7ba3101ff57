package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx01014.
 */
public class GspFsx01014ResponseBean {
}
