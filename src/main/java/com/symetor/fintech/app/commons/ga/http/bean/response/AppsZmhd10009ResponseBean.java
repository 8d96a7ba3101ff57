/*
 * Adds no members, so it carries exactly its parent's pagination and row list.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class AppsZmhd10009ResponseBean extends AppsZmhd10002ResponseBean {

}
