/*
 * Single success callback that receives the AppsMatterSightseerResponseBean for the personalised
 * query made without login.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterSightseerResponseBean;

public interface INewPersonaliseQueryUnLoginView extends IGAHttpView{
    void personaliseQueryUnLoginSuccess(AppsMatterSightseerResponseBean body);
}
