/*
 * Fetches the user's licences and marks a licence invalid through ElmsApiHelper, using a fixed
 * code for each call. onHttpSuccess passes the list payload to the view unchanged and only signals
 * completion for the delete.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.ElmsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseListView;

public class LicenseListPresenter extends GAHttpPresenter<LicenseListView> {

    private static final int LICENSES_LIST_CODE= 1000;
    private static final int LICENSE_DELETE_CODE= 1001;

    public LicenseListPresenter(LicenseListView iView) {
        super(iView);

        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void getLicenseList() {
        ElmsApiHelper.getInstance().elmsApiGetLicenseInfo(LICENSES_LIST_CODE, this);
    }

    /**
     * Deletion is done by the invalidate call, keyed by ID card number, licence number, template
     * id and version.
     */
    public void licenseDelete(String idCard, String license_number, String template_id, String version) {
        ElmsApiHelper.getInstance().elmsApiSetLicenseInvalid(idCard, license_number, template_id, version, LICENSE_DELETE_CODE, this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object string) {
        switch (requestCode) {
            case LICENSES_LIST_CODE :
                // The list payload is handed on in whatever form the helper delivered it.
                mView.setLicenseListData(string);
                break;
            // Any code other than these two is ignored.
            case LICENSE_DELETE_CODE :
                mView.deleteLicensesSuccess();
                break;
        }

    }
}
