/*
 * Fetches the list of mailbox types through GspZmhdApiHelper's gspZmhd10031 call and gives the
 * fastjson-parsed reply to an IMailboxTypeQueryView. The request code the caller passes in is
 * echoed back with the result, so one view can run several of these queries and tell the replies
 * apart. Failures are left to the base-class handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10031RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10031ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMailboxTypeQueryView;

/**
 * 信箱类型
 */
public class MailboxTypeQueryPresenter extends GAHttpPresenter<IMailboxTypeQueryView> implements IUris {
    public MailboxTypeQueryPresenter(IMailboxTypeQueryView view) {
        super(view);
    }

    public void getMailboxTypeList(GspZmhd10031RequestBean gspZmhd10031RequestBean, int requestCode) {
        // The caller's requestCode travels with the request and returns in
        // onMailboxTypeQuerySuccess.
        GspZmhdApiHelper.getInstance().gspZmhd10031(requestCode, this, gspZmhd10031RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The reply must arrive as a JSON String; the cast throws ClassCastException otherwise.
        GspZmhd10031ResponseBean response = JSON.parseObject((String) result, GspZmhd10031ResponseBean.class);
        mView.onMailboxTypeQuerySuccess(response, requestCode);
    }
}
