/*
 * Delivers the ElmsApiApp0001ResponseBean result to the view; no failure method is declared here.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiApp0001ResponseBean;

/**
 * elms_api_app0001_query
 */
public interface LicenseQueryView extends IGAHttpView {

    void getApp0001Data(ElmsApiApp0001ResponseBean responseBean);

}
