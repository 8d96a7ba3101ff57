package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc10002.
 */
public class GspUc10002RequestBean {
}
