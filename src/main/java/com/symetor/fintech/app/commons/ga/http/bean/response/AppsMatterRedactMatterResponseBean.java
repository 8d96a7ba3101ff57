/*
 * Declares an empty response type with no fields or methods.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

public class AppsMatterRedactMatterResponseBean{
}
