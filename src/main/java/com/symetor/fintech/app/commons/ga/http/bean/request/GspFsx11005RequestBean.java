package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx11005.
 */
public class GspFsx11005RequestBean {
}
