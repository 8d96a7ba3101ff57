package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx01033RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01033ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IContactUpdateView;

/**
 * Updates a frequent contact through gsp/fsx01033; the counterpart of ContactAddPresenter.
 */
public class ContactUpdatePresenter extends GAHttpPresenter<IContactUpdateView> implements IUris {

    /**
     * Fixed code. The callbacks do not look at it, so every reply goes to the update handlers.
     */
    private static final int REQUESTCODE = 1033;

    public ContactUpdatePresenter(IContactUpdateView view) {
        super(view);
    }

    public void contactUpdate(GspFsx01033RequestBean gspFsx01033RequestBean) {
        GspFsxApiHelper.getInstance().GspFsx01033(REQUESTCODE, this, gspFsx01033RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The base class handles the reply first, then the view is told.
        super.onHttpSuccess(requestCode, result);
        mView.contactUpdateSuccess((GspFsx01033ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.contactUpdateFailure();
    }
}
