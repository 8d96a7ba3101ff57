/*
 * Opens a service item with inline-apply code "12" in the default web view for a logged-in user,
 * after exchanging a token through ChangeTokenPresenter. handle calls onLoadAffairService, which
 * starts changeToken. The success callback appends the new token to the item's URL as accessLink
 * and starts the activity registered as "defaultWebview". The other callbacks are empty, so
 * failures and loading state produce no UI here.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.os.Bundle;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.ChangeTokenPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IChangeTokenView;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

public class LoadChangeHbTokenServicePresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        // isLogin is checked first, so the inline-apply code is read only for a logged-in user.
        return UserInfoUtil.isLogin() && "12".equals(serviceInfoResponseBean.getInlineApply());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService跳转政河北事項", serviceInfoResponseBean!=null? serviceInfoResponseBean.generateAffairUrl() : null));
        onLoadAffairService(serviceInfoResponseBean, baseActivity);
    }

    private void onLoadAffairService(final ServiceInfoResponseBean serviceInfoResponseBean, final BaseActivity baseActivity) {
        new ChangeTokenPresenter(new IChangeTokenView() {
            @Override
            public void onQueryTokenSuccess(String token, ServiceInfoResponseBean serviceInfoResponseBean) {
                // If the callback's bean or its URL is null, nothing opens and the user sees no
                // message.
                if (serviceInfoResponseBean!=null && serviceInfoResponseBean.getUrl()!=null) {
                    StringBuffer buffer = new StringBuffer(serviceInfoResponseBean.getUrl());
                    // For example, URL "/m" with token "t" gives "/m?accessLink=t", and "/m?x=1"
                    // gives "/m?x=1&accessLink=t". No region or splicing parameters are added,
                    // unlike the application-type flow.
                    buffer.append(serviceInfoResponseBean.getUrl().contains("?")?"&":"?").append("accessLink=").append(token);
                    Bundle bundle=new Bundle();
                    bundle.putString("url", buffer.toString());
                    baseActivity.startActivity((Class) ActivityMapData.getInstance().get("defaultWebview"), bundle);
                }
            }

            @Override
            public void setNetworkStackTag(int networkStackTag) {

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
        }).changeToken(serviceInfoResponseBean);
    }
}
