/*
 * Sends an unbind request built from an unbind type code and a login password, and tells the view
 * when it succeeds. The presenter registers itself with the view while it is being constructed.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10102RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAccountUnbindView;

public class AccountUnbindPresenter extends GAHttpPresenter<IAccountUnbindView> {

    public AccountUnbindPresenter(IAccountUnbindView iAccountUnbindView) {
        super(iAccountUnbindView);
        // The null check lets the presenter be built without a view.
        if(mView!=null){
            mView.setPresenter(this);
        }
    }

    public void unBind(String unbindTypeCode,String loginPassword){
        GspUc10102RequestBean gspUc10102RequestBean=new GspUc10102RequestBean(unbindTypeCode,loginPassword);
        GspUcApiHelper.getInstance().gspUc10102(gspUc10102RequestBean,0,this);
    }

    /**
     * super.onHttpSuccess is not called here, so base-class success handling is skipped for this
     * presenter.
     */
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        mView.unbindSuccess();
    }
}
