/*
 * Lists inner notifications page by page. listGovernmentAssistantInnerNotification passes the page
 * size, page number and request bean to GspFsxApiHelper.gspFsx14001 under REQUEST_CODE_LIST_GAIN.
 * A success is cast to GspFsx14001ResponseBean and given to the view, and a failure goes to the
 * view with the raw type text.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx14001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx14001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGovernmentAssistantInnerNotificationListView;

public class GovernmentAssistantInnerNotificationListPresenter extends GAHttpPresenter<IGovernmentAssistantInnerNotificationListView> {

    private static final int REQUEST_CODE_LIST_GAIN = 1;

    public GovernmentAssistantInnerNotificationListPresenter(IGovernmentAssistantInnerNotificationListView v) {
        super(v);
    }

    /**
     * pageCounts and page are passed through unchanged and without any checks.
     */
    public void listGovernmentAssistantInnerNotification(int pageCounts, int page, GspFsx14001RequestBean gspFsx14001RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx14001(REQUEST_CODE_LIST_GAIN, this, pageCounts, page, gspFsx14001RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object t) {
        super.onHttpSuccess(requestCode, t);
        switch (requestCode) {
            case REQUEST_CODE_LIST_GAIN:
                // The cast throws a ClassCastException if the helper delivers anything other than
                // the parsed bean.
                mView.listGovernmentAssistantInnerNotificationSuccess((GspFsx14001ResponseBean) t);
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Unlike GAHttpPresenter's handler, this one skips super, so a failed listing never
        // rewords connection errors and never redirects to login.
        switch (requestCode) {
            case REQUEST_CODE_LIST_GAIN:
                mView.listGovernmentAssistantInnerNotificationFailure(type);
                break;
        }
    }

}
