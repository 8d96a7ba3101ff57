/*
 * Builds paged hot-search requests, hands them to API helper singletons and passes every
 * successful reply to the view as a GspFsx03010ResponseBean. There are three request shapes: a
 * bean built by the caller, a TxnCommComBean with int paging and fixed channel literals, and a
 * RequestCommonBean with string paging. Replies arrive through onHttpSuccess, which does not
 * branch on the request code, so each path must yield that response type.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GARequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03010RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx03010SearchRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx03010ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHotSearchView;

public class HotSearchPresenter extends GAHttpPresenter<IHotSearchView> {
    public HotSearchPresenter(IHotSearchView mView) {
        super(mView);
    }

    /**
     * Returning false lets these requests go out without a signed-in user.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * Uses request code 1, while every paged variant below uses 2; onHttpSuccess treats both codes
     * the same way.
     */
    public void getHotSearch(GspFsx03010RequestBean gspFsx03010RequestBean) {
        GspFsxApiHelper.getInstance().gspFsx03010(1, this, gspFsx03010RequestBean);
    }

    /**
     * 热搜事项
     */
    public void getHotSearchHome(int page) {
        GspFsx03010SearchRequestBean requestBean = new GspFsx03010SearchRequestBean();

        GspFsx03010SearchRequestBean.TxnCommComBean requestBeanTxnCommComBean = new GspFsx03010SearchRequestBean.TxnCommComBean();
        requestBeanTxnCommComBean.setTPageJump(page);
        // Page size is fixed at 6 here, while getYNHotSearchHome lets the caller choose it.
        requestBeanTxnCommComBean.setTRecInPage(6);
        // The trace id and channel values are fixed literals, repeated unchanged in
        // getYNHotSearchHome.
        requestBeanTxnCommComBean.setTStsTraceId("110567890");
        requestBeanTxnCommComBean.setTxnIttChnlId("C001C000000001000000000");
        requestBeanTxnCommComBean.setTxnIttChnlCgyCode("AC02C001");
        requestBean.setTxnCommCom(requestBeanTxnCommComBean);

        GspFsxApiHelper.getInstance().gspFsx03010Search(2, this,requestBean);
    }
    /**
     * 热搜事项Search
     */
    public void getHotSearchHome(int page,int pageSize) {
        GARequestBean.RequestCommonBean commonBean = new GARequestBean.RequestCommonBean();
        // Paging goes out as strings here, so page 3 with pageSize 10 becomes "3" and "10".
        commonBean.settPageJump("" + page);
        commonBean.settRecInPage("" + pageSize);
        commonBean.settStsTraceId("110567890");

        GspFsxApiHelper.getInstance().gspFsx03010(commonBean, 2, this);
    }

    /**
     * 热搜事项Search
     */
    public void getYNHotSearchHome(int page) {
        // Defaults the page size to 6, matching getHotSearchHome(int).
        getYNHotSearchHome(page,6);
    }

    /**
     * 热搜事项Search
     */
    public void getYNHotSearchHome(int page, int tRecInPage) {
        GspFsx03010SearchRequestBean requestBean = new GspFsx03010SearchRequestBean();

        GspFsx03010SearchRequestBean.TxnCommComBean requestBeanTxnCommComBean = new GspFsx03010SearchRequestBean.TxnCommComBean();
        requestBeanTxnCommComBean.setTPageJump(page);
        requestBeanTxnCommComBean.setTRecInPage(tRecInPage);
        requestBeanTxnCommComBean.setTStsTraceId("110567890");
        requestBeanTxnCommComBean.setTxnIttChnlId("C001C000000001000000000");
        requestBeanTxnCommComBean.setTxnIttChnlCgyCode("AC02C001");
        requestBean.setTxnCommCom(requestBeanTxnCommComBean);

        // Same request shape as getHotSearchHome(int), but sent through GspYyptApiHelper instead
        // of GspFsxApiHelper.
        GspYyptApiHelper.getInstance().GSP_YYPTHL16018Search(2, this,requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Base handling runs before the view callback, and the unchecked cast below throws
        // ClassCastException if result is any other type.
        super.onHttpSuccess(requestCode, result);

        mView.onHotSearchSuccess((GspFsx03010ResponseBean) result);

    }
}
