package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * One work-order attachment.
 */
public class AccessoryEntityModel {
}
