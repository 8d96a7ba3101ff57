/*
 * Requests App0001 data from ElmsApiHelper and passes it to the view as an
 * ElmsApiApp0001ResponseBean. The payload is serialized to JSON and parsed back, so a map, a JSON
 * object or a bean all end up as the same bean type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.ElmsApiApp0001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiApp0001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.ElmsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.LicenseQueryView;

public class LicenseQueryPresenter extends GAHttpPresenter<LicenseQueryView>{

    private static final int APP_0001 = 0x0001;

    public LicenseQueryPresenter(LicenseQueryView iView) {
        super(iView);
    }

    private void licenseQuery(String license_number, String OID) {
        ElmsApiHelper.getInstance().elmsApiLicenseViewPath(license_number, OID, 0, this);

    }

    public void getElmsApp0001(ElmsApiApp0001RequestBean requestBean) {
        ElmsApiHelper.getInstance().getApp0001(requestBean, APP_0001, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object string) {
        // This conversion runs for every reply before the code is checked. Only APP_0001 reaches
        // the view.
        String s = JSON.toJSONString(string);
        ElmsApiApp0001ResponseBean app0001ResponseBean = JSON.parseObject(s, ElmsApiApp0001ResponseBean.class);
        switch (requestCode) {
            case APP_0001 :
                mView.getApp0001Data(app0001ResponseBean);
                break;
        }
    }

}
