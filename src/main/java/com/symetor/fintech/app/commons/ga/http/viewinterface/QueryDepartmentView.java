/*
 * Department query callbacks: success passes a GmlWeb10006ResponseBean without requestCode, while
 * failure passes requestCode and a message.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10006ResponseBean;

/**
 * gml_web_10006_query
 */
public interface QueryDepartmentView extends IGAHttpView {

    void queryDepartmentSuccess(GmlWeb10006ResponseBean responseBean);

    void queryDepartmentFailure(int requestCode,String msg);
}
