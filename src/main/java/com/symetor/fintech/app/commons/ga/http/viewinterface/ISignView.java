/*
 * A single success callback delivers the GspFsx04008ResponseBean, and no failure callback is
 * declared.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04008ResponseBean;

/**
 * 说明：签字接口的view
 */

public interface ISignView extends IGAHttpView {
    void onSignSuccess(GspFsx04008ResponseBean data);
}
