/*
 * Sends the GspZmhd10035 letter request under a request code chosen by the caller and returns the
 * parsed reply with that same code, so one view can tell several submissions apart. The success
 * callback expects the result as a JSON string and parses it into the response bean with fastjson.
 * No failure override is defined here, so failures follow the base class.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspZmhd10035RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspZmhd10035ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspZmhdApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IWriteLettersView;

public class WriteLettersPresenter extends GAHttpPresenter<IWriteLettersView> implements IUris {
    public WriteLettersPresenter(IWriteLettersView requestCallback) {
        super(requestCallback);
    }

    public void getWriteLettersResult(GspZmhd10035RequestBean requestBean, int requestCode){
        GspZmhdApiHelper.getInstance().gspZmhd10035(requestCode, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // A result that is not a String fails the cast with ClassCastException before parsing.
        GspZmhd10035ResponseBean response = JSON.parseObject((String) result, GspZmhd10035ResponseBean.class);

        mView.onWriteLettersSuccess(response, requestCode);
    }
}
