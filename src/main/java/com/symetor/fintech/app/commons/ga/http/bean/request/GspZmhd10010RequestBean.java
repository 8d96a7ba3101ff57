package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10010.
 */
public class GspZmhd10010RequestBean {
}
