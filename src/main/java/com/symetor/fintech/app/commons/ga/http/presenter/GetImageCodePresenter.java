/*
 * Fetches an image code through GspUcApiHelper under the fixed request code 0x2712. A success
 * passes the result to the view as a string, and a failure reaches the view after the base
 * handling.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc90001RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetImageCodeView;

public class GetImageCodePresenter extends GAHttpPresenter<IGetImageCodeView> {

    public GetImageCodePresenter(IGetImageCodeView v) {
        super(v);
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    public void getImageCode(GspUc90001RequestBean requestBean) {
        GspUcApiHelper.getInstance().gspUc90001(0x2712, this, requestBean);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // The base call receives the reworded network-error text, but the view below still
        // receives the original type string.
        super.onHttpFailure(requestCode, type);
        mView.getImageCodeFail(type);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object responseBeans) {
        super.onHttpSuccess(requestCode, responseBeans);
        String imageCode = (String) responseBeans;
        mView.getImageCodeSuccess(imageCode);
    }

}
