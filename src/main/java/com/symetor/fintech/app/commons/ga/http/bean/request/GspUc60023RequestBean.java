package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc60023.
 */
public class GspUc60023RequestBean {
}
