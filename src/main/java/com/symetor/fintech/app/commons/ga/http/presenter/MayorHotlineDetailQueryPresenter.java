/*
 * Loads a mayor-hotline detail through AppsApiHelper, using two entry points that send the same
 * request bean to appsZmhd10001 or appsZmhd10013. Both use request code 1, so onHttpSuccess cannot
 * tell which call produced a reply. It casts every result to AppsZmhd10001ResponseBean before
 * passing it to the view. Failures get only the base-class handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AppsZmhd10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsZmhd10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IMayorHotlineDetailQueryView;

/**
 * 市长热线详情查询
 */
public class MayorHotlineDetailQueryPresenter extends GAHttpPresenter<IMayorHotlineDetailQueryView> implements IUris {
    //查询市长热线详情
    private static final int MAYOR_HOTLINE_DETAIL = 1;

    public MayorHotlineDetailQueryPresenter(IMayorHotlineDetailQueryView view) {
        super(view);
    }

    public void getMayorHotlineDetail(AppsZmhd10001RequestBean appsZmhd10001RequestBean) {
        AppsApiHelper.getInstance().appsZmhd10001(appsZmhd10001RequestBean, MAYOR_HOTLINE_DETAIL, this);
    }

    public void getMayorHotlineDetailNoToken(AppsZmhd10001RequestBean appsZmhd10001RequestBean) {
        // Reuses request code 1, so replies from this call and from getMayorHotlineDetail are
        // handled the same way.
        AppsApiHelper.getInstance().appsZmhd10013(appsZmhd10001RequestBean, MAYOR_HOTLINE_DETAIL, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast rather than parsed, so the helper must deliver an
        // AppsZmhd10001ResponseBean object for both endpoints; any other type throws
        // ClassCastException.
        mView.onQuerryMayorHotlineDetailSuccess((AppsZmhd10001ResponseBean) result);
    }
}
