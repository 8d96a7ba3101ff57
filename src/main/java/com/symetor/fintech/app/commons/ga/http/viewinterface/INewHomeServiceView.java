/*
 * Guide list success passes an int type together with the response bean; failure is a bare signal.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;

public interface INewHomeServiceView extends IGAHttpView{
    void onGuideListSuccess(int type, GspYypthl10001ResponseBean body);
    void fail();
}
