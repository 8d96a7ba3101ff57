package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * One handling step of a consultation.
 */
public class HandleBean {
}
