package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10019.
 */
public class GspZmhd10019RequestBean {
}
