/*
 * Callbacks for request 01011: success passes the request code and a
 * TobaccoGspGld01011ResponseBean, and failure passes a code and message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.TobaccoGspGld01011ResponseBean;

/**
 * 用途：专属烟草接口01011
 */

public interface ITobaccoGspGld01011View extends IGAHttpView{
    void on01011Success(int requestCode, TobaccoGspGld01011ResponseBean data);
    void on01011Failure(int code, String msg);
}
