/*
 * Collection list callbacks: success passes a GspFsx04005ResponseBean, failure passes nothing.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx04005ResponseBean;

public interface ICollectionListView extends IGAHttpView {
    void onCollectionListSuccess(GspFsx04005ResponseBean response);
    void onCollectionListFailure();

}
