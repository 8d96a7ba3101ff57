/*
 * View callbacks for the guide list: a non-empty page with its request code, or a failure signal
 * with no details.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;

import java.util.List;

public interface IHnNewHomeServiceView extends IGAHttpView {
    void onGuideListSuccess(int code,List<GspYypthl10001ResponseBean> list);

    void fail();

}
