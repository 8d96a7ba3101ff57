package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx06001.
 */
public class GspFsx06001RequestBean {
}
