package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10009.
 */
public class GspZmhd10009RequestBean {
}
