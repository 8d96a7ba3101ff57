/*
 * Covers the authorization calls UC99005 (request), UC99006 (save) and UC99007 (cancel) through
 * GspUcApiHelper. Every success and failure is forwarded to the same two view methods together
 * with its request code, and the view tells the operations apart by that code alone.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99005RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUC99007RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetAuthorView;

/**
 * <p>
 * Describe : 授权操作 Presenter
 * </p>
 */
public class AuthorOperatePresenter extends GAHttpPresenter<IGetAuthorView> {

    // 用户请求授权UC99005
    public static final int UC99005 = 4097;

    // 用户授权保存UC99006
    public static final int UC99006 = 4098;

    // 用户取消授权UC99007
    public static final int UC99007 = 4099;

    // 用户已授权摘要UC99005
    public static final int UC990052 = 65554;

    public AuthorOperatePresenter(IGetAuthorView mView) {
        super(mView);
    }


    // 用户请求授权-99005
    public void getAuthorInfo(GspUC99005RequestBean request, int requestCode) {
        // The caller chooses the code, which is how one 99005 call can report as either UC99005
        // (4097) or UC990052 (65554).
        GspUcApiHelper.getInstance().gspUc99005(request, requestCode, this);
    }

    // 用户授权保存-99006
    public void saveAuthorInfo(GspUC99006RequestBean request) {
        GspUcApiHelper.getInstance().gspUc99006(request, UC99006, this);
    }

    // 用户取消授权-99007
    public void deleteAuthorInfo(GspUC99007RequestBean request) {
        GspUcApiHelper.getInstance().gspUc99007(request, UC99007, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The raw result goes to the view uncast and the base success handler is not called, so
        // the view must check the request code before casting.
        mView.onGetAuthorSuccess(requestCode, result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The order is base handling, then a log entry, then the view, so the view is called after
        // the base handling has finished.
        super.onHttpFailure(requestCode, type);
        LogUtils.e( type);
        mView.onGetAuthorFailure(requestCode, type);
    }
}
