/*
 * Callbacks for request 7103: success passes the request code and a
 * TobaccoTmaMgnt7103ResponseBean, and failure passes a code and message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.TobaccoTmaMgnt7103ResponseBean;

/**
 * 用途：获取设备绑定信息
 */

public interface ITobaccoTmaMgnt7103View extends IGAHttpView{
    void onTmaMgnt7103Success(int requestCode, TobaccoTmaMgnt7103ResponseBean data);
    void onTmaMgnt7103Failure(int code, String msg);
}
