/*
 * Sends a gspUc11002 login request with code 0 and passes the typed response to the view after
 * base handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ITripartiteLoginView;

public class TripartiteLoginPresenter extends GAHttpPresenter<ITripartiteLoginView> {

    public TripartiteLoginPresenter(ITripartiteLoginView view) {
        super(view);
    }

    /**
     * This answers false to the base class's needLogin hook for this presenter's requests.
     */
    @Override
    protected boolean needLogin() {
        return false;
    }

    /**
     * 第三方用户登录
     */
    public void tripartiteLogin(GspUc11002RequestBean requestBodyBean) {
        GspUcApiHelper.getInstance().gspUc11002(requestBodyBean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result must be a GspUc11002ResponseBean or the cast throws.
        mView.tripartiteLoginSuccess((GspUc11002ResponseBean) result);
    }
}
