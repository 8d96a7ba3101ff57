/*
 * Success delivers the whole GspFsx06004ResponseBean list response, and failure delivers only a
 * code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06004ResponseBean;

/**
 * 用途：随手拍列表
 */

public interface ISuiShouPaiListView extends IGAHttpView{
    void listSuiShouPaiSuccess(GspFsx06004ResponseBean data);
    void listSuiShouPaiFailure(String code);
}
