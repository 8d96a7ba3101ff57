/*
 * Empty response type with no fields, getters or setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspZmhd10013ResponseBean {
}
