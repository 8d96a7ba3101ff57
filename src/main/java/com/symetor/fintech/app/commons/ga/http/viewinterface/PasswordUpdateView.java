/*
 * Password update callback: on success the view receives a GspUc01005ResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc01005ResponseBean;

public interface PasswordUpdateView extends IGAHttpView {
    void passwordUpdateSuccess(GspUc01005ResponseBean responseBean);
}
