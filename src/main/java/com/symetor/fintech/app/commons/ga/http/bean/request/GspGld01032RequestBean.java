package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/gld01032.
 */
public class GspGld01032RequestBean {
}
