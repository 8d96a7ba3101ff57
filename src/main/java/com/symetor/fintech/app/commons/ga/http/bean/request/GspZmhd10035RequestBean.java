package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10035.
 */
public class GspZmhd10035RequestBean {
}
