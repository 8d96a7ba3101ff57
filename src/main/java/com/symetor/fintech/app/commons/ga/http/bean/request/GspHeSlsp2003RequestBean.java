package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/slsp2003.
 */
public class GspHeSlsp2003RequestBean {
}
