package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.CtidPhoneCodeRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.CtidVerificationCodeRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.CtidApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICtidView;

/**
 * Network-identity (CTID) requests through NCCB/CCBCommonTXRoute: downloading the identity,
 * asking for an SMS code and checking it. The caller's callType is the request code, so each
 * reply comes back to the view under the callType it was sent with. A failure may come back under
 * a code of the route helper instead (1003447: no identity opened yet, 1003531: identity
 * revoked), which the view tells apart.
 */
public class CtidPresenter extends GAHttpPresenter<ICtidView> {

    public CtidPresenter(ICtidView view) {
        super(view);
    }

    /**
     * Downloads the network identity; the view gets the encrypted reply (Ret_Enc_Inf).
     */
    public void DownCtid(int callType, CtidRequestBean requestBean) {
        // All three calls use the same route; only the request bean and callType tell them apart.
        CtidApiHelper.getInstance().NCCB_CCBCommonTXRoute(callType, this, requestBean);
    }

    /**
     * Asks for an SMS verification code for the phone number in the request.
     */
    public void getCode(int callType, CtidPhoneCodeRequestBean requestBean) {
        CtidApiHelper.getInstance().NCCB_CCBCommonTXRoute(callType, this, requestBean);
    }

    /**
     * Checks the SMS verification code the user typed.
     */
    public void verificationCode(int callType, CtidVerificationCodeRequestBean requestBean) {
        CtidApiHelper.getInstance().NCCB_CCBCommonTXRoute(callType, this, requestBean);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        if (mView != null) {
            // The reply reaches the view as text. A null result passes null, not "null".
            mView.onCtidSuccess(requestCode, result == null ? null : result.toString());
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        if (mView != null) {
            // The view gets the code and type as they came, including the route helper's own
            // codes.
            mView.onCtidFailure(requestCode, type);
        }
    }
}
