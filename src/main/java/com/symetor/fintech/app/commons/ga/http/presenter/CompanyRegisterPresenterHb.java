/*
 * Drives company registration with three GspUcApiHelper calls: gspUc10017 registers under code 0,
 * gspUc03000 runs the system check under code 1, and gspUc03001 confirms manually under code 2.
 * Both callbacks run the base handler first and then switch on that code. Nothing here enforces
 * the order in which the calls are made.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc03000RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc03001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10017RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyRegisterViewHb;

public class CompanyRegisterPresenterHb extends GAHttpPresenter<ICompanyRegisterViewHb> {

    public CompanyRegisterPresenterHb(ICompanyRegisterViewHb mView) {
        super(mView);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    public void companyRegister(GspUc10017RequestBean requestBodyBean) {
        GspUcApiHelper.getInstance().gspUc10017(requestBodyBean, 0, this);
    }

    //注册前的系统检查接口
    public void companyRegisterSystemCheck(GspUc03000RequestBean requestBodyBean) {
        GspUcApiHelper.getInstance().gspUc03000(requestBodyBean, 1, this);
    }

    //手动确认注册接口
    public void ManualCompanyRegister(GspUc03001RequestBean requestBodyBean) {
        // Its success is reported through the same view callback as the code 1 check.
        GspUcApiHelper.getInstance().gspUc03001(requestBodyBean, 2, this);
    }
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Codes 1 and 2 both end in onCompanyReisterCheckSuccess, so this callback alone does not
        // tell a passed check from a manual confirmation.
        switch (requestCode) {
            case 0:
                mView.onCompanyRegisterSuccess();
                break;
            case 1:
                mView.onCompanyReisterCheckSuccess();
                break;
            case 2:
                mView.onCompanyReisterCheckSuccess();
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String msg) {
        super.onHttpFailure(requestCode, msg);
        // Only codes 0 and 1 reach the view, and only code 0 forwards msg. A failed code 2
        // confirmation, or any other code, is handled by the base presenter alone.
        switch (requestCode) {
            case 0:
                mView.onCompanyRegisterFail(msg);
                break;
            case 1:
                mView.onCompanyReisterCheckFail();
                break;
        }
    }
}
