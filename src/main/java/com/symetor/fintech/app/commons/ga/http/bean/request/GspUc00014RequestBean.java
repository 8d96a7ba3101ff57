package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc00014.
 */
public class GspUc00014RequestBean {
}
