package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10011.
 */
public class GspZmhd10011RequestBean {
}
