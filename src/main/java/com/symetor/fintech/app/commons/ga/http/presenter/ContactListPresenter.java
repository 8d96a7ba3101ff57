/*
 * Fetches the contact list through GspFsx01031 and reports either the typed response or a bare
 * failure to the view. Unlike the add and delete presenters, a successful reply is first matched
 * against the request code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01031RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01031ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactListView;

public class ContactListPresenter extends GAHttpPresenter<IContactListView> implements IUris {

    /**
     * 1031 is the only code this presenter sends and the only one the success switch accepts.
     */
    private static final int REQUESTCODE = 1031;

    public ContactListPresenter(IContactListView view) {
        super(view);
    }

    public void contactList(GspFsx01031RequestBean gspFsx01031RequestBean) {
        GspFsxApiHelper.getInstance().GspFsx01031(REQUESTCODE, this, gspFsx01031RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Only code 1031 reaches the view; any other code falls through the switch, so the cast
        // runs only on replies tagged as contactList requests.
        switch (requestCode) {
            case REQUESTCODE:
                mView.contactListSuccess((GspFsx01031ResponseBean) result);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // Failure is reported to the view for every code, and the type string is not passed on.
        mView.contactListFailure();
    }
}
