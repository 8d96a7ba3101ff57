/*
 * Logs in with a WeChat union id through the GspUc60001 request. It passes the id as both of the
 * bean's first two arguments, along with the fixed client tag app. Only a GspUc60001ResponseBean
 * result reaches the view. Any other result, and every failure, produces no view callback from
 * this class.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IWXLoginView;

public class XaLoginPresenter extends GAHttpPresenter<IWXLoginView> {

    /**
     * The only request this presenter sends, so the success callback does not need to check the
     * code.
     */
    private static final int WX_LOGIN_REQUEST_CODE = 1000;

    public XaLoginPresenter(IWXLoginView view) {
        super(view);
    }

    public void wxLogin(String unionId){
        GspUc60001RequestBean requestBean = new GspUc60001RequestBean(unionId,unionId,"app");
        GspUcApiHelper.getInstance().gspUc60001(requestBean,WX_LOGIN_REQUEST_CODE,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        if (result instanceof GspUc60001ResponseBean) {
            GspUc60001ResponseBean bean = (GspUc60001ResponseBean) result;
            mView.wxLoginSuccess(bean);
        }
    }

}
