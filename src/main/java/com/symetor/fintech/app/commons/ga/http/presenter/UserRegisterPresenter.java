/*
 * Registers a user through either request 10001 or the newer 10041 and passes the
 * AppsLoginNpResponseBean result to the IUserRegister view. needLogin returns false for this
 * presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10041RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserRegister;

/**
 * 用户注册的presenter
 */
public class UserRegisterPresenter extends GAHttpPresenter<IUserRegister> {
    /**
     * 用户注册的code
     */
    public static final int USER_REGISTER  = 10010;
    public UserRegisterPresenter(IUserRegister view) {
        super(view);
    }

    @Override
    protected boolean needLogin() {
        return false;
    }

    /**
     * 用户注册
     * @param bean
     */
    public void userRegister(GspUc10001RequestBean bean){
        // The helper takes the request code and callback before the bean in this call.
        GspUcApiHelper.getInstance().gspUc10001(USER_REGISTER,this, bean);
    }

    /**
     * 用户注册 新接口
     * @param bean
     */
    public void userRegisterNew(GspUc10041RequestBean bean){
        // This call shares USER_REGISTER with the older one, so both responses take the same
        // success path.
        GspUcApiHelper.getInstance().gspUc10041(USER_REGISTER,this, bean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Responses to either request are cast to AppsLoginNpResponseBean; failures are left to
        // the base class.
        mView.onUserRegisterSuccess((AppsLoginNpResponseBean) result);
    }
}
