/*
 * Matches a service when its business id is a key of the injected map, and starts the screen that
 * the map entry describes.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import android.content.Intent;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

import java.util.Map;

/**
 * 原生类办事项
 */
public class LoadNativeServicePresenter extends LoadServicePresenter {

    /**
     * Keys are business ids. Values may be a String naming an entry in ActivityMapData, a Class to
     * start directly, or a ready Intent.
     */
    private Map<String, Object> mapOfNative;

    public LoadNativeServicePresenter(Map<String, Object> mapOfNative) {
        this.mapOfNative = mapOfNative;
    }

    @Override
    public boolean isFit(ServiceInfoResponseBean bean) {
        return mapOfNative.containsKey(bean.getBusinessId());
    }

    @Override
    public void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity) {

        LogUtils.i(String.format("LoadService跳转原生界面办事项【%s】", (bean != null) ? bean.generateAffairUrl() : null));

        // An absent id gives null, and null or a value of any other type falls through every
        // branch below, so no screen is started.
        Object activity = mapOfNative.get(bean.getBusinessId());

        if (activity instanceof String) {
            // A String value is first resolved to a Class through ActivityMapData.
            baseActivity.startActivity((Class) ActivityMapData.getInstance().get((String) activity));
        } else if (activity instanceof Class) {
            baseActivity.startActivity((Class)activity);
        } else if (activity instanceof Intent) {
            baseActivity.startActivity((Intent)activity);
        }
    }

}
