/*
 * Login result callbacks: success carries the response bean, and failure carries an error message
 * string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc20006ResponseBean;

public interface ILoginViewCompanyHS extends IGAHttpView {

    void loginSuccess(GspUc20006ResponseBean userInfoResponseBean);

    void loginFail(String errorInfo);
}
