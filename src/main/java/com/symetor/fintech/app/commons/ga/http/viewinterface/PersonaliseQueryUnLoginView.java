/*
 * Personalised query callback for the logged-out case, delivering an AppsMatterVistorResponseBean
 * on success; unlike PersonaliseQueryView it has no fail method.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;

public interface PersonaliseQueryUnLoginView extends IGAHttpView {
    void personaliseQueryUnLoginSuccess(AppsMatterVistorResponseBean responseBean);
}
