package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of fp/uc00017.
 */
public class GspUc00017RequestBean {
}
