/*
 * Sends a four-element login request through gspUc00014 with code 9 and passes the success String
 * or the failure type to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00014RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserFourElementsLoginView;

public class UserFourElementsLoginPresenter extends GAHttpPresenter<IUserFourElementsLoginView> {

    public UserFourElementsLoginPresenter(IUserFourElementsLoginView view) {
        super(view);
    }

    /**
     * This answers false to the base class's needLogin hook for this presenter's requests.
     */
    @Override
    protected boolean needLogin() {
        return false;
    }

    public void login( GspUc00014RequestBean bean ) {
        GspUcApiHelper.getInstance().gspUc00014( 9, this, bean );
    }

    @Override
    public void onHttpSuccess( int requestCode , Object result ) {
        // The base success handling is skipped, and a result that is not a String makes the cast
        // throw.
        mView.onUserFourElementsLoginSuccess( ( String ) result );
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The failure type goes straight to the view, and the base class's failure handling is not
        // called.
        mView.onUserFourElementsLoginFailure(type);
    }


}
