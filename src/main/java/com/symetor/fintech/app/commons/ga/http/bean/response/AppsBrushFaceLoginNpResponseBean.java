/*
 * Adds nothing to AppsLoginNpResponseBean, so it carries exactly the same fields.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class AppsBrushFaceLoginNpResponseBean extends AppsLoginNpResponseBean {

}
