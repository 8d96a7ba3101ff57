/*
 * View callbacks for a matter query: the parsed GmlWeb10017 reply on success, the request code and
 * message on failure, plus a separate GmlWeb10021 reply.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10017ResponseBean;
import com.symetor.fintech.app.productions.sdga.bean.GmlWeb10021ResponseBean;

public interface IGmlWeb10017View extends IGAHttpView {

    void queryMatterSuccess(GmlWeb10017ResponseBean responseBean);

    void queryMatterFailure(int requestCode, String failMsg);

    void queryGmlWeb10021Success(GmlWeb10021ResponseBean responseBean);
}
