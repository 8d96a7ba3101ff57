/*
 * Fallback for service items: isFit accepts every item, and handle logs the load failure with the
 * item's affair URL, then opens the web view activity registered under "defaultWebview" with the
 * access-token URL in the "url" extra.
 */
package com.symetor.fintech.app.productions.sdga.ui.jump;

import android.os.Bundle;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

/**
 * 事项加载失败时的兜底跳转逻辑
 */
public class LoadHnFailedServicePresenter extends LoadServicePresenter {

    /**
     * 是否匹配
     */
    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        // Matches unconditionally, so wherever this presenter is consulted, the item ends up in
        // the default web view.
        return true;
    }

    /**
     * 加载办事项点击事件
     *
     * @param serviceInfoResponseBean 办事项
     * @param baseActivity            基础页面，跳转页面使用
     */
    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService事项加载失败【%s】", serviceInfoResponseBean != null ? serviceInfoResponseBean.generateAffairUrl() : null));
        onLoadAffairService(serviceInfoResponseBean, baseActivity);
    }

    private void onLoadAffairService(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        Bundle mBundle = new Bundle();
        // 对url添加accesstoken
        mBundle.putString("url", AddAccessTokenUtil.addAccessTokenUrl(serviceInfoResponseBean));
        // Same launch as the plain affair presenter: the class is fetched from ActivityMapData by
        // key and cast to a raw Class.
        baseActivity.startActivity((Class) ActivityMapData.getInstance().get("defaultWebview"), mBundle);
    }
}
