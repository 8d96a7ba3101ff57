/*
 * The success and failure callbacks each receive a code string and nothing else.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：删除随手拍点赞接口
 */

public interface ISuiShouPaiLikeDeleteView extends IGAHttpView {
    void deleteLikeSuiShouPaiSuccess(String code);
    void deleteLikeSuiShouPaiFailure(String code);
}
