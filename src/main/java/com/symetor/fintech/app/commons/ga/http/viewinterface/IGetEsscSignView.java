/*
 * Reports the sign result as a GspMng19067ResponseBean on success, or an error message string on
 * failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19067ResponseBean;

public interface IGetEsscSignView extends IGAHttpView {
    void onGetEsscSignSuccess(GspMng19067ResponseBean entity);

    void onGetEsscSignFailure(String errorMessage);

}
