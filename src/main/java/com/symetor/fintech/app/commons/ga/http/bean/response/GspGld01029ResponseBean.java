/*
 * Declares no fields or methods, so an instance holds no data of its own.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspGld01029ResponseBean {
}
