package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10032ResponseBean;

/**
 * desc    : 信件详情接口
 */
public interface IMailboxDetailView extends IGAHttpView {
    //查询信件详情成功
    void onMailboxDetailSuccess(GspZmhd10032ResponseBean body, int index);
}
