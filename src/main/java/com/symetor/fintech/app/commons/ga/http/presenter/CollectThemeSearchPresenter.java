/*
 * Runs a topic search via gspZmhd10015 and hands the fastjson-parsed GspZmhd10015ResponseBean to
 * onSearchSuccess. The view gets back the same request code the caller passed in.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10015ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectThemeSearchView;

//议题搜索
public class CollectThemeSearchPresenter extends GAHttpPresenter<ICollectThemeSearchView>
        implements IUris {

    public CollectThemeSearchPresenter(ICollectThemeSearchView mView) {
        super(mView);
    }
    /**
     * Unlike the list and detail presenters, this method is not synchronized, so calls on one
     * presenter are not serialised here.
     */
    public void getSearchList(GspZmhd10015RequestBean requestBean,int requestCode) {
        GspZmhdApiHelper.getInstance().gspZmhd10015(requestCode, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        GspZmhd10015ResponseBean responseBean = JSON.parseObject((String) result,GspZmhd10015ResponseBean.class);
        mView.onSearchSuccess(responseBean,requestCode);
    }
}
