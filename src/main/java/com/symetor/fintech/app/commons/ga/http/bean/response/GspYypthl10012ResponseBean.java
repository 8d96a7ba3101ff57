package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/yypthl10012.
 */
public class GspYypthl10012ResponseBean {
}
