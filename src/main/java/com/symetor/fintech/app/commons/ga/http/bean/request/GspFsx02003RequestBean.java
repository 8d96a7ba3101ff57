package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx02003.
 */
public class GspFsx02003RequestBean {
}
