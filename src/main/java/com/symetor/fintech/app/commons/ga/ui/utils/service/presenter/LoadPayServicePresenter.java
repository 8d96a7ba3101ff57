/*
 * Handles pay-type services: a record fits when its business id is a key of the injected map of
 * pay sign requests. The handler stamps the logged-in account id on the mapped request and asks
 * PayUrlQueryPresenter for a pay URL. In the success callback it parses the JSON reply into a
 * ZRZF_Bean and opens PayWebViewActivity with the bean's non-empty fields as extras.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsPaySignaRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.PayUrlQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPayUrlQueryView;
import com.symetor.fintech.app.commons.ga.ui.bean.ZRZF_Bean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.pay.PayWebViewActivity;

import java.util.Map;

/**
 * 缴费类办事项
 */
public class LoadPayServicePresenter extends LoadServicePresenter {

    /**
     * Keyed by business id, and each value is the sign request sent for that service.
     */
    private Map<String, AppsPaySignaRequestBean> mapOfPayService;

    public LoadPayServicePresenter(Map<String, AppsPaySignaRequestBean> mapOfPayService) {
        this.mapOfPayService = mapOfPayService;
    }

    @Override
    public boolean isFit(ServiceInfoResponseBean bean) {
        return mapOfPayService.containsKey(bean.getBusinessId());
    }

    @Override
    public void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity) {

        LogUtils.i(String.format("LoadService跳转政融支付类办事项【%s】", (bean != null) ? bean.generateAffairUrl() : null));

        // Expects the business id to be present, as isFit checks. The request is the map's own
        // instance, so the account id written below stays on it for later calls.
        final AppsPaySignaRequestBean appsPaySignaRequestBean = mapOfPayService.get(bean.getBusinessId());
        appsPaySignaRequestBean.setUsr_ID(MemoryData.getInstance().getUserInfo().getLoginAccountId());

        // Only queryPayUrlSuccess acts on the reply. The loading, toast and stack-tag callbacks
        // take no action.
        PayUrlQueryPresenter payUrlQueryPresenter = new PayUrlQueryPresenter(new IPayUrlQueryView() {
            @Override
            public void queryPayUrlSuccess(String response) {
                ZRZF_Bean zrzf_bean = JSON.parseObject(response, ZRZF_Bean.class);
                // If fastjson yields null, nothing is opened.
                if (zrzf_bean != null) {
                    Bundle bundle = new Bundle();
                    // Each extra is put only when its string is non-empty, so the pay screen gets
                    // a missing key rather than an empty value.
                    if (!TextUtils.isEmpty(zrzf_bean.getUrl())) {
                        bundle.putString("url", zrzf_bean.getUrl());
                    }
                    if (!TextUtils.isEmpty(zrzf_bean.getBsn_Data())) {
                        bundle.putString("Bsn_Data", zrzf_bean.getBsn_Data());
                    }
                    if (!TextUtils.isEmpty(zrzf_bean.getTprt_Mode())) {
                        bundle.putString("Tprt_Mode", zrzf_bean.getTprt_Mode());
                    }
                    if (!TextUtils.isEmpty(zrzf_bean.getTprt_Parm())) {
                        bundle.putString("Tprt_Parm", zrzf_bean.getTprt_Parm());
                    }
                    // versionflag is copied only when Tprt_Parm is also non-empty. With Tprt_Parm
                    // "" and versionflag "1", no versionflag extra is sent.
                    if (!TextUtils.isEmpty(zrzf_bean.getTprt_Parm()) && !TextUtils.isEmpty(zrzf_bean.getVersionflag())) {
                        bundle.putString("versionflag", zrzf_bean.getVersionflag());
                    }
                    // A result listener is registered on PayWebViewActivity before the screen
                    // starts, and its body ignores the result.
                    PayWebViewActivity.setListener(new PayWebViewActivity.OnPayWebViewResult() {

                        @Override
                        public void onPayWebViewResult(String result) {

                        }
                    });

                    baseActivity.startActivity(PayWebViewActivity.class, bundle);

                }
            }

            @Override
            public void setNetworkStackTag(int stackTag) {

            }

            @Override
            public void showToast(String toastMsg) {

            }

            @Override
            public void onHttpLoadingDialogShow() {

            }

            @Override
            public void onHttpLoadingDialogDismiss() {

            }

        });
        payUrlQueryPresenter.queryPayUrl(appsPaySignaRequestBean);

    }

}
