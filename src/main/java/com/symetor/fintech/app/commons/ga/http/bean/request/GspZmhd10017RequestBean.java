package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10017.
 */
public class GspZmhd10017RequestBean {
}
