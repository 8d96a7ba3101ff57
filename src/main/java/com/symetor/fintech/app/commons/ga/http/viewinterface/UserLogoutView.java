/*
 * Logout callback: on success the view receives an AppsMemberRankNPResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMemberRankNPResponseBean;

public interface UserLogoutView extends IGAHttpView {
    void userlogoutSuccess( AppsMemberRankNPResponseBean responseBean);
}
