package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of gsp/he/zwb00030.
 */
public class GspHeBeiZwb00030RequestBean {
}
