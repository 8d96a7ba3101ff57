package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/yypthl30015.
 */
public class Yypthl30015RequestBean {
}
