/*
 * Queries legal member authentication status through P5ApiHelper with the fixed code 10086, then
 * passes the typed reply or the failure message to the check view.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.productions.sdga.http.bean.request.LegalMemberAuthRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.LegalMemberAuthResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.ILegalMemberCheckView;

public class SDLegalMemberAuthPresenter extends SDGAHttpPresenter<ILegalMemberCheckView> {

    public SDLegalMemberAuthPresenter(ILegalMemberCheckView mView) {
        super(mView);
    }

    public void getLegalMemberStatus(LegalMemberAuthRequestBean requestBean) {
        P5ApiHelper.getInstance().getLegalMemberStatus(requestBean, 10086, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Every success, whatever its request code, is cast to LegalMemberAuthResponseBean.
        mView.onCheckSuccess((LegalMemberAuthResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String failMsg) {
        // The base handler first shows the toast and may clear user data and open login;
        // onCheckFail runs only after that.
        super.onHttpFailure(requestCode, failMsg);
        mView.onCheckFail(failMsg);
    }
}
