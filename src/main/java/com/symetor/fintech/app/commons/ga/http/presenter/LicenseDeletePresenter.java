/*
 * Registers itself with a licence-delete view. It sends no requests and ignores any success reply.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseDeleteView;

public class LicenseDeletePresenter extends GAHttpPresenter<LicenseDeleteView> {

    public LicenseDeletePresenter(LicenseDeleteView iView) {
        super(iView);

        if (mView != null) {
            mView.setPresenter(this);
        }
    }


    @Override
    public void onHttpSuccess(int requestCode, Object string) {


    }
}
