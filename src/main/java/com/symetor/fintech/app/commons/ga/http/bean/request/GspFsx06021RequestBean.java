package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06021.
 */
public class GspFsx06021RequestBean {
}
