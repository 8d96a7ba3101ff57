/*
 * Forwards a request bean to the API helper under a request code chosen by the caller and relays
 * the outcome to an INewChatYypthl10002View. The code is handed back on both success and failure,
 * so one view can tell apart several requests in flight.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewChatYypthl10002View;

public class NewChatYypthl10002Presenter extends GAHttpPresenter<INewChatYypthl10002View>  {

    public NewChatYypthl10002Presenter(INewChatYypthl10002View iView) {
        super(iView);
    }

    public void getYypthl10002URL(GspYypthl10002RequestBean bean, int code) {
        LogUtils.e(bean.toString());
        GspYyptApiHelper.getInstance().gspYypthl10002(code,this,bean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to the response bean, so a result of any other type throws
        // ClassCastException here.
        mView.onYypthl10002Success(requestCode,(GspYypthl10002ResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        // Failure goes straight to the view with its code and message, without calling the base
        // failure handler.
        mView.onYypthl10002Failure(requestCode,errorMsg);
    }
}
