package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06023.
 */
public class GspFsx06023RequestBean {
}
