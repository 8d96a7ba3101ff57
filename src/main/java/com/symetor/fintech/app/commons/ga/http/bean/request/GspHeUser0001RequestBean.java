package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/user0001.
 */
public class GspHeUser0001RequestBean {
}
