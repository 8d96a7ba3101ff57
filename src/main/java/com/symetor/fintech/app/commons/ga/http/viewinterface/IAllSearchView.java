/*
 * Search callbacks: success passes a GspFsx03011ResponseBean with an int dataFlag, while fail
 * carries no details.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03011ResponseBean;

public interface IAllSearchView extends IGAHttpView {
    void onAllSearchSuccess(GspFsx03011ResponseBean response,int dataFlag);
    void fail();
}
