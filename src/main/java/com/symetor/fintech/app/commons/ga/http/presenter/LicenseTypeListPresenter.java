/*
 * Fetches licence types and hands the raw payload to the view without checking the request code or
 * converting the payload.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.ElmsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseTypeListView;

public class LicenseTypeListPresenter extends GAHttpPresenter<LicenseTypeListView> {

    public LicenseTypeListPresenter(LicenseTypeListView iView) {
        super(iView);
    }

    public void getLicenseTypeList() {
        // Request code 0 is sent, and onHttpSuccess never looks at it.
        ElmsApiHelper.getInstance().elmsApiGetDLicenseType(0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object string) {
        mView.setLicenseTypeList(string);
    }
}
