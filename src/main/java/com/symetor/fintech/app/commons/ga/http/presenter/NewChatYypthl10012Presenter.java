/*
 * Forwards a request bean to the API helper under a request code chosen by the caller and relays
 * the outcome to an INewChatYypthl10012View. The code is handed back on both success and failure,
 * so one view can tell apart several requests in flight.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10012RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10012ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewChatYypthl10012View;

public class NewChatYypthl10012Presenter extends GAHttpPresenter<INewChatYypthl10012View>  {

    public NewChatYypthl10012Presenter(INewChatYypthl10012View iView) {
        super(iView);
    }

    public void getYypthl10012URL(GspYypthl10012RequestBean bean, int code) {
        LogUtils.e(bean.toString());
        GspYyptApiHelper.getInstance().gspYypthl10012(code,this,bean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to the response bean, so a result of any other type throws
        // ClassCastException here.
        mView.onYypthl10012Success(requestCode,(GspYypthl10012ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        // Failure goes straight to the view with its code and message, without calling the base
        // failure handler.
        mView.onYypthl10012Failure(requestCode,errorMsg);
    }
}
