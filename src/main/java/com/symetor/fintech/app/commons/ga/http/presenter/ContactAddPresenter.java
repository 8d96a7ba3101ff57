/*
 * Adds a contact through GspFsx01032 and hands the typed response to the view on success; failures
 * go to the inherited handler, which this class does not override.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01032ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactAddView;

public class ContactAddPresenter extends GAHttpPresenter<IContactAddView> implements IUris {

    /**
     * 1032 is the only code this presenter sends, and it matches the endpoint number.
     */
    private static final int REQUESTCODE = 1032;

    public ContactAddPresenter(IContactAddView view) {
        super(view);
    }

    public void contactAdd(GspFsx01032RequestBean gspFsx01032RequestBean) {
        GspFsxApiHelper.getInstance().GspFsx01032(REQUESTCODE, this, gspFsx01032RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast without a type check, so any successful reply here must be a
        // GspFsx01032ResponseBean or a ClassCastException is thrown.
        mView.contactAddSuccess((GspFsx01032ResponseBean) result);
    }

}
