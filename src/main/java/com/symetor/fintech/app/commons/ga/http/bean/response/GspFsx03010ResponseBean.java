package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/fsx03010.
 */
public class GspFsx03010ResponseBean {
}
