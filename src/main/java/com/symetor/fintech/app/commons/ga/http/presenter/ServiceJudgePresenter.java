/*
 * Loads a page of service evaluations, submits an evaluation and sends a start request, using
 * request codes 2, 1 and 3. Successes for codes 1 and 3 share one view callback, while code 2
 * returns the typed page together with the load type saved by getData. A failure for any code
 * triggers the same fail callback.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypj00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypj00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypj00003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypj00002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IServiceJudgeView;

/**
 * 服务评价
 *
 */
public class ServiceJudgePresenter extends GAHttpPresenter<IServiceJudgeView> {
    public ServiceJudgePresenter(IServiceJudgeView view) {
        super(view);
    }

    /**
     * Holds the loadType of the most recent getData call; it is handed back on the next code-2
     * success.
     */
    private int loadType;

    public void getData(GspYypj00002RequestBean requestBean, int currentPage, int pageSize, int loadType) {
        this.loadType = loadType;
        GspYyptApiHelper.getInstance().gsp_yypj00002(2, this, requestBean, currentPage, pageSize);
    }

    //用户评价提交按钮
    public void sendJudge(GspYypj00001RequestBean requestBean) {
        GspYyptApiHelper.getInstance().gsp_yypj00001(1, this, requestBean);
    }

    public void sendStart(GspYypj00003RequestBean requestBean) {
        GspYyptApiHelper.getInstance().gsp_yypj00003(3, this, requestBean);
    }


    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Codes other than 1, 2 and 3 fall through the switch with only the superclass handling.
        switch (requestCode) {
            case 2:
                mView.ongetData((GspYypj00002ResponseBean) result, loadType);
                break;

            case 1:
            case 3:
                //成功
                mView.success();
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.fail();
    }
}
