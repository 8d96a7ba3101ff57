package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of APPS/zmhd10011.
 */
public class APPSZmhd10011RequestBean {
}
