package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/gabj0001.
 */
public class GspGabj0001RequestBean {
}
