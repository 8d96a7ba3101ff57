/*
 * Sends a service item to the open-bank flow with the fixed product code "2". It fits when the
 * item's short matter name equals a fixed Chinese name or its inline-apply code is "05". It passes
 * the current user's account id, name, ID card number and phone, a router-supplied token, and the
 * shared hdnMap.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.utils.BankUtils;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.util.HashMap;

public class LoadHDNServicePresenter extends LoadServicePresenter {

    /**
     * This map is public, static and mutable. Every instance passes this same map to toOpenBank,
     * so entries put in by any other code are sent on each call.
     */
    public static HashMap<String , String> hdnMap = new HashMap<>();

    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return "惠懂你".equals(serviceInfoResponseBean.getShort_matter_name()) || "05".equals(serviceInfoResponseBean.getInlineApply());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService跳转惠懂你办事项"));
        BankUtils.getInstance().toOpenBank(baseActivity,"2",
                MemoryData.getInstance().getUserInfo().getLoginAccountId(),
                MemoryData.getInstance().getUserInfo().getName(),
                MemoryData.getInstance().getUserInfo().getIdcard(),
                (String) CCBRouter.getInstance().build("/GASPD/getToken").value(),
                MemoryData.getInstance().getUserInfo().getPhone(),hdnMap);
    }
}
