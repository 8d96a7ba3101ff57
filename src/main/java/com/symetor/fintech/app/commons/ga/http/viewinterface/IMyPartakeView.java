package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10018ResponseBean;

/**
 * desc    : 我的参与查询接口
 */
public interface IMyPartakeView extends IGAHttpView {
    //查询我的参与列表成功
    void onMyPartakeListSuccess(GspZmhd10018ResponseBean body, int index);
}
