/*
 * Performs a fingerprint login: login() reads the login account id, account, device id, secret
 * string and user type through router lookups, packs them into a GspUc60011RequestBean and sends
 * it through GspUcApiHelper with request code 0 and this presenter as the callback. On success, a
 * response of type AppsLoginNpResponseBean has its token, user info, access token and unique id
 * stored through UserInfoUtil before the view is told. On failure, the error text is shown as a
 * toast only when showFailToast() allows it.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFingerprintView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class FingerprintLoginPresenter extends GAHttpPresenter<IFingerprintView> {

    public FingerprintLoginPresenter(IFingerprintView v) {
        super(v);
        // Registration is skipped for a null view, but both callbacks below call mView without a
        // check, so a view is needed before any response arrives.
        if (mView != null) mView.setPresenter(this);
    }

    public void login() {
        String loginAccountId = (String) CCBRouter.getInstance().build("/GASPD/getLoginAccountId").value();
        String loginNo = (String) CCBRouter.getInstance().build("/GASPD/getAccount").value();
        String fingerDeviceId = (String) CCBRouter.getInstance().build("/GASPD/getMyDeviceId").value();
        String secretStr = (String) CCBRouter.getInstance().build("/GASPD/getSecretStr").value();
        String acctType = (String) CCBRouter.getInstance().build("/GASPD/getUserType").value();
        // The fingerprint number joins the device id and the account id with '&'; for example,
        // device "D1" and account "A9" give "D1&A9". A null lookup result becomes the text "null"
        // through string concatenation.
        String fingerprintNo = fingerDeviceId + "&" + loginAccountId;
        String deviceId = fingerDeviceId;
        GspUc60011RequestBean bean = new GspUc60011RequestBean();
        bean.setLoginNo(loginNo);
        bean.setFingerPrintNo(fingerprintNo);
        bean.setDeviceId(deviceId);
        bean.setFingerDeviceId(fingerDeviceId);
        bean.setSecretStr(secretStr);
        bean.setAcctType(acctType);
        GspUcApiHelper.getInstance().gspUc60011(bean, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object responseBeans) {
        super.onHttpSuccess(requestCode, responseBeans);
        // Responses of any other type are ignored, so the view gets no callback for them.
        if (responseBeans instanceof AppsLoginNpResponseBean) {
            AppsLoginNpResponseBean responseBean = (AppsLoginNpResponseBean) responseBeans;
            UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
            // The session is saved before the view is notified, so the stored token is already in
            // place when onSuccess runs.
            UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean, responseBean.getAccessToken(), responseBean.getUniqueId());
            LogUtils.i("token saved");
            mView.onSuccess(userInfoBean);
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // GAHttpPresenter.onHttpFailure is not called, so connection errors are not reworded, no
        // login redirect happens, and the raw type text is what gets shown.
        if (showFailToast()) mView.showToast(type);
    }

}
