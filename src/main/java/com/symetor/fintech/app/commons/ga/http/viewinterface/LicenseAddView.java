/*
 * License add screen callbacks: after setPresenter wires in LicenseAddPresenter, the view receives
 * the license type list and then a no-argument notice once a license has been added.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.ElmsApiGetDLicenseTypeResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.LicenseAddPresenter;

import java.util.List;

public interface LicenseAddView extends IGAHttpView {
    void setPresenter(LicenseAddPresenter presenter);

    /**
     * 加载证照类型列表成功
     *
     * @param licenseTypes
     */
    void loadLicenseTypeSuccess(List<ElmsApiGetDLicenseTypeResponseBean> licenseTypes);

    /**
     * 新增证照成功
     */
    void addLicenseSucceed();
}
