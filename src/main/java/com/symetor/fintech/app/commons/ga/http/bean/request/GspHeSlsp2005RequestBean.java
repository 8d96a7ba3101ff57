package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/slsp2005.
 */
public class GspHeSlsp2005RequestBean {
}
