package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of the YpJg login.
 */
public class YpJgLoginResponseBean {
}
