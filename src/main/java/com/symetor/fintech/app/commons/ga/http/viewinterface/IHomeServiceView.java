/*
 * Home service hall view that only displays GspFsx05001ResponseBean data; per its own note, each
 * page's presenter issues the requests.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;

/**
 * 主页--服务大厅
 * 数据来源：GspFsx05001ResponseBean，需要各个的页面请求接口
 * 本接口仅仅提供展示，请求放到各个页面的Presenter
 */
public interface IHomeServiceView extends IGAHttpView {
    /**
     * fail() carries no error detail.
     */
    void fail();

    void onGuideListSuccess(GspFsx05001ResponseBean responseBean);
}
