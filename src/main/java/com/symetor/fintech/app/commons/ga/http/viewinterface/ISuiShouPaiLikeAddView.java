/*
 * The success and failure callbacks each receive just a code string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 用途：添加随手拍点赞接口
 */

public interface ISuiShouPaiLikeAddView extends IGAHttpView{
    void addLikeSuiShouPaiSuccess(String code);
    void addLikeSuiShouPaiFailure(String code);

}
