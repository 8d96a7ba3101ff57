/*
 * Success delivers the GspUc10003ResponseBean with the user information, and failure delivers only
 * a message string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;

/**
 * 说明：获取用户信息的view层
 */

public interface IUserQueryView extends IGAHttpView {
    void userQueryHttpSuccess(GspUc10003ResponseBean data);

    void userQueryHttpFail(String str);
}
