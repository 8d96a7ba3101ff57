/*
 * Registers itself with the complaint view when one is given, so the view holds a reference back
 * to this presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.IWantComplaintView;

public class WantComplaintPresenter extends GAHttpPresenter<IWantComplaintView> {

    public WantComplaintPresenter(IWantComplaintView view) {
        super(view);
        // A null view is accepted, and registration is simply skipped.
        if(mView != null) {
            mView.setPresenter(this);
        }
    }

    public void submit(String title, String content, String phone) { }

    @Override
    public void onHttpSuccess(int requestCode, Object result) { }
}
