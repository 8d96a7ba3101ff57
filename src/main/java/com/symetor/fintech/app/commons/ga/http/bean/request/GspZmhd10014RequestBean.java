package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10014.
 */
public class GspZmhd10014RequestBean {
}
