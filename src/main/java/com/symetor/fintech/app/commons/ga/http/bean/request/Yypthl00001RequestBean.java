package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/yypthl00001.
 */
public class Yypthl00001RequestBean {
}
