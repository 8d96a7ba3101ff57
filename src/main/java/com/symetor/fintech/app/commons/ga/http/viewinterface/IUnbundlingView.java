/*
 * A single success callback passes the response code and the GspUc10103ResponseBean, and no
 * failure callback is declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10103ResponseBean;

/**
 * 说明：解绑账户VIEW
 */
public interface IUnbundlingView extends IGAHttpView {
    void unBindingHttpSuccess(int responseCode, GspUc10103ResponseBean data);
}
