/*
 * A single success callback delivers the GspUc60001ResponseBean, and no failure callback is
 * declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc60001ResponseBean;

/**
 * 说明：微信登录view
 */
public interface IWXLoginView extends IGAHttpView {
    void wxLoginSuccess(GspUc60001ResponseBean data);
}
