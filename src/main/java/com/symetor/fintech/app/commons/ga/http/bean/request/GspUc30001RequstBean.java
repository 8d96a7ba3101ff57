/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc30001RequstBean {
}
