/*
 * Logs in by fingerprint. login reads the login account id, account number and device id from the
 * router, packs them with the caller's secretStr into the request bean, and posts it through
 * GspUcApiHelper with request code 0. A success whose result is an AppsLoginNpResponseBean, and
 * any failure, go to the view after the base presenter has handled them, but only while a view is
 * attached.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class HnFingerprintLoginPresenter extends GAHttpPresenter<IHnFingerLoginView> {

    public HnFingerprintLoginPresenter(IHnFingerLoginView view) {
        super(view);
    }

    public void login(String secretStr) {
        String loginAccountId = (String) CCBRouter.getInstance().build("/GASPD/getLoginAccountId").value();
        String acctNo = (String) CCBRouter.getInstance().build("/GASPD/getAccount").value();
        String deviceId = (String) CCBRouter.getInstance().build("/GASPD/getMyDeviceId").value();
        // Joins device id and login account id with "&": device "D1" and account "A7" give
        // "D1&A7". A null from the router becomes the text "null" in the joined string.
        String fingerPrintNo = deviceId + "&" + loginAccountId;
        HnGspUc60011RequestBean body = new HnGspUc60011RequestBean();
        body.setLoginNo(acctNo);
        body.setFingerPrintNo(fingerPrintNo);
        body.setDeviceId(deviceId);
        body.setFingerDeviceId(deviceId);
        body.setSecretStr(secretStr);
        body.setAcctType("10");
        GspUcApiHelper.getInstance().gspUc60011(body, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Besides the null-view guard, the instanceof check drops any result of another type
        // without calling the view.
        if (null != mView && result instanceof AppsLoginNpResponseBean) {
            AppsLoginNpResponseBean responseBean = (AppsLoginNpResponseBean) result;
            mView.onFingerPrintSuccess(requestCode, responseBean);
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String errorMessage) {
        super.onHttpFailure(requestCode, errorMessage);
        if (null != mView) {
            mView.onFingerPrintFailure(requestCode, errorMessage);
        }
    }

    /**
     * Keeps acctType and secretStr in its own fields and overrides the parent's accessors to read
     * and write them. Anything that goes through these getters sees the values login sets.
     */
    public static class HnGspUc60011RequestBean extends GspUc60011RequestBean {

        private String acctType;
        private String secretStr;

        @Override
        public String getAcctType() {
            return acctType;
        }

        @Override
        public void setAcctType(String acctType) {
            this.acctType = acctType;
        }

        @Override
        public String getSecretStr() {
            return secretStr;
        }

        @Override
        public void setSecretStr(String secretStr) {
            this.secretStr = secretStr;
        }
    }
}
