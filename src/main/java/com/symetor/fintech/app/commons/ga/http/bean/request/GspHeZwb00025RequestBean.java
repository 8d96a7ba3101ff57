package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/zwb00025.
 */
public class GspHeZwb00025RequestBean {
}
