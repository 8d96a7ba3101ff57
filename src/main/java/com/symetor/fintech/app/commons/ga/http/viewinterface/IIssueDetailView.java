/*
 * Issue detail view with separate success callbacks for the text detail and its images, each typed
 * with its own GspGld13001 bean variant.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean1;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean3;

public interface IIssueDetailView extends IGAHttpView {

    void onDetailSuccess(GspGld13001ResponseBean1 responseBean);

    /**
     * Only the main detail request has a failure callback; the image callback has none.
     */
    void onDetailFail(String error);

    void onDetailImgSuccess(GspGld13001ResponseBean3 responseBean2);


}
