/*
 * Login outcome callbacks: loginSuccess receives a GspUc10006ExtendResponseBean, and loginFail
 * receives a message string.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.GspUc10006ExtendResponseBean;

public interface ISDLoginView extends IGAHttpView {
    void loginSuccess(GspUc10006ExtendResponseBean bean);

    void loginFail(String msg);

}
