/*
 * Loads a page of a member's addresses through GspFsxApiHelper and gives the typed response to the
 * view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAddressListView;

public class AddressListPresenter extends GAHttpPresenter<IAddressListView> {

    public AddressListPresenter(IAddressListView iAddressListView) {
        super(iAddressListView);
    }

    public void getAddressList(int tCurrTotalPage,String memberId){
        // tCurrTotalPage is passed to the helper unchanged, with fixed request code 1.
        GspFsxApiHelper.getInstance().gspFsx04004( 1,this,tCurrTotalPage,memberId);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Unchecked cast; a result of any other type throws ClassCastException.
        mView.onGetAddressListSuccess((GspFsx04004ResponseBean) result);
    }
}
