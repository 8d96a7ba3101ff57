/*
 * Drives the consultation and complaint screens through GspFsxApiHelper with five operations:
 * paged listing, adding, deleting, fetching detail and urging. Each goes out under a fixed public
 * code from 9001 to 9005. Every reply, whatever the operation, reaches the view through the same
 * two callbacks, named for the list, so the view must compare requestCode against these constants
 * to know which call answered. Neither callback calls the base handlers.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06022RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06023RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06024RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06025RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx06032RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IConsultationOrComplaintView;

public class ConsultationOrComplaintPresenter extends GAHttpPresenter<IConsultationOrComplaintView> {

    /**
     * 获取/gspFsx06022列表
     */
    public static final int LIST = 9001;
    /**
     * 咨询投诉新增/gspFsx06023
     */
    public static final int NEW = 9002;
    /**
     * 咨询投诉删除/gspFsx06024
     */
    public static final int DELETE = 9003;
    /**
     * 获取/gspFsx06025详情
     */
    public static final int DETAIL = 9004;
    /**
     * 催办/gspFsx06032催办
     */
    public static final int URGE = 9005;

    /**
     * 咨询投诉
     *
     * @param view 咨询投诉接口类
     */
    public ConsultationOrComplaintPresenter(IConsultationOrComplaintView view) {
        super(view);
    }

    /**
     * 获取/gspFsx06022列表
     *
     * @param pageNumber
     * @param pageSize
     * @param requestBean
     */
    public void getConsultationOrComplaintList(int pageNumber, int pageSize, GspFsx06022RequestBean requestBean) {
        // Page number and page size go to the helper as separate arguments beside the bean, tagged
        // with LIST (9001).
        GspFsxApiHelper.getInstance().gspFsx06022(LIST, this, pageNumber, pageSize, requestBean);
    }

    /**
     * 咨询投诉新增/gspFsx06023
     *
     * @param requestBean
     */
    public void newConsultationOrComplaint(GspFsx06023RequestBean requestBean) {
        // Sent under NEW (9002), so the reply for a new entry arrives in the list-named success
        // callback with that code.
        GspFsxApiHelper.getInstance().gspFsx06023(NEW, this, requestBean);
    }

    /**
     * 咨询投诉删除/gspFsx06024
     *
     * @param requestBean
     */
    public void deleteConsultationOrComplaint(GspFsx06024RequestBean requestBean) {
        GspFsxApiHelper.getInstance().gspFsx06024(DELETE, this, requestBean);
    }

    /**
     * 获取/gspFsx06025详情
     *
     * @param requestBean
     */
    public void detailConsultationOrComplaint(GspFsx06025RequestBean requestBean) {
        GspFsxApiHelper.getInstance().gspFsx06025(DETAIL, this, requestBean);
    }

    /**
     * 催办/gspFsx06032催办
     *
     * @param requestBean
     */
    public void urgeConsultationOrComplaint(GspFsx06032RequestBean requestBean) {
        GspFsxApiHelper.getInstance().gspFsx06032(URGE, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The base onHttpSuccess is not called, so none of its handling runs for this presenter;
        // results for all five codes land in this one view method.
        mView.onConsultationOrComplaintListSuccess(requestCode, result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Failure for any of the five codes also goes to the list-named view callback, again
        // without the base handler.
        mView.onConsultationOrComplaintListFailure(requestCode, type);
    }
}
