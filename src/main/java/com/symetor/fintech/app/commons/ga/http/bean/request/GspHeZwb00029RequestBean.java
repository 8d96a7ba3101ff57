package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/zwb00029.
 */
public class GspHeZwb00029RequestBean {
}
