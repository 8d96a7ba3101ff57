/*
 * Loads the home-screen to-do list and its count, both through GspHeApiHelper with a caller-chosen
 * request code and with the loading indicator turned off. Both results arrive in one success
 * handler. That handler treats an empty string or an empty JSON array "[]" as a failure with an
 * empty message, so the view learns of empty data through its failure path.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeSlsp2003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspHeSlsp2005RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspHeApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGspHeHomeNotifyView;

/**
 * 获取待办事项列表数量和详细列表
 */

public class GspHeHomeNotifyPresenter extends GAHttpPresenter<IGspHeHomeNotifyView> {

    public GspHeHomeNotifyPresenter(IGspHeHomeNotifyView v) {
        super(v);
    }


    public void getHomeNotifyProgressList(GspHeSlsp2005RequestBean bean, int requestCode) {
        // This is set before each request so that these loads run without a loading indicator.
        setShowLoading(false);
        GspHeApiHelper.getInstance().getHomeNotifyList(bean, requestCode, this);
    }


    public void getHomeNotifyProgressNum(GspHeSlsp2003RequestBean bean, int requestCode) {
        setShowLoading(false);
        GspHeApiHelper.getInstance().getHomeNotifyNum(bean, requestCode, this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object responseBeans) {
        super.onHttpSuccess(requestCode, responseBeans);
        // For example, "" or "[]" calls getNotifyFailure(code, ""), while "[{...}]" goes to
        // getNotifySuccess unchanged. Text such as " [] " with spaces counts as data, and the cast
        // requires a String response.
        if (TextUtils.isEmpty((String) responseBeans) || ((String) responseBeans).equals("[]")) {
            mView.getNotifyFailure(requestCode, "");
        } else {
            mView.getNotifySuccess(requestCode, responseBeans);
        }
    }


    @Override
    public void onHttpFailure(int requestCode, String type) {
        // super is skipped, so these requests get no connection-error rewording and no login
        // redirect, and the view receives the raw type text.
        mView.getNotifyFailure(requestCode, type);
    }
}
