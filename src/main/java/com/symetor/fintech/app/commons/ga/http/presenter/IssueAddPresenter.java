/*
 * Adds a new issue with two chained requests. The first asks the server for an issue number; the
 * second writes that number into the caller's request and sends the add. The caller's bean is held
 * in a field between the two calls, so a second addIssue before the first number reply arrives
 * replaces it. The view hears of the number as soon as it is issued, and again when the add
 * completes.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld13001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean2;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueAddView;

public class IssueAddPresenter extends GAHttpPresenter<IIssueAddView> implements IUris {

    /**
     * These request codes let onHttpSuccess tell the number reply from the add reply.
     */
    private static final int REQUEST_CODE_GENERATE_ISSUE_ID = 1000;
    private static final int REQUEST_CODE_ADD_NEW_ISSUE = 1001;
    /**
     * Holds the caller's add request until the number reply arrives, and is then changed to carry
     * that number.
     */
    private GspGld13001RequestBean mGspGld13001RequestBean;

    public IssueAddPresenter(IIssueAddView iView) {
        super(iView);
    }

    public void addIssue(GspGld13001RequestBean requestBean) {
        mGspGld13001RequestBean = requestBean;
        generateIssueId();
    }

    private void generateIssueId() {
        // The number request is built from fixed arguments and does not depend on the caller's
        // bean.
        GspGldApiHelper.getInstance().gspGld13001GenerateIssueId(new GspGld13001RequestBean("48", "02", "02", "QZD"),
                REQUEST_CODE_GENERATE_ISSUE_ID, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object string) {
        switch (requestCode) {
            case REQUEST_CODE_GENERATE_ISSUE_ID :
                // This reply is cast directly to the response bean rather than parsed from JSON.
                GspGld13001ResponseBean2 responseBean = (GspGld13001ResponseBean2) string;
                // Only a status of "00" continues the chain. Any other status stops here without
                // notifying the view.
                if ("00".equals(responseBean.getMsgHead().getSys_tx_status())) {
                    mView.getSerialNumberSuccess(responseBean.getMsgEntity().getNoStr());
                    // The issued number is set as the ask number before the bean is logged and
                    // sent.
                    mGspGld13001RequestBean.getData().setAskNo(responseBean.getMsgEntity().getNoStr());
                    LogUtils.e(JSON.toJSONString(mGspGld13001RequestBean));
                    GspGldApiHelper.getInstance().gspGld13001AddIssue(mGspGld13001RequestBean,
                            REQUEST_CODE_ADD_NEW_ISSUE, this);
                }
                break;
            case REQUEST_CODE_ADD_NEW_ISSUE :
                mView.addMyForHelpSuccess();
                break;
        }
    }
}
