/*
 * Loads a topic list via gspZmhd10008 and turns the String reply into GspZmhd10008ResponseBean
 * with fastjson. The bean goes to onCollectThemeListSuccess with the caller's request code, so
 * several list loads from one view can be told apart.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectThemeListView;

//议题列表
public class CollectThemeListPresenter extends GAHttpPresenter<ICollectThemeListView>
        implements IUris {


    public CollectThemeListPresenter(ICollectThemeListView mView) {
        super(mView);
    }
    /**
     * The lock is held on this presenter only while the request is sent, not during the later
     * callback.
     */
    public synchronized void getCollectThemeList(GspZmhd10008RequestBean requestBean,int requestCode) {
        GspZmhdApiHelper.getInstance().gspZmhd10008(requestCode, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        GspZmhd10008ResponseBean responseBean = JSON.parseObject((String) result,GspZmhd10008ResponseBean.class);
        mView.onCollectThemeListSuccess(responseBean,requestCode);
    }
}
