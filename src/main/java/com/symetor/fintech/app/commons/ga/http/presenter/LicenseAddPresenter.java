/*
 * Loads the available licence types and saves a new licence with its files through ElmsApiHelper.
 * Each call carries its own fixed request code. onHttpSuccess uses that code either to convert the
 * type list into beans or just to report that the save went through.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiGetDLicenseTypeResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.ElmsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseAddView;

import java.io.File;
import java.util.List;

public class LicenseAddPresenter extends GAHttpPresenter<LicenseAddView> {

    /**
     * These codes route each reply in onHttpSuccess.
     */
    private static final int LICENSE_TYPE_CODE = 1001;
    private static final int LICENSE_ADD_CODE = 1002;

    public LicenseAddPresenter(LicenseAddView iView) {
        super(iView);

        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    public void loadLicenseType() {
        ElmsApiHelper.getInstance().elmsApiGetDLicenseType(LICENSE_TYPE_CODE, this);
    }

    /**
     * The licence number, template id, version and files are passed to the save call unchanged.
     */
    public void licenseAdd(String licenseNo, String template_id, String version, List<File> files) {
        ElmsApiHelper.getInstance().elmsApiSaveDtypeLicenseData(licenseNo, template_id, version, files, LICENSE_ADD_CODE, this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object string) {
        switch (requestCode) {
            case LICENSE_TYPE_CODE :
                // Only a fastjson JSONArray payload is converted. Any other payload under this
                // code is dropped without a view call.
                if (string instanceof JSONArray) {
                    JSONArray res =(JSONArray) string;
                    // The array is serialized back to text and parsed again, so each element
                    // becomes an ElmsApiGetDLicenseTypeResponseBean.
                    List<ElmsApiGetDLicenseTypeResponseBean> responseBeans =
                            JSON.parseArray(res.toJSONString(), ElmsApiGetDLicenseTypeResponseBean.class);
                    mView.loadLicenseTypeSuccess(responseBeans);
                }
                break;
            case LICENSE_ADD_CODE :
                // The save reply's content is not read; arriving under this code is enough to
                // report success.
                mView.addLicenseSucceed();
                break;
        }


    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Failure handling is left entirely to the base class.
        super.onHttpFailure(requestCode, type);
    }
}
