package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.Yyphtl00001ReponseBean;

/**
 * desc    : 推送绑定 解绑定接口
 */
public interface IPushLoginRegistView extends IGAHttpView {
    /**
     * 注册推送
     * @param response
     */
    void getPushToken(Yyphtl00001ReponseBean response, String state);

}
