/*
 * Requests one page of opinion summaries through gspZmhd10011. The String reply is parsed with
 * fastjson into GspZmhd10011ResponseBean and handed to the view with the caller's request code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICollectOpinionsQueryView;

public class CollectOpinionsPresenter extends GAHttpPresenter<ICollectOpinionsQueryView>
        implements IUris {
    public CollectOpinionsPresenter(ICollectOpinionsQueryView mView) {
        super(mView);
    }

    /**
     * 获取意见汇总
     */
    public void getOpinionsList(int startNumner, int pageRows, GspZmhd10011RequestBean requestBean, int requestCode) {
        GspZmhdApiHelper.getInstance().gspZmhd10011(startNumner, pageRows, requestCode, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // The result must be a JSON String; any other type throws ClassCastException before the
        // view is called.
        GspZmhd10011ResponseBean responseBean = JSON.parseObject( (String)result,GspZmhd10011ResponseBean.class);
        mView.onOpinionsQuerySuccess(responseBean,requestCode);
    }
}
