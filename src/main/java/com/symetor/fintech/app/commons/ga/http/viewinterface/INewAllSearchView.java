/*
 * Search callbacks; success returns the response bean with an index, and failure carries no
 * detail.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10007ResponseBean;

public interface INewAllSearchView extends IGAHttpView{
    void fail();
    void onAllSearchSuccess(GspYypthl10007ResponseBean body, int index);
}
