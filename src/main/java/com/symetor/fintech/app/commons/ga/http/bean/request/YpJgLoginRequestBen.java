package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of the YpJg login.
 */
public class YpJgLoginRequestBen {
}
