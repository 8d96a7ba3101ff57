/*
 * Hot-from callbacks: a GspYypthl51102ResponseBean on success or a message on failure, each
 * carrying a requestCode.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl51102ResponseBean;

public interface IYYPTHotFromView extends IGAHttpView {
    void getYyptHotFromSuccess(int requestCode, GspYypthl51102ResponseBean responseBean);

    void getYyptHotFromFailure(int requestCode, String msg);
}
