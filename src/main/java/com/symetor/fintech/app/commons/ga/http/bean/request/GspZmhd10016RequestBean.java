package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/zmhd10016.
 */
public class GspZmhd10016RequestBean {
}
