/*
 * Fetches a mailbox detail through GspZmhdApiHelper's gspZmhd10032 call and hands the
 * fastjson-parsed reply to an IMailboxDetailView. The caller picks the request code, and the code
 * is passed back to the view unchanged, which lets one view tell several detail requests apart.
 * Failures get only the base-class handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10032RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10032ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMailboxDetailView;

/**
 * 信箱详情
 */
public class MailboxDetailPresenter extends GAHttpPresenter<IMailboxDetailView> implements IUris {
    public MailboxDetailPresenter(IMailboxDetailView view) {
        super(view);
    }

    public void getMailboxDetails(GspZmhd10032RequestBean gspZmhd10032RequestBean, int requestCode) {
        // Whatever requestCode is given here comes back with the reply in onMailboxDetailSuccess.
        GspZmhdApiHelper.getInstance().gspZmhd10032(requestCode, this, gspZmhd10032RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The result must be the JSON body as a String; the cast throws ClassCastException for any
        // other object.
        GspZmhd10032ResponseBean response = JSON.parseObject((String) result, GspZmhd10032ResponseBean.class);
        mView.onMailboxDetailSuccess(response, requestCode);
    }
}
