/*
 * Empty response type; it declares no fields and carries no data.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;


public class GspUc99007ResponseBean {
}
