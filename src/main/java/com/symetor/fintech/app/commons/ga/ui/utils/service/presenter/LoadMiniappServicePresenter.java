/*
 * Matches service records whose inline-apply code is "04" and opens a WeChat mini program, taking
 * its two jump arguments from the record's URL and the key from MemoryData.
 */
package com.symetor.fintech.app.commons.ga.ui.utils.service.presenter;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.utils.service.LoadServicePresenter;
import com.symetor.fintech.app.commons.third.AppletsUtils;

/**
 * 微信小程序
 */
public class LoadMiniappServicePresenter extends LoadServicePresenter {

    @Override
    public boolean isFit(ServiceInfoResponseBean bean) {
        return "04".equals(bean.getInlineApply());

    }

    @Override
    public void handle(ServiceInfoResponseBean bean, BaseActivity baseActivity) {

        LogUtils.i(String.format("LoadService跳转微信小程序办事项【新版】【%s】", (bean != null) ? bean.generateAffairUrl() : null));

        // The URL is split on "&" and piece 0 is skipped: "x&p&q" passes "p" and "q", while "x&p"
        // passes "p" and "".
        String[] miniAppInfos = bean.getUrl().split("&");
        AppletsUtils.toJumpApplets(baseActivity,
                MemoryData.getInstance().getWxMiniappKey(),
                miniAppInfos.length > 1 ? miniAppInfos[1] : "",
                miniAppInfos.length > 2 ? miniAppInfos[2] : "");

    }

}
