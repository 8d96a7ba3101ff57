package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Tobacco management 0117 record.
 */
public class TmaMgnt0117Bean {
}
