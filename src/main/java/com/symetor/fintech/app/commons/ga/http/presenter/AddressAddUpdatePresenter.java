/*
 * Adds or updates an address through GspFsxApiHelper. Each operation carries its own request code,
 * and the success and failure callbacks read that code to decide which view method to call.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx04002RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressAddUpdateView;

public class AddressAddUpdatePresenter extends GAHttpPresenter<IAddressAddUpdateView> {

    /**
     * The two codes 1000 and 1001 are what let the shared callbacks tell an add from an update.
     */
    private static final int REQUEST_CODE_ADD_ADDRESS = 1000;
    private static final int REQUEST_CODE_UPDATE_ADDRESS = 1001;

    public AddressAddUpdatePresenter(IAddressAddUpdateView iAddressAddUpdateView) {
        super(iAddressAddUpdateView);
    }

    public void addAddress(GspFsx04001RequestBean gspFsx04001RequestBean){
        GspFsxApiHelper.getInstance().gspFsx04001(REQUEST_CODE_ADD_ADDRESS,this,gspFsx04001RequestBean);
    }

    public void updateAddress(GspFsx04002RequestBean gspFsx04002RequestBean){
        GspFsxApiHelper.getInstance().gspFsx04002(REQUEST_CODE_UPDATE_ADDRESS,this,gspFsx04002RequestBean);
    }



    /**
     * Any code other than 1000 counts as an update, so 1000 calls onAddSuccess and 1001 calls
     * onUpdateSuccess.
     */
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        if(requestCode==REQUEST_CODE_ADD_ADDRESS){
            mView.onAddSuccess();
        }else {
            mView.onUpdateSuccess();
        }

    }

    /**
     * Here the check is reversed: only 1001 counts as an update, and every other code, including
     * 1000, calls onAddFailure.
     */
    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        if(requestCode==REQUEST_CODE_UPDATE_ADDRESS){
            mView.onUpdateFailure();
        }else {
            mView.onAddFailure();
        }
    }
}
