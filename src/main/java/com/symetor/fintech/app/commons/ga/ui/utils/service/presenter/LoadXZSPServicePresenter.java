/*
 * Handles administrative-approval services, fitting records that the bean itself reports as XZSP
 * services. A catalog record opens the XZSPActivity screen with its id, category and short name.
 * Any other record opens the default web view on the URL the bean generates.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.os.Bundle;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

/**
 * 行政审批类办事项
 */
public class LoadXZSPServicePresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean bean) {
        return bean.isXZSPService();
    }

    @Override
    public void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity) {

        LogUtils.i(String.format("LoadService跳转行政审批办事项【%s】", (bean != null) ? bean.generateAffairUrl() : null));

        // Only the exact string "1" counts as a catalog. Null or any other value takes the web
        // view branch.
        if ("1".equals(bean.getIsCatalog())) {
            Bundle extra = new Bundle();
            extra.putString("id", bean.getId());
            // The category id travels under the key "strLevel", and the short matter name travels
            // under "title".
            extra.putString("strLevel", bean.getCategory_id());
            extra.putString("title", bean.getShort_matter_name());
            baseActivity.startActivity((Class) ActivityMapData.getInstance().get("XZSPActivity"), extra);
        } else {

            Bundle extra = new Bundle();
            extra.putString("url", bean.generateAffairUrl());
            baseActivity.startActivity((Class) ActivityMapData.getInstance().get("defaultWebview"), extra);
        }
    }

}
