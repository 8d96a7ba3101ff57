/*
 * Turns fingerprint login on or off for the current account and device by sending a GSP-UC-60012
 * request, then routes the reply to the fingerprint switch view. open and close build the same
 * request and differ only in the on/off flag ("1" or "0") and the request code (OPEN or CLOSE).
 * onHttpSuccess and onHttpFailure switch on that code to pick the matching view callback. Both
 * calls read the account and device ids from the router each time they run, so they always use the
 * current login.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60012RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.presenter.GAHttpPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFingerprintSwitchView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class HnFingerprintPresenter extends GAHttpPresenter<IFingerprintSwitchView> {

    /**
     * Last fingerprint number built by open or close, in the form deviceId + "&" + accountId; each
     * later call overwrites it.
     */
    private String fingerprintNo;

    /**
     * Request codes handed to the helper and echoed back to the callbacks, which use them to tell
     * an enable reply from a disable reply.
     */
    private static final int OPEN = 1000;
    private static final int CLOSE = 1001;

    public HnFingerprintPresenter(IFingerprintSwitchView view) {
        super(view);
    }

    public void open(String password) {
        String accountId = (String) CCBRouter.getInstance().build("/GASPD/getLoginAccountId").value();
        String deviceId = (String) CCBRouter.getInstance().build("/GASPD/getMyDeviceId").value();
        // Joins the device and account ids with '&'; for example "D1" and "A9" give "D1&A9", and a
        // null id is concatenated as the text "null".
        fingerprintNo = deviceId + "&" + accountId;

//        GSP-UC-60012
        HnGspUc60012RequestBean gspUc60012RequestBean = new HnGspUc60012RequestBean();
        gspUc60012RequestBean.setIsOpenFingerprint("1");
        gspUc60012RequestBean.setFingerprintNo(fingerprintNo);
        gspUc60012RequestBean.setFingerDeviceId(deviceId);
        gspUc60012RequestBean.setDeviceId(deviceId);
        gspUc60012RequestBean.setLoginPsword(password);
        // This presenter is passed as the callback, so the reply comes back to onHttpSuccess or
        // onHttpFailure with requestCode OPEN.
        GspUcApiHelper.getInstance().gspUc60012(gspUc60012RequestBean, OPEN, this);
    }

    /**
     * gsp-uc-60012
     *
     * @param password 密码
     */
    public void close(String password) {
        String accountId = (String) CCBRouter.getInstance().build("/GASPD/getLoginAccountId").value();
        String deviceId = (String) CCBRouter.getInstance().build("/GASPD/getMyDeviceId").value();

        fingerprintNo = deviceId + "&" + accountId;
//        GSP-UC-60012
        HnGspUc60012RequestBean gspUc60012RequestBean = new HnGspUc60012RequestBean();
        gspUc60012RequestBean.setIsOpenFingerprint("0");
        gspUc60012RequestBean.setFingerprintNo(fingerprintNo);
        gspUc60012RequestBean.setFingerDeviceId(deviceId);
        gspUc60012RequestBean.setDeviceId(deviceId);
        gspUc60012RequestBean.setLoginPsword(password);
        // Same request as in open, but with flag "0" and code CLOSE, so a reply lands in the
        // switch-off branches.
        GspUcApiHelper.getInstance().gspUc60012(gspUc60012RequestBean, CLOSE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        switch (requestCode) {
            case OPEN:
                // The OPEN reply is cast to String, so the helper must deliver a String result for
                // this code or the cast throws ClassCastException.
                mView.switchOnSuccess((String) result);
                break;
            case CLOSE:
                mView.switchOffSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        super.onHttpFailure(requestCode, type);
        // The base handling runs first, then the view gets the failure callback that matches the
        // request; an unknown code gets only the base handling.
        switch (requestCode) {
            case OPEN:
                mView.switchOnFail();
                break;
            case CLOSE:
                mView.switchOffFail();
                break;
            default:
                break;
        }
    }

    /**
     * 存在登陆密码的请求bean
     */
    public static class HnGspUc60012RequestBean extends GspUc60012RequestBean {
        private String loginPsword;

        @Override
        public String getLoginPsword() {
            return loginPsword;
        }

        @Override
        public void setLoginPsword(String loginPsword) {
            this.loginPsword = loginPsword;
        }
    }
}
