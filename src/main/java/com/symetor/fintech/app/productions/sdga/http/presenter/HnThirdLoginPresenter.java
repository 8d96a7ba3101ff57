/*
 * Drives third-party login and binding. Each public method builds or takes a request bean and
 * calls one GspUcApiHelper endpoint, using the endpoint number (60001, 11002, 11001, 10101, 60031
 * or 60027) as the request code. Every success reaches the view through onThirdLoginSuccess with
 * that code. Failures are routed specially for an already-registered reply and for codes 81001 and
 * 10101.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101BindRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.productions.sdga.bean.GspUc60027RequestBean;
import com.symetor.fintech.app.productions.sdga.bean.HnGspUc60001RequestBean;
import com.symetor.fintech.app.productions.sdga.ui.user.network.GspUcApiHelper;

public class HnThirdLoginPresenter extends GAHttpPresenter<IHnThirdLoginView> {
    public HnThirdLoginPresenter(IHnThirdLoginView view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        // Always false: none of this presenter's requests is flagged as needing a logged-in user.
        return false;
    }

    public void login(String unionId, String wxInfo) {
        HnGspUc60001RequestBean bean = new HnGspUc60001RequestBean(unionId, wxInfo);
        GspUcApiHelper.getInstance().gspUc60001(bean, 60001, this);
    }

    public void loginByThird(GspUc11002RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc11002(bean, 11002, this);
    }

    public void bindAndRegisterThird(GspUc11001RequestBean bean) {
        GspUcApiHelper.getInstance().gspUc11001(bean, 11001, this);
    }

    public void bind(GspUc10101BindRequestBean bean) {
        GspUcApiHelper.getInstance().gspUc10101(bean, 10101, this);
    }

    /**
     * 用户是否绑定第三方
     *
     * @param phone
     */
    public void thirdLoginBound(String phone) {
        // The binding check reuses the 11002 request bean with only the mobile number set, but
        // sends it to endpoint 60031.
        GspUc11002RequestBean bean = new GspUc11002RequestBean();
        bean.setUserMobile(phone);
        GspUcApiHelper.getInstance().gspUc60031(bean, 60031, this);
    }

    /**
     * 解绑
     */
    public void unBindWxOrAli(String acctType, String unBindType) {
        GspUc60027RequestBean bean = new GspUc60027RequestBean(acctType, unBindType);
        GspUcApiHelper.getInstance().gspUc60027(bean, 60027, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Unlike onHttpFailure, this path checks that the view is not null before calling it.
        if (mView != null) {
            mView.onThirdLoginSuccess(requestCode, result);
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // An already-registered reply skips the base failure handling and goes only to
        // onAlreadyRegistered.
        if ("REGISTEDCODE_REGISTERED".equals(type)) {
            mView.onAlreadyRegistered();
        } else {
            super.onHttpFailure(requestCode, type);
            // A failure with code 81001 is still passed to onThirdLoginSuccess, with the failure
            // type as the result.
            if (requestCode == 81001) {
                mView.onThirdLoginSuccess(81001, type);
            }

            // A failed bind is reported through onThirdLoginSuccess with code -1, which the view
            // can tell apart from a real 10101 success.
            if (requestCode == 10101) {
                mView.onThirdLoginSuccess(-1, type);
            }
        }
    }

}
