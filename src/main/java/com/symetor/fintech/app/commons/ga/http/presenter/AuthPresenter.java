/*
 * Offers two independent verification requests, a GspUc70010 call and a GspGld01032 call. Both
 * share one success path: whatever request returned, a successful reply ends in the view's
 * authSuccess with no data. Failures fall through to the inherited handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld01032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc70010RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthView;

/**
 * 认证Presenter
 */
public class AuthPresenter extends GAHttpPresenter<IAuthView> {

    public static final int AUTH = 10010;

    public AuthPresenter(IAuthView mView) {
        super(mView);
    }

    /**
     * 根据勾选SDK同步或者手动输入
     */
    public void authNoByGKSDK(GspUc70010RequestBean bean) {
        // The fixed code AUTH is used for this path.
        GspUcApiHelper.getInstance().gspUc70010(bean, AUTH, this);
    }

    public void authYanCao(int requestCode, GspGld01032RequestBean bean) {
        // Here the caller supplies the code, and note this helper takes the code and listener
        // before the bean. onHttpSuccess ignores the code, so the view cannot tell which of the
        // two requests finished.
        GspGldApiHelper.getInstance().gspgld01032(requestCode, this, bean);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.authSuccess();
    }

}
