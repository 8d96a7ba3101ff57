/*
 * Success passes an untyped Object payload, and failure passes only a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 用途：添加随手拍接口
 */

public interface ISuiShouPaiAddView extends IGAHttpView{
    void addSuiShouPaiSuccess(Object data);
    void addSuiShouPaiFailure(String code);
}
