/*
 * Requests the user's issue list through the GspGld 13001 list call and passes the parsed bean to
 * its view. The single fixed request code is the only one onHttpSuccess acts on.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld13001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueListView;

public class IssueListPresenter extends GAHttpPresenter<IIssueListView> {


    /**
     * This is the only request code the presenter sends, and the switch below matches only it.
     */
    private static final int REQUEST_CODE_REQUIRE_ISSUE_LIST = 1000;

    public IssueListPresenter(IIssueListView iView) {
        super(iView);
    }

    public void requireIssueList(GspGld13001RequestBean requestBean) {
        GspGldApiHelper.getInstance().gspGld13001MyIssueList(REQUEST_CODE_REQUIRE_ISSUE_LIST, requestBean, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object string) {
        switch (requestCode) {
            case REQUEST_CODE_REQUIRE_ISSUE_LIST :
                // The reply is a JSON string parsed into GspGld13001ResponseBean. Replies with any
                // other code fall through the switch with no view call.
                GspGld13001ResponseBean gspGld13001ResponseBean = JSON.parseObject((String)string,
                        GspGld13001ResponseBean.class);
                mView.onIssueListSuccess(gspGld13001ResponseBean);
                break;
        }
    }

}
