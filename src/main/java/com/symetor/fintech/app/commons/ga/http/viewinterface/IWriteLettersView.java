/*
 * Write-letters callback: on success the view receives a GspZmhd10035ResponseBean together with
 * valueIndex, an int passed back beside the bean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10035ResponseBean;

public interface IWriteLettersView extends IGAHttpView {

    void onWriteLettersSuccess( GspZmhd10035ResponseBean responseBean, int valueIndex );
}
