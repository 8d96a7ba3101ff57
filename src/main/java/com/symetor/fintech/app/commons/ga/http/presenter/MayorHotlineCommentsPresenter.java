/*
 * Submits a mayor-hotline comment through AppsApiHelper's appsZmhd10012 call under request code 1.
 * When the call succeeds it notifies the view with no data, because the reply content is never
 * read.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10012RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMayorHotlineCommentsView;

/**
 * 市长热线评论
 */
public class MayorHotlineCommentsPresenter extends GAHttpPresenter<IMayorHotlineCommentsView> {
    //添加市长热线评论
    private static final int MAYOR_HOTLINE_COMMENTS = 1;

    public MayorHotlineCommentsPresenter(IMayorHotlineCommentsView view) {
        super(view);
    }

    public void getCommentsResult(AppsZmhd10012RequestBean appsZmhd10012RequestBean) {
        // Request code 1 is fixed; onHttpSuccess does not check it.
        AppsApiHelper.getInstance().appsZmhd10012(appsZmhd10012RequestBean, MAYOR_HOTLINE_COMMENTS, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The base-class success handling runs first, then the view is told the comment was
        // accepted.
        mView.onCommentsSuccess();
    }
}
