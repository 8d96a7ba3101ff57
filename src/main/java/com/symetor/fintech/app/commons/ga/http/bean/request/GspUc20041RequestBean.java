package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc20041.
 */
public class GspUc20041RequestBean {
}
