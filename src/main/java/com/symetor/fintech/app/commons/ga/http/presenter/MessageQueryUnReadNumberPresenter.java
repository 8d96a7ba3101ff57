/*
 * Queries the unread-message count (02005) and always gives the view a string on success. When the
 * response or its count is null, "0" is sent in its place. Failures are swallowed completely.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx02005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx02005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMessageQueryUnReadNumberView;

/**
 * @classDesc 功能描述: 未读消息数查询MessageQueryUnReadNumberPresenter
 */
public class MessageQueryUnReadNumberPresenter extends
        GAHttpPresenter<IMessageQueryUnReadNumberView> implements IUris {
    public MessageQueryUnReadNumberPresenter(
            IMessageQueryUnReadNumberView view) {
        super(view);
    }

    private final static int REQUESTCODE = 2005;

    /**
     * The name says list, but it sends the 02005 unread-count request.
     */
    public void messageQueryList(
            GspFsx02005RequestBean gspFsx02005RequestBean) {
        GspFsxApiHelper.getInstance().GspFsx02005(REQUESTCODE, this,
                gspFsx02005RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object response) {
        super.onHttpSuccess(requestCode, response);
        GspFsx02005ResponseBean gspFsx02005ResponseBean = ((GspFsx02005ResponseBean) response);
        // A null response and a null count both become "0", so the view never gets null. For
        // example, a count of "5" is passed through unchanged.
        if (gspFsx02005ResponseBean != null) {
            if (gspFsx02005ResponseBean.getUnreadNum() != null) {
                String unReadNum = gspFsx02005ResponseBean.getUnreadNum();
                mView.messageQueryUnReadNumberSuccess(unReadNum);
            } else {
                mView.messageQueryUnReadNumberSuccess("0");
            }
        }else {
            mView.messageQueryUnReadNumberSuccess("0");
        }
    }

    /**
     * Overrides the base handling without calling super, so a failure produces no base-class
     * behavior and no view callback.
     */
    @Override
    public void onHttpFailure(int requestCode, String failureReason) {
    }

}
