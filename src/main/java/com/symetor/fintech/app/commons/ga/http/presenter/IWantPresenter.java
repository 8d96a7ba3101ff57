/*
 * Requests list entries for a region code and a type code and passes the parsed reply to the view.
 * The constructor hands this presenter to its view, and replies arrive as JSON text parsed with
 * fastjson.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IWantView;

public class IWantPresenter extends GAHttpPresenter<IWantView> {

    /**
     * 请求码
     */
    private static final int REQUEST_CODE_IWANT = 1000;

    public IWantPresenter(IWantView view) {
        super(view);
        if (mView != null){
            // Hands this presenter to the view, and is skipped when the view is null.
            mView.setPresenter(this);
        }
    }

    public void start(String regCode, String typeCode) {
        GspFsx11007RequestBean requestBean = new GspFsx11007RequestBean();
        requestBean.setRegn_code(regCode);
        requestBean.setHandleWay("1");
        requestBean.setType_code(typeCode);
        // Requests page 1 with 10 records per page, under request code 1000.
        GspFsxApiHelper.getInstance().gspFsx11007(REQUEST_CODE_IWANT,this, requestBean, 1, 10);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Only a String result is parsed; anything else is logged and the view gets no callback,
        // and the same happens when parsing yields null.
        if (result instanceof String) {
            GspFsx11007ResponseBean iWantsBean = JSON.parseObject((String) result, GspFsx11007ResponseBean.class);
            if (iWantsBean != null) {
                mView.onLoadSuccess(iWantsBean);
            }
        }else{
            LogUtils.e("result is not a instance of GspFsx11007ResponseBean");
        }
    }
}
