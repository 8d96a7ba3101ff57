package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10034ResponseBean;

/**
 * desc    : 信件查询接口
 */
public interface IMailboxQueryView extends IGAHttpView {
    //查询信件列表成功
    void onMailboxQuerySuccess(GspZmhd10034ResponseBean body, int index);
}
