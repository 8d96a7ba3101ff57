package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of manager/gsp/gld01011.
 */
public class TobaccoGspGld01011RequestBean {
}
