package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply of the YpXt app version query.
 */
public class YpXtAppVersionQueryResponseBean {
}
