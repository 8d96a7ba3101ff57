/*
 * Adds nothing to ServiceInfoResponseNewBean; it only gives a separate type name.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspYypthl10002ResponseBean extends ServiceInfoResponseNewBean {
}
