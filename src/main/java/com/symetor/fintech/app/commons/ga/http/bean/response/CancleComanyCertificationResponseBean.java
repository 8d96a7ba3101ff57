/*
 * Declares an empty response type, so its instances carry no data.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class CancleComanyCertificationResponseBean {

}
