/*
 * Same shape as ICollectionListView, but success carries a GspMng60001ResponseBean, and failure
 * again passes nothing.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng60001ResponseBean;

public interface ICollectionMng60001ListView extends IGAHttpView {
    void onCollectionListSuccess(GspMng60001ResponseBean response);
    void onCollectionListFailure();

}
