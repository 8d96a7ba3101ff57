/*
 * Records a search or a click on a service matter and tells the view on success, while failures
 * are only logged. Both overloads of addSearchRecord use request code 0, so onHttpSuccess cannot
 * tell them apart and calls the same view method for either.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsMatterClickEventRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03009RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISearchRecordAddView;

/**
 * 添加办事项搜索记录
 *
 */
public class SearchRecordAddPresenter extends GAHttpPresenter<ISearchRecordAddView> {


    public SearchRecordAddPresenter(ISearchRecordAddView view) {
        super(view);
    }

    public void addSearchRecord(GspFsx03009RequestBean gspFsx03009RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx03009(0, this, gspFsx03009RequestBean);
    }

    public void addSearchRecord(AppsMatterClickEventRequestBean appsMatterClickEventRequestBean) {
        GspFsxApiHelper.getInstance().appsMatterClickEvent(0, this, appsMatterClickEventRequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.addSearchRecordSuccess();
    }

    /**
     * Turns off the failure toast hook; onHttpFailure also skips both the superclass and the view,
     * so a failure only produces a log line.
     */
    @Override
    protected boolean showFailToast() {
        return false;
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        LogUtils.e(String.format("办事项点击记录失败【type=%s】", type));
    }
}
