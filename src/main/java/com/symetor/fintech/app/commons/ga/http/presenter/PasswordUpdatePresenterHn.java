/*
 * Sends a password change through gspHnUc10021 with a GspUc10021HnRequestBean and reports success
 * to a PasswordUpdateView by calling passwordUpdateSuccess with null.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10021HnRequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordUpdateView;

public class PasswordUpdatePresenterHn extends GAHttpPresenter<PasswordUpdateView> implements IUris {

    private static final int REQUEST_CODE_PASSWORD_UPDATE = 1000;

    public PasswordUpdatePresenterHn(PasswordUpdateView view){
        super(view);
    }

    public void passwordUpdate(GspUc10021HnRequestBean gspUc10021HnRequestBean) {
        // The bean comes first, then the request code and the callback, which is the order
        // gspHnUc10021 takes.
        GspUcApiHelper.getInstance().gspHnUc10021(gspUc10021HnRequestBean, REQUEST_CODE_PASSWORD_UPDATE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        switch (requestCode){
            case REQUEST_CODE_PASSWORD_UPDATE:
                // Uses the same null-argument success call as the other PasswordUpdateView
                // presenters, so the view handles all of them alike.
                mView.passwordUpdateSuccess(null);
                break;
        }
    }
}
