/*
 * Loads one page of the message list (02001), starting at the caller's startIndex, and reports the
 * outcome to the view. Success passes the typed response. Failure runs the base-class handling
 * first, then calls the view's failure method without the reason.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMessageQueryListView;

/**
 * @classDesc 功能描述: 消息队列查询MessageQueryListPresenter
 */
public class MessageQueryListPresenter extends GAHttpPresenter<IMessageQueryListView> implements
        IUris {
    public MessageQueryListPresenter(IMessageQueryListView view) {
        super(view);
    }

    private final static int REQUESTCODE = 2001;


    /**
     * Each call asks for the page at startIndex, so paging is the caller's job and no position is
     * kept here.
     */
    public void messageQueryList(int startIndex, GspFsx02001RequestBean requestBean) {
        GspFsxApiHelper.getInstance().GspFsx02001(REQUESTCODE, startIndex, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object response) {
        super.onHttpSuccess(requestCode, response);
        mView.messageQueryListSuccess((GspFsx02001ResponseBean) response);
    }

    @Override
    public void onHttpFailure(int requestCode, String failureReason) {
        super.onHttpFailure(requestCode, failureReason);
        // The reason is not passed on, so the view sees only that loading failed.
        mView.messageQueryListFailure();
    }


}
