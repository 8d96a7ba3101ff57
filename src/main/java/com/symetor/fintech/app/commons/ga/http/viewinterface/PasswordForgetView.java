/*
 * Forgotten-password callback: on success the view receives an AppsLoginNpResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;

public interface PasswordForgetView extends IGAHttpView {
    void passwordForgetSuccess(AppsLoginNpResponseBean responseBean);
}
