/*
 * Declares an empty class with no fields or methods, so instances carry no data of their own.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsMemberRankNPRequestBean {
}
