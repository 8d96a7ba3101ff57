package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10006.
 */
public class GspZmhd10006RequestBean {
}
