/*
 * View callbacks for challenge lists; the success callback carries the request code chosen by the
 * caller, so one view can separate several loads.
 */
package com.symetor.fintech.app.productions.sdga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.http.bean.response.ChallengeListBean;

public interface IChallengeListView extends IGAHttpView {
    void getChallengeListSuccess(ChallengeListBean bean, int requestCode);
    void getChallengeListFail(String msg);
}
