/*
 * Declares no members of its own; everything it holds and exposes comes from
 * AppsLoginNpResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspUc11001ResponseBean extends AppsLoginNpResponseBean {
}
