/*
 * Fetches a mailbox list through GspZmhdApiHelper's gspZmhd10034 call and hands the
 * fastjson-parsed reply to an IMailboxQueryView together with the request code. The code comes
 * from the caller and is returned unchanged, so the view can tell apart, for example, a first load
 * from a later page. Failures are left to the base-class handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10034RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10034ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMailboxQueryView;

/**
 * 信箱列表
 */
public class MailboxQueryPresenter extends GAHttpPresenter<IMailboxQueryView> implements IUris {

    public MailboxQueryPresenter(IMailboxQueryView view) {
        super(view);
    }

    public void getMailboxList(GspZmhd10034RequestBean gspZmhd10034RequestBean, int requestCode) {
        // The request code is passed through so the view receives it back with the result.
        GspZmhdApiHelper.getInstance().gspZmhd10034(requestCode, this, gspZmhd10034RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // A String result is required; any other type fails the cast with ClassCastException.
        GspZmhd10034ResponseBean response = JSON.parseObject((String) result, GspZmhd10034ResponseBean.class);
        mView.onMailboxQuerySuccess(response, requestCode);
    }
}
