/*
 * Personalised query callbacks: success delivers an AppsMatterVistorResponseBean, the type the
 * logged-out variant uses, and fail takes no arguments.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;

public interface PersonaliseQueryView extends IGAHttpView {
    void personaliseQuerySuccess(AppsMatterVistorResponseBean responseBean);
    void fail();
}
