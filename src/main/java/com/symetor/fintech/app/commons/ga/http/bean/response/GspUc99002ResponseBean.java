/*
 * Empty response type: declares no fields, so instances carry no data.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;


public class GspUc99002ResponseBean {
}
