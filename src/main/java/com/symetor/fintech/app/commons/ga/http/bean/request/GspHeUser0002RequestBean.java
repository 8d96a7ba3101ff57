package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/user0002.
 */
public class GspHeUser0002RequestBean {
}
