/*
 * The success and failure callbacks both receive only a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：删除一条随手拍信息的接口
 */

public interface ISuiShouPaiDeleteView extends IGAHttpView {
    void deleteSuiShouPaiSuccess(String code);

    void deleteSuiShouPaiFailure(String code);
}
