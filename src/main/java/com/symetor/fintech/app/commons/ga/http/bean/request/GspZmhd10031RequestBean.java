package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10031.
 */
public class GspZmhd10031RequestBean {
}
