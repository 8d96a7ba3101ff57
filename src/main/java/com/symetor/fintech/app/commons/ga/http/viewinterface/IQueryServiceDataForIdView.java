/*
 * Success delivers the GspYypthl10008ResponseBean to the view; failure carries no code or message,
 * so the view can only react in a generic way.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;

/**
 * 描述：查询服务位置数据的接口
 */
public interface IQueryServiceDataForIdView extends IGAHttpView {

    void onIsLocationDataSuccess(GspYypthl10008ResponseBean data);

    void onIsLocationDataFail();
}
