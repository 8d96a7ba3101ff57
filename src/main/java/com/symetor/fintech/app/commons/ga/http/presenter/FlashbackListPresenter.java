/*
 * Fetches a flashback list. getFlashbackList forwards the caller's request bean and request code
 * to GspZmhdApiHelper. onHttpSuccess then parses the returned JSON string into a
 * GspZmhd10004ResponseBean with fastjson and passes it to the view with the same request code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10004RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10004ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFlashbackView;

public class FlashbackListPresenter extends GAHttpPresenter<IFlashbackView> implements IUris {

    public FlashbackListPresenter(IFlashbackView v) {
        super(v);
    }

    /**
     * The caller chooses the request code, so one view can tell several list requests apart when
     * their results return.
     */
    public void getFlashbackList(GspZmhd10004RequestBean requestBean, int requestCode) {
        GspZmhdApiHelper.getInstance().gspZmhd10004(requestCode, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object t) {
        // The helper must deliver raw JSON text here; any other object type fails this cast with a
        // ClassCastException. super.onHttpSuccess is not called.
        String string = (String) t;
        GspZmhd10004ResponseBean gspZmhd10004ResponseBean = JSON.parseObject(string, GspZmhd10004ResponseBean.class);
        mView.onFlashbackListSuccess(gspZmhd10004ResponseBean, requestCode);
    }

}
