package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：三方注册view
 */
public interface ITripartiteRegisterView extends IGAHttpView {


}
