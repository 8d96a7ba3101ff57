/*
 * Sends an operation request under request code 1 and passes the string form of the result to an
 * IOperationView. On failure the message is only logged, and the view is not told.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypt12006RequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GspYyptApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IOperationView;

public class OperationPresenter extends GAHttpPresenter<IOperationView> implements IUris {
    public OperationPresenter(IOperationView iOperationView) {
        super(iOperationView);
    }

    public void getYYPT12006(GspYypt12006RequestBean bean) {
        LogUtils.e(bean.toString());
        // This helper takes the bean first and the request code second, unlike the other helper
        // calls.
        GspYyptApiHelper.getInstance().gspYypt12006(bean,1,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Calling toString() on a null result throws NullPointerException, so this callback
        // depends on a non-null result.
        mView.onSuccess(requestCode,result.toString());
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        LogUtils.e("运营接口失败："+errorMsg);
    }
}
