/*
 * Fetches one detail record through GspZmhdApiHelper's gspZmhd10009 call. The JSON String reply is
 * parsed with fastjson into GspZmhd10009ResponseBean and passed to the view with the caller's
 * request code. The code comes back unchanged, so one view can send several detail requests and
 * tell the replies apart.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10009RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectDetailsView;

//首页广场信息详情
public class CollectDetailsPresenter extends GAHttpPresenter<ICollectDetailsView>
        implements IUris {


    public CollectDetailsPresenter(ICollectDetailsView mView) {
        super(mView);
    }
    /**
     * The lock covers only sending the request on this presenter; onHttpSuccess is not
     * synchronized.
     */
    public synchronized void getCollectDetails(GspZmhd10009RequestBean requestBean,int requestCode) {
        GspZmhdApiHelper.getInstance().gspZmhd10009(requestCode, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        GspZmhd10009ResponseBean responseBean = JSON.parseObject( (String)result,GspZmhd10009ResponseBean.class);
        mView.onCollectDetailsSuccess(responseBean,requestCode);
    }
}
