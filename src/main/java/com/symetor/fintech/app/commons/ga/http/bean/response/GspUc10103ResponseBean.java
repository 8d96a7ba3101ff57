package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/uc06061.
 */
public class GspUc10103ResponseBean {
}
