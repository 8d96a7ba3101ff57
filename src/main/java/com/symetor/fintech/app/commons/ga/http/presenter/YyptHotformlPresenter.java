/*
 * Loads a page of hot forms: getFormList passes the caller's bean with the page number and size to
 * GspYyptApiHelper using request code 0. The callbacks cast the result to
 * GspYypthl51102ResponseBean and forward each outcome after the base class has handled it.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl51102RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl51102ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IYYPTHotFromView;

/**
 * 热门表单
 */
public class YyptHotformlPresenter extends GAHttpPresenter<IYYPTHotFromView> {
    public YyptHotformlPresenter(IYYPTHotFromView view) {
        super(view);
    }

    /**
     * Paging is passed as separate arguments rather than inside the request bean.
     */
    public void getFormList(GspYypthl51102RequestBean gspYypthl51102RequestBean, int pageNumber, int pageSize) {
        GspYyptApiHelper.getInstance().gspYypthl51102(0, this, pageNumber, pageSize, gspYypthl51102RequestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The requestCode passed on here is always the 0 sent by getFormList.
        mView.getYyptHotFromSuccess(requestCode, (GspYypthl51102ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.getYyptHotFromFailure(requestCode, type);
    }
}
