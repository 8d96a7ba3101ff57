/*
 * Success delivers the GspFsx06013ResponseBean for this list, and failure delivers only a code
 * string with no bean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx06013ResponseBean;

/**
 * 说明：随手拍自己上传的
 */

public interface ISuiShouPaiMineListView extends IGAHttpView {
    void listMineSuiShouPaiSuccess(GspFsx06013ResponseBean data);
    void listMineSuiShouPaiFailure(String code);
}
