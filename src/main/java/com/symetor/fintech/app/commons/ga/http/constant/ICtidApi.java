/*
 * Holds the relative route path for the NCCB common transaction endpoint.
 */
package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 与commonApi没有直接的关系
 * 新老架构过渡的产物,所有NCCB都走这条通路
 */
@Deprecated
public interface ICtidApi {
    String NCCB_CCBCommonTXRoute = "NCCB/CCBCommonTXRoute";
}
