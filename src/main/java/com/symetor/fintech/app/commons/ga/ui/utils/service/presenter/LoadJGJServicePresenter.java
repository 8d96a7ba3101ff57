/*
 * Opens a service item with inline-apply code "02" in the default web view after asking
 * JGJPresenter for a redirect address. handle calls onLoadJGJService, which starts
 * getJGJMatterUrl. Its success callback parses the returned JSON, builds the final URL from the
 * item, and starts the activity registered as "defaultWebview" with url, type and title extras.
 * The loading, toast and network-tag callbacks are empty.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.os.Bundle;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.JGJPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IJGJView;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

import org.json.JSONObject;

public class LoadJGJServicePresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return "02".equals(serviceInfoResponseBean.getInlineApply());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService跳转交管局类办事项"));
        onLoadJGJService(serviceInfoResponseBean, baseActivity);
    }

    public void onLoadJGJService(final ServiceInfoResponseBean serviceInfoResponseBean, final BaseActivity baseActivity) {
        new JGJPresenter(new IJGJView() {

            @Override
            public void onJGJUrlSuccess(String jgjMatterUrl, String prodId, ServiceInfoResponseBean serviceInfoResponseBean) {
                try {
                    // jgjMatterUrl is parsed as JSON object text, not used as a URL. A parse error
                    // or a missing "redirectUrl" key is caught below and only logged, and no
                    // screen opens.
                    JSONObject jsonObject=new JSONObject(jgjMatterUrl);
                    String url = jsonObject.getString("redirectUrl");
                    // generateJGJUrl turns the redirect address into a base URL, then the matter
                    // id and product id are appended with "&". For example, if it returns
                    // "/r?a=1", matter id "m1" and prodId "p1" give
                    // "/r?a=1&matterid=m1&prodId=p1".
                    url = serviceInfoResponseBean.generateJGJUrl(url) + "&matterid=" + serviceInfoResponseBean.getMatter_id() + "&prodId=" + prodId;
                    LogUtils.i(String.format("LoadService跳转交管局类办事项【%s】", url));
                    Bundle bundle=new Bundle();
                    bundle.putString("url", url);
                    // The "type" extra carries the same "02" code that isFit matches, and the
                    // matter name goes in as the title.
                    bundle.putString("type", "02");
                    bundle.putString("title", serviceInfoResponseBean.getMatter_name());
                    baseActivity.startActivity((Class) ActivityMapData.getInstance().get("defaultWebview"), bundle);
                }catch (Exception e){
                    LogUtils.e(e.toString());
                }
            }

            private void openWebviewOnConfirm(BaseActivity baseActivity, Bundle bundle, int requestCode, boolean isPositiveButtonClicked) {
                if (isPositiveButtonClicked) {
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
        }).getJGJMatterUrl(serviceInfoResponseBean);
    }
}
