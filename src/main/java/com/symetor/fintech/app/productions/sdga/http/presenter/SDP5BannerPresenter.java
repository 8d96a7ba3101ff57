/*
 * Presenter that requests banner data with a caller-built BannerRequestBean and reports the
 * outcome to an IBannerView. getBanners starts the call with this presenter as the callback
 * target. Success forwards a BannerResponseBean to onGetBannerSuccess, while failure shows the
 * failure string through showToast rather than onGetBannerFail.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.productions.sdga.http.bean.request.BannerRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.BannerResponseBean;
import com.symetor.fintech.app.productions.sdga.http.helper.P5ApiHelper;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IBannerView;

public class SDP5BannerPresenter extends SDGAHttpPresenter<IBannerView> {


    @Override
    protected boolean needLogin() {
        return false;
    }

    public SDP5BannerPresenter(IBannerView view) {
        super(view);

    }

    public void getBanners(BannerRequestBean requestBean){
        // Uses the fixed request code 10086, which the callbacks here do not inspect.
        P5ApiHelper.getInstance().getBanner(requestBean, 10086, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onGetBannerSuccess((BannerResponseBean) result);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        mView.showToast(type);
    }
}
