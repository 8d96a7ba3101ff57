package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10031ResponseBean;

/**
 * desc    : 服务类别和科室查询接口
 */
public interface IMailboxTypeQueryView extends IGAHttpView {
    //查询服务类别和科室成功
    void onMailboxTypeQuerySuccess(GspZmhd10031ResponseBean body, int index);
}
