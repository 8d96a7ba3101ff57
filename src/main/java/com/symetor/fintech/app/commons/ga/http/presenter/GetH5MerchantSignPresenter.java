/*
 * Requests an H5 merchant signature. getH5MerchantSign hands the request bean, a caller-supplied
 * path and the request code to GetH5MerchantSignApiHelper. onHttpSuccess casts the response to
 * GetH5MerchantSignResponseBean and returns it to the view with that code.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GetH5MerchantSignRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GetH5MerchantSignResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.GetH5MerchantSignApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.GetH5MerchantSignView;

public class GetH5MerchantSignPresenter extends GAHttpPresenter<GetH5MerchantSignView> implements IUris {

    public GetH5MerchantSignPresenter(GetH5MerchantSignView v) {
        super(v);
    }

    public void getH5MerchantSign(GetH5MerchantSignRequestBean requestBean, String path, int requestCode) {
        GetH5MerchantSignApiHelper.getInstance().getH5MerchantSign(requestCode, this, requestBean, path);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object t) {
        // super.onHttpSuccess is skipped. The cast requires the helper to deliver a parsed bean
        // rather than raw text, and throws a ClassCastException otherwise.
        GetH5MerchantSignResponseBean getH5MerchantSignResponseBean = (GetH5MerchantSignResponseBean) t;
        mView.onGetH5MerchantSignSuccess(getH5MerchantSignResponseBean, requestCode);
    }

}
