/*
 * News detail callbacks carrying requestCode: the view gets a GspYypthl12015ResponseBean on
 * success or a message string on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl12015ResponseBean;

public interface IYYPTNewsDetailView extends IGAHttpView {
    void getYyptNewsDetailSuccess(int requestCode, GspYypthl12015ResponseBean responseBean);

    void getYyptNewsDetailFailure(int requestCode, String msg);
}
