package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06012.
 */
public class GspFsx06012RequestBean {
}
