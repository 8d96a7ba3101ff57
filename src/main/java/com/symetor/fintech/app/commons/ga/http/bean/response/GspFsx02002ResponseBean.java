/*
 * Declares no fields, so any reply parsed into it keeps no data.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx02002ResponseBean {

}
