/*
 * Loads the details of one issue and, separately, its images, each through its own GspGld 13001
 * call. The two requests are independent and each has a fixed request code. onHttpSuccess uses
 * that code to choose which response bean to parse and which view callback to fire. Both replies
 * arrive as JSON strings.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld13001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean1;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean3;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueDetailView;

public class IssueDetailPresenter extends GAHttpPresenter<IIssueDetailView> {

    /**
     * Request codes are fixed inside the presenter and callers cannot pass their own. Two detail
     * requests in flight therefore look the same to the view.
     */
    private static final int REQUEST_CODE_HELP_DETAILS = 1000;

    private static final int REQUEST_CODE_HELP_DETAILS_IMG = 1001;

    public IssueDetailPresenter(IIssueDetailView iView) {
        super(iView);
    }

    public void reqHelpDetails(GspGld13001RequestBean requestBean) {
        GspGldApiHelper.getInstance().gspGld13001MyIssueDetail(REQUEST_CODE_HELP_DETAILS, requestBean, this);
    }

    public void reqHelpDetailsImg(GspGld13001RequestBean requestBean) {
        GspGldApiHelper.getInstance().gspGld13001ImageOfMyIssueDetail(REQUEST_CODE_HELP_DETAILS_IMG, requestBean, this);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object string) {
        // A code other than these two constants is ignored.
        switch (requestCode) {
            case REQUEST_CODE_HELP_DETAILS :
                // Example: a reply tagged 1000 becomes GspGld13001ResponseBean1 and goes to
                // onDetailSuccess. One tagged 1001 becomes GspGld13001ResponseBean3 and goes to
                // onDetailImgSuccess.
                GspGld13001ResponseBean1 gspGld13001ResponseBean1 = JSON.parseObject((String)string,
                        GspGld13001ResponseBean1.class);
                mView.onDetailSuccess(gspGld13001ResponseBean1);
                break;
            case REQUEST_CODE_HELP_DETAILS_IMG :
                GspGld13001ResponseBean3 gspGld13001ResponseBean3 = JSON.parseObject((String)string,
                        GspGld13001ResponseBean3.class);
                mView.onDetailImgSuccess(gspGld13001ResponseBean3);
                break;
        }
    }

}
