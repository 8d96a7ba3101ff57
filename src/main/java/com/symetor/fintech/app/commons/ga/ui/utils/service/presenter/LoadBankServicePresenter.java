/*
 * Sends a service item to the open-bank flow through BankUtils.toOpenBank, passing the current
 * user's account id, name, ID card number and phone plus a router-supplied token. The item fits
 * when its business id is a key of the map given to the constructor, or when its inline-apply code
 * is "05".
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.utils.BankUtils;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.Map;

public class LoadBankServicePresenter extends LoadServicePresenter {

    /**
     * Maps business ids to the product code passed to toOpenBank. The reference is stored as
     * given, so later changes the caller makes to the map are seen here.
     */
    private Map<String, String> mapOfBankService;

    public LoadBankServicePresenter(Map<String, String> map) {
        this.mapOfBankService = map;
    }

    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return mapOfBankService.containsKey(serviceInfoResponseBean.getBusinessId()) ||
                "05".equals(serviceInfoResponseBean.getInlineApply());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService跳转开放银行类办事项【%s】", serviceInfoResponseBean!=null? serviceInfoResponseBean.generateAffairUrl() : null));
        // Code "05" forces product code "2" even when the business id is also in the map.
        // Otherwise the map's value for the business id is used.
        BankUtils.getInstance().toOpenBank(baseActivity,"05".equals(serviceInfoResponseBean.getInlineApply())?"2":mapOfBankService.get(serviceInfoResponseBean.getBusinessId()),
                MemoryData.getInstance().getUserInfo().getLoginAccountId(),
                MemoryData.getInstance().getUserInfo().getName(),
                MemoryData.getInstance().getUserInfo().getIdcard(),
                (String) CCBRouter.getInstance().build("/GASPD/getToken").value(),
                MemoryData.getInstance().getUserInfo().getPhone());
    }
}
