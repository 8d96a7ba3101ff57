/*
 * Matches services whose inline-apply code is "06" and opens the business guide page for the
 * record's matter id in the default web view screen.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.os.Bundle;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

/**
 * 其他类型办事项
 */
public class LoadOtherServicePresenter extends LoadServicePresenter {

    /** The host of the guide pages, e.g. "http://127.0.0.1:18080" (a setting of the app). */
    private final String guideHost;

    public LoadOtherServicePresenter(String guideHost) {
        this.guideHost = guideHost;
    }

    @Override
    public boolean isFit(ServiceInfoResponseBean bean) {
        return "06".equals(bean.getInlineApply());

    }

    @Override
    public void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity) {
        Bundle extra = new Bundle();
        // With guideHost "H" and matter id "M" the url becomes
        // "H/h5webs/#/BusinessGuide?ssqdCode=M". The host is joined as given, with no slash added
        // or removed.
        extra.putString("url", guideHost + "/h5webs/#/BusinessGuide?ssqdCode=" + bean.getMatter_id());
        // The screen class is looked up in ActivityMapData under the key "defaultWebview".
        baseActivity.startActivity((Class) ActivityMapData.getInstance().get("defaultWebview"),extra);
    }

}
