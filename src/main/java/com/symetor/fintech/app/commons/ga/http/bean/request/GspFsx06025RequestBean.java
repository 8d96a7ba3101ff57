package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06025.
 */
public class GspFsx06025RequestBean {
}
