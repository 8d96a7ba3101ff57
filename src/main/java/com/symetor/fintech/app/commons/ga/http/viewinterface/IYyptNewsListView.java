/*
 * News list callbacks tagged by requestCode: the view receives a GspYypthl12016ResponseBean on
 * success or a message on failure.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl12016ResponseBean;

public interface IYyptNewsListView extends IGAHttpView {
    void onYyptNewsSuccess(int requestCode, GspYypthl12016ResponseBean responseBean);

    void onYyptNewsFailure(int requestCode,String msg);
}
