/*
 * Sends an account cancellation request 99002 through GspUcApiHelper, taking either the general or
 * the HB request bean, and reports success to the IUserQuitView. Both entry points use the same
 * request code and the same success path.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.HBGspUC99002RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQuitView;

/**
 * 用户注销的presenter
 */
public class UserQuitPresenter extends GAHttpPresenter<IUserQuitView> {
    /**
     * 用户注销的code
     */
    public static final int USER_QUIT = 10086;

    public UserQuitPresenter(IUserQuitView view) {
        super(view);
    }

    /**
     * 用户注销
     */
    public void userQuit(GspUC99002RequestBean bean){
        GspUcApiHelper.getInstance().gspUc99002(bean,USER_QUIT,this);
    }

    /**
     * HB用户注销
     */
    public void userQuitHb(HBGspUC99002RequestBean bean){
        // This call also uses USER_QUIT, so the view cannot tell which variant succeeded.
        GspUcApiHelper.getInstance().gspUc99002(bean,USER_QUIT,this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is ignored; only the fact of success is reported.
        mView.onUserQuitSuccess();
    }
}
