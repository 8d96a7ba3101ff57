package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc10021.
 */
public class GspUc10021RequestBean {
}
