package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10003ResponseBean;

/**
 * desc    : 往期访谈列表查询接口
 */
public interface IPreviousInterviewView extends IGAHttpView {
    //查询往期访谈列表成功
    void onPreviousInterviewListSuccess(GspZmhd10003ResponseBean body, int index);
}
