package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/hcp00009.
 */
public class GspHePingJia00009RequestBean {
}
