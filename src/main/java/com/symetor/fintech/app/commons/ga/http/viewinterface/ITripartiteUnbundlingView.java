package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：三方解绑VIEW
 */
public interface ITripartiteUnbundlingView extends IGAHttpView {
}
