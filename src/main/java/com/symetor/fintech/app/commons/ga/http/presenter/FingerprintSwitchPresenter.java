/*
 * Turns fingerprint login on or off on the server. open() and close() build the same
 * GspUc60012RequestBean from the router-supplied account and device ids; they differ only in the
 * flag ("1" or "0") and in the request code (OPEN or CLOSE). The request code returned with each
 * callback decides which view method runs. Both methods also store the composed fingerprint number
 * in a field, which onHttpSuccess hands to the view after a successful open.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc60012RequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFingerprintSwitchView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class FingerprintSwitchPresenter extends GAHttpPresenter<IFingerprintSwitchView> {
    /**
     * These request codes tag each call so the shared callbacks can tell an open result from a
     * close result; they only need to differ from each other.
     */
    private static final int OPEN = 1000;
    private static final int CLOSE = 1001;
    /**
     * Holds the last fingerprint number built by open() or close(). If both are called before the
     * first response arrives, the OPEN callback reports whichever number was built last.
     */
    private String fingerprintNo;

    public FingerprintSwitchPresenter(IFingerprintSwitchView v) {
        super(v);
    }

    public void open() {
        String loginAccountId = (String) CCBRouter.getInstance().build("/GASPD/getLoginAccountId").value();
        String fingerDeviceId = (String) CCBRouter.getInstance().build("/GASPD/getMyDeviceId").value();
        fingerprintNo = fingerDeviceId + "&" + loginAccountId;
        GspUc60012RequestBean bean = new GspUc60012RequestBean();
        // "1" asks the server to enable fingerprint login; close() sends "0" with otherwise
        // identical fields.
        bean.setIsOpenFingerprint("1");
        bean.setFingerprintNo(fingerprintNo);
        bean.setFingerDeviceId(fingerDeviceId);
        bean.setDeviceId(fingerDeviceId);
        GspUcApiHelper.getInstance().gspUc60012(bean, OPEN, this);
    }

    public void close() {
        String loginAccountId = (String) CCBRouter.getInstance().build("/GASPD/getLoginAccountId").value();
        String fingerDeviceId = (String) CCBRouter.getInstance().build("/GASPD/getMyDeviceId").value();
        fingerprintNo = fingerDeviceId + "&" + loginAccountId;
        GspUc60012RequestBean bean = new GspUc60012RequestBean();
        bean.setIsOpenFingerprint("0");
        bean.setFingerprintNo(fingerprintNo);
        bean.setFingerDeviceId(fingerDeviceId);
        bean.setDeviceId(fingerDeviceId);
        GspUcApiHelper.getInstance().gspUc60012(bean, CLOSE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object responseBeans) {
        super.onHttpSuccess(requestCode, responseBeans);
        // An unknown request code falls through to default and produces no view call.
        switch (requestCode) {
            case OPEN:
                mView.switchOnSuccess(fingerprintNo);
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
        // The base handler runs first, so a connection error is reworded and a login redirect may
        // start before the view is told of the failure.
        super.onHttpFailure(requestCode, type);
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

}
