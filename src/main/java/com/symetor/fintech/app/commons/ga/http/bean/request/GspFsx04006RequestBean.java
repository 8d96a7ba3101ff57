package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx04006.
 */
public class GspFsx04006RequestBean {
}
