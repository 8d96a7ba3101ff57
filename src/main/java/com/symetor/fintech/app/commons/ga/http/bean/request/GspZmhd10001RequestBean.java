package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10001.
 */
public class GspZmhd10001RequestBean {
}
