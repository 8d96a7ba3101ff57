package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/mng60001.
 */
public class GspMng60001RequestBean {
}
