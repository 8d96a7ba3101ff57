package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10034.
 */
public class GspZmhd10034RequestBean {
}
