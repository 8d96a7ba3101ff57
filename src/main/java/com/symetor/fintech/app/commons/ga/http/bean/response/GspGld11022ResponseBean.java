package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/gld11022.
 */
public class GspGld11022ResponseBean {
}
