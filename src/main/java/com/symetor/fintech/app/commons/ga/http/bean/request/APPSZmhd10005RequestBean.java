package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of APPS/zmhd10005.
 */
public class APPSZmhd10005RequestBean {
}
