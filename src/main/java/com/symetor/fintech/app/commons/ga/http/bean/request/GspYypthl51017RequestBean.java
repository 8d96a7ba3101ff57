package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/yypthl51017.
 */
public class GspYypthl51017RequestBean {
}
