/*
 * Deletes one address for a member and tells the view whether the request succeeded or failed.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressDeleteView;

public class AddressDeletePresenter extends GAHttpPresenter<IAddressDeleteView> {

    public AddressDeletePresenter(IAddressDeleteView iAddressDeleteView) {
        super(iAddressDeleteView);
    }

    public void deleteAddress(String memberId,String postId){
        // Fixed request code 1; neither callback reads it because this is the only request sent.
        GspFsxApiHelper.getInstance().gspFsx04003( 1,this,memberId,postId);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onDeleteSuccess();
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onDeleteFailure();
    }
}
