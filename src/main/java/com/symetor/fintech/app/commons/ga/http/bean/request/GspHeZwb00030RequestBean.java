package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * Request body of esp/elms0030.
 */
public class GspHeZwb00030RequestBean {
}
