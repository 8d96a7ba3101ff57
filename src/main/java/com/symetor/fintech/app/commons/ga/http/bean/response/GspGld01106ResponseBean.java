package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/gld01106.
 */
public class GspGld01106ResponseBean {
}
