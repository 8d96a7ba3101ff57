package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/fsx03011.
 */
public class GspFsx03011RequestBean {
}
