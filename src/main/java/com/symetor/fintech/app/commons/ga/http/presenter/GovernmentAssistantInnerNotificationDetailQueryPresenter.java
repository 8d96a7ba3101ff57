/*
 * Queries the detail of one inner notification by notice code through GspFsxApiHelper.gspFsx14002,
 * tagging the call with REQUEST_CODE_QUERY_GAIN_DETAIL. A success hands the response to the view
 * as a string. A failure goes straight to the view's failure method with the raw type text.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGovernmentAssistantInnerNotificationDetailQueryView;

public class GovernmentAssistantInnerNotificationDetailQueryPresenter extends GAHttpPresenter<IGovernmentAssistantInnerNotificationDetailQueryView> {

    private static final int REQUEST_CODE_QUERY_GAIN_DETAIL = 1;

    public GovernmentAssistantInnerNotificationDetailQueryPresenter(IGovernmentAssistantInnerNotificationDetailQueryView v) {
        super(v);
    }

    public void queryGovernmentAssistantInnerNotificationDetail(String noticeCode) {
        GspFsxApiHelper.getInstance().gspFsx14002(REQUEST_CODE_QUERY_GAIN_DETAIL, this, noticeCode);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object t) {
        super.onHttpSuccess(requestCode, t);
        // Only the detail code is handled; any other code produces no view call. The String cast
        // throws a ClassCastException if the helper delivers a parsed object instead.
        switch (requestCode) {
            case REQUEST_CODE_QUERY_GAIN_DETAIL:
                mView.queryGovernmentAssistantInnerNotificationDetailSuccess((String) t);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // super.onHttpFailure is not called, so this request gets no connection-error rewording
        // and no login redirect.
        switch (requestCode) {
            case REQUEST_CODE_QUERY_GAIN_DETAIL:
                mView.queryGovernmentAssistantInnerNotificationDetailFailure(type);
                break;
        }
    }

}
