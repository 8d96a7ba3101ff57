/*
 * Both callbacks receive a code string, and neither passes a response bean.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 用途：编辑随手拍接口
 */

public interface ISuiShouPaiUpdateView extends IGAHttpView{
    void updateSuiShouPaiSuccess(String code);
    void updateSuiShouPaiFailure(String code);
}
