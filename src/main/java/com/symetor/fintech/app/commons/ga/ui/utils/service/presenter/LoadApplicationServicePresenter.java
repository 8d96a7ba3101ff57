/*
 * Routes a service item with inline-apply code "01" to the default web view after first fetching
 * an access token. isFit checks only that code. handle logs and calls onLoadApplicationService,
 * which starts a TokenQueryPresenter query and does the rest in its success callback. That
 * callback reads a region code from the router and appends the token as accessLink and the region
 * as addrCode to the item's URL. It then adds the item's splicing parameters and opens the
 * activity registered as "defaultWebview". The loading, toast and network-tag callbacks are empty,
 * so no progress or error is shown here.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.GAConstants;
import com.symetor.fintech.app.commons.ga.http.presenter.TokenQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ITokenQueryView;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

public class LoadApplicationServicePresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        // The constant sits on the left, so a null inline-apply value gives false instead of
        // throwing.
        return "01".equals(serviceInfoResponseBean.getInlineApply());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService跳转外部应用类办事项"));
        onLoadApplicationService(serviceInfoResponseBean, baseActivity);
    }

    public void onLoadApplicationService(ServiceInfoResponseBean serviceInfoResponseBean, final BaseActivity baseActivity) {
        // Nothing after queryToken opens a screen by itself; the web view opens only if the query
        // calls onQueryTokenSuccess. That callback's bean parameter shadows the outer argument, so
        // the code below uses whatever bean the query hands back.
        new TokenQueryPresenter(new ITokenQueryView() {
            @Override
            public void onQueryTokenSuccess(String token, ServiceInfoResponseBean serviceInfoResponseBean) {
                Bundle bundle = new Bundle();
                String region = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
                // A region code longer than six characters is cut to its first six; an empty
                // code is sent as an empty addrCode, and one of six or fewer is sent as it stands.
                if (TextUtils.isEmpty(region)) {
                    region = "";
                } else if (region.length() > 6) {
                    region = region.substring(0, 6);
                }
                String url;
                if (serviceInfoResponseBean.getUrl() != null) {
                    // The separator depends on whether the URL already has a query part. For
                    // example, "/p" with token "t" and region "370102" gives
                    // "/p?accessLink=t&addrCode=370102", while "/p?a=1" gives
                    // "/p?a=1&accessLink=t&addrCode=370102".
                    url = String.format(serviceInfoResponseBean.getUrl().contains("?") ? "%s&accessLink=%s&addrCode=%s" : "%s?accessLink=%s&addrCode=%s", serviceInfoResponseBean.getUrl(), token, region);
                } else {
                    // With no URL, a fallback string from GAConstants is used, and no token or
                    // region is added.
                    url = GAConstants.getInstance().getUrlNull();
                }
                // The splicing parameters are appended in both branches, including after the
                // fallback string.
                bundle.putString("url", url + serviceInfoResponseBean.getSplicingParameters());
                LogUtils.i(String.format("LoadService跳转外部应用类办事项【%s】", serviceInfoResponseBean.getUrl()));
                baseActivity.startActivity((Class) ActivityMapData.getInstance().get("defaultWebview"), bundle);
            }

            @Override
            public void setNetworkStackTag(int tag) {

            }

            @Override
            public void showToast(String message) {

            }

            @Override
            public void onHttpLoadingDialogShow() {

            }

            @Override
            public void onHttpLoadingDialogDismiss() {

            }
        }).queryToken(serviceInfoResponseBean);
    }
}
