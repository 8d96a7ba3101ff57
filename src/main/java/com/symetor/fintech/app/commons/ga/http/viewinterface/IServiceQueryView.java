package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：获取用户是否开通过存管的接口的view层
 */

public interface IServiceQueryView extends IGAHttpView {

}
