/*
 * Requests an ESSC sign through one of three GspMngApiHelper endpoints, all of which take a
 * GspMng19067RequestBean. getEsscSign and getHBEsscSign share REQUEST_CODE_GET_ESSCSIGN, while
 * getSXEsscSign uses its own code. onHttpSuccess treats both codes the same way: it casts the
 * response to GspMng19067ResponseBean and passes it to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspMng19067RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspMng19067ResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspMngApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGetEsscSignView;

public class GetEsscSignPresenter extends GAHttpPresenter<IGetEsscSignView> {
    /**
     * Both codes reach the same success branch below, so the split does not change what the view
     * receives.
     */
    private static final int REQUEST_CODE_GET_ESSCSIGN = 1;
    private static final int SX_REQUEST_CODE_GET_ESSCSIGN = 2;

    public GetEsscSignPresenter(IGetEsscSignView v) {
        super(v);
    }

    public void getEsscSign(GspMng19067RequestBean requestBean) {
        GspMngApiHelper.getInstance().gspMng19067(requestBean, REQUEST_CODE_GET_ESSCSIGN, this);
    }
    public void getHBEsscSign(GspMng19067RequestBean requestBean) {
        // This reuses the default request code, so its result cannot be told apart from
        // getEsscSign's in the callback.
        GspMngApiHelper.getInstance().gspHBMng19067(requestBean, REQUEST_CODE_GET_ESSCSIGN, this);
    }

    public void getSXEsscSign(GspMng19067RequestBean requestBean) {
        GspMngApiHelper.getInstance().gspSXMng19067(requestBean, SX_REQUEST_CODE_GET_ESSCSIGN, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object responseBeans) {
        // super.onHttpSuccess is not called, and any code other than the two listed produces no
        // view call.
        switch (requestCode) {
            case SX_REQUEST_CODE_GET_ESSCSIGN:
            case REQUEST_CODE_GET_ESSCSIGN:
                GspMng19067ResponseBean responseBean = (GspMng19067ResponseBean) responseBeans;
                mView.onGetEsscSignSuccess(responseBean);
                break;
        }
    }
}
