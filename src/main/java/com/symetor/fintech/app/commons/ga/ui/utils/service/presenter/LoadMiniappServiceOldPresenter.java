/*
 * Opens a service item as a mini program when its business id is a key in the map given to the
 * constructor. handle looks up the MiniAppInfoBean for that id and passes its app id, user name
 * and path, with the activity, to AppletsUtils.toJumpApplets.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.third.AppletsUtils;

import java.util.Map;

public class LoadMiniappServiceOldPresenter extends LoadServicePresenter {

    /**
     * Maps business ids to mini-program targets. isFit and handle both look up by getBusinessId,
     * so handle relies on isFit having found the key first.
     */
    private Map<String, MiniAppInfoBean> mapOfMiniapp;

    public LoadMiniappServiceOldPresenter(Map<String, MiniAppInfoBean> map) {
        this.mapOfMiniapp = map;
    }

    @Override
    public boolean isFit(ServiceInfoResponseBean serviceInfoResponseBean) {
        return mapOfMiniapp.containsKey(serviceInfoResponseBean.getBusinessId());
    }

    @Override
    public void handle(ServiceInfoResponseBean serviceInfoResponseBean, BaseActivity baseActivity) {
        LogUtils.i(String.format("LoadService跳转微信小程序办事项【旧版】【%s】", serviceInfoResponseBean!=null? serviceInfoResponseBean.generateAffairUrl() : null));
        MiniAppInfoBean miniAppInfoBean = mapOfMiniapp.get(serviceInfoResponseBean.getBusinessId());
        AppletsUtils.toJumpApplets(baseActivity, miniAppInfoBean.getAppId(), miniAppInfoBean.getUserName(), miniAppInfoBean.getPath());
    }

    /**
     * Holds the three values that toJumpApplets needs. They are set once in the constructor and
     * exposed only through getters.
     */
    public static class MiniAppInfoBean {
        private String appId;
        private String userName;
        private String path;

        public String getAppId() {
            return appId;
        }

        public String getUserName() {
            return userName;
        }

        public String getPath() {
            return path;
        }

        public MiniAppInfoBean(String appId, String userName, String path) {
            this.appId = appId;
            this.userName = userName;
            this.path = path;
        }
    }
}
