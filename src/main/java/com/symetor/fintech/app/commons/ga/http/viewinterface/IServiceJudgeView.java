/*
 * Success and fail callbacks take no arguments and report the outcome, while ongetData separately
 * delivers a GspYypj00002ResponseBean with its code.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypj00002ResponseBean;

/**
 * 说明：服务评价接口的view层
 */
public interface IServiceJudgeView extends IGAHttpView {

    void success();

    void fail();
    void ongetData(GspYypj00002ResponseBean data, int code);
}
