/*
 * Gives a view the list of ChildrenBean entries taken from the 05001 response once loading
 * succeeds.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;

import java.util.List;

public interface IMoreView extends IGAHttpView {
    //加载数据回调
    void onLoadSuccess(List<GspFsx05001ResponseBean.ChildrenBean> modelList);
}
