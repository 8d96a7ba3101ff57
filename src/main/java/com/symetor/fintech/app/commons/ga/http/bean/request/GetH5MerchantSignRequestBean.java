/*
 * Declares an empty request type with no fields or methods, so an instance carries no data of its
 * own.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GetH5MerchantSignRequestBean {
}
