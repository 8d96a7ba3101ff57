package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/uc11034.
 */
public class GspUc11034RequestBean {
}
