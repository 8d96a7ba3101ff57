package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/sx/jrzy0001.
 */
public class GspSxJrzy0001RequestBean {
}
