/*
 * Matter list query callbacks: a GmlWeb10003ResponseBean on success, or requestCode plus a message
 * on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10003ResponseBean;

public interface QueryMatterListView extends IGAHttpView {

    void queryMatterListSuccess(GmlWeb10003ResponseBean responseBean);
    void queryMatterListFailure(int requestCode,String msg);
}
