package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc20002.
 */
public class GspUc20002RequestBean {
}
