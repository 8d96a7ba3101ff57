/*
 * Blocks personal-only service items for corporate accounts. It fits when the stored account type
 * is "20" and the item's service object is "0". handle only shows an information dialog saying a
 * legal person cannot handle a personal item, and nothing is opened.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.YesDialog;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;

public class LoadCompanyCheckPresenter extends LoadServicePresenter {
    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return "20".equals(MemoryData.getInstance().getUserInfo().getAcctType()) && "0".equals(serviceInfoResponseBean.getServiceObj());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        new YesDialog(baseActivity, "温馨提示", "个人类事项，法人无法办理").show();
    }
}
