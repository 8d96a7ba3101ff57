/*
 * Fetches recommendations for a fixed, comma-separated list of matter ids through the GspFsx11002
 * request, under request code 1. A reply of the expected bean type goes to the view. Any other
 * type, or an exception thrown while handling the reply, is only logged. Failures run the
 * base-class handler and pass the error type to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspFsxApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IXaRecommendView;

public class XaRecommendPresenter extends GAHttpPresenter<IXaRecommendView> {

    public XaRecommendPresenter(IXaRecommendView view) {
        super(view);
    }

    public void getRecommend() {
        // The ids are separated by a comma and a space and sent together as one string value.
        String matterIds = "zy-xa-cx-001, wj-xa-cx-010, gf-xa-cx-002, sf-xa-jf-001, wj-xa-cx-002, hj-xa-cx-002, ggfw-gc-xa-cx-002, jf-xa-zhjf-007";
        GspFsx11002RequestBean requestBean = new GspFsx11002RequestBean(matterIds, "1");

        // The request code is the literal 1, and neither callback checks it.
        GspFsxApiHelper.getInstance().gspFsx11002(1, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The try block also catches exceptions thrown by the view's onSuccess, so they are logged
        // rather than propagated.
        try {
            if (result instanceof GspFsx11002ResponseBean) {
                GspFsx11002ResponseBean rsp = (GspFsx11002ResponseBean) result;
                mView.onSuccess(rsp);
            } else {
                LogUtils.e("result isn't a instance of GspFsx11002ResponseBean!");
            }
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }

    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.onFailure(type);
    }
}
