/*
 * Deletes a contact through GspFsx01034 and passes the typed response to the view on success;
 * failures are handled only by the inherited handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01034RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01034ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactDeleteView;

public class ContactDeletePresenter extends GAHttpPresenter<IContactDeleteView> implements IUris {

    /**
     * 1034 is the only code this presenter sends, and it matches the endpoint number.
     */
    private static final int REQUESTCODE = 1034;

    public ContactDeletePresenter(IContactDeleteView view) {
        super(view);
    }

    public void contactDelete(GspFsx01034RequestBean gspFsx01034RequestBean) {
        GspFsxApiHelper.getInstance().GspFsx01034(REQUESTCODE, this, gspFsx01034RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The cast is unchecked, so a successful reply of any type other than
        // GspFsx01034ResponseBean throws ClassCastException before the view is called.
        mView.contactDeleteSuccess((GspFsx01034ResponseBean) result);
    }

}
