/*
 * Asks the apps API for the user's status under the fixed request code 10086, with this presenter
 * as the callback, and hands the reply to the view as a JSON string.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYLUserStatusView;

public class YLUserStatusPresenter extends GAHttpPresenter<IYLUserStatusView> {
    public YLUserStatusPresenter(IYLUserStatusView view) {
        super(view);
    }

    public void getUserStatus() {
        AppsApiHelper.getInstance().ylUserStatus(10086, YLUserStatusPresenter.this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The base success handling runs first. The result object is then re-serialised with
        // fastjson, so the view always receives text, whatever type the helper delivered.
        mView.userStatus(JSON.toJSONString(result));
    }
}
