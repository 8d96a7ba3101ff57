/*
 * Requests the Gld03004 business list using a bean built from the fixed argument "05" and code
 * TYPE_03004. On success the view receives the result cast to GspGld03004RequestBean. Failures get
 * only the inherited handler.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld03004RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IHomeServiceCategoryView;

/**
 * des:业务列表
 */

public class HomeServiceCategoryPresenter extends GAHttpPresenter<IHomeServiceCategoryView> implements IUris {
    public static final int TYPE_03004 = 0;

    public HomeServiceCategoryPresenter(IHomeServiceCategoryView view) {
        super(view);
    }

    public void get03004Data() {
        // The constructor argument is fixed, so callers of get03004Data cannot vary it.
        GspGld03004RequestBean requestBean = new GspGld03004RequestBean("05");
        GspGldApiHelper.getInstance().gspGld103004(TYPE_03004, requestBean, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Every success goes to get03004Data whatever the requestCode; the cast throws
        // ClassCastException if the result is another type.
        mView.get03004Data((GspGld03004RequestBean) result);
    }
}
