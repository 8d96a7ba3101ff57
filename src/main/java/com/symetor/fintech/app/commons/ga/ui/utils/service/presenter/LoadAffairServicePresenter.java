/*
 * Fallback for plain affair items: it opens the item's generated URL in the activity registered
 * under "defaultWebview".
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

/**
 * 处理普通政务类流程
 *
 */
public class LoadAffairServicePresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean bean) {
        // TextUtils.isEmpty treats null as empty, so a bean without inlineApply fits. Any other
        // value, for example "01", is left to later handlers.
        return "00".equals(bean.getInlineApply()) || TextUtils.isEmpty(bean.getInlineApply());
    }

    @Override
    public void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService跳转政务类普通办事项【%s】", bean != null ? bean.generateAffairUrl() : null));
        onLoadAffairService(bean, baseActivity);
    }

    //跳默认网页容器
    private void onLoadAffairService(ServiceInfoResponseBean bean,BaseActivity baseActivity) {
        //办事项通用网页跳转
        Bundle extras = new Bundle();
        extras.putString("url", bean.generateAffairUrl());
        // The target activity class is looked up at call time, and the extras carry only the url
        // key.
        baseActivity.startActivity(ActivityMapData.getInstance().get("defaultWebview"), extras);
    }
}
