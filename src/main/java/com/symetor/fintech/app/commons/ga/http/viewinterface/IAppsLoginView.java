/*
 * Login result callbacks: success carries an AppsLoginNpResponseBean, failure carries an error
 * message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;

public interface IAppsLoginView extends IGAHttpView {
    void loginHttpSeccess(AppsLoginNpResponseBean result);


    void loginHttpFailure(String errMsg);
}
