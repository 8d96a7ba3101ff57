package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc20001.
 */
public class GspUc20001RequestBean {
}
