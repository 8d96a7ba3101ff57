/*
 * Runs a two-step key exchange. It first fetches a public key under request code 0 and publishes
 * it through the router. It then sends a transfer key request under code 1 and reports that reply
 * to the view. getPublicKey stores the request bean and host, which the second step reads back, so
 * getPublicKey must run first. Failures from either step reach the view as a transfer key failure.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.PspGetPublicKeyRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PspPutTransKeyRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.PspGetPublicKeyResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.PspApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPspView;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * psp 公钥下载
 *
 */
public class PspPresenter extends GAHttpPresenter<IPspView> {
    
    /**
     * Kept from getPublicKey so the second step can reuse its app secret. putTranskey throws
     * NullPointerException if it runs before any getPublicKey call.
     */
    PspGetPublicKeyRequestBean pspGetPublicKeyRequestBean;
    /**
     * Host from the latest getPublicKey call, passed on to the second request.
     */
    String baseip;
    
    public PspPresenter(IPspView view) {
        super(view);
    }
    
    public void getPublicKey(PspGetPublicKeyRequestBean requestBean, String ip) {
        pspGetPublicKeyRequestBean = requestBean;
        baseip = ip;
        if (StringUtil.isNotEmpty(ip, true)){
            PspApiHelper.getInstance().of(ip, PspApiHelper.class).getPublicKey(0, this, requestBean);
        }else {
            PspApiHelper.getInstance().getPublicKey(0, this, requestBean);
        }
    }
    
    public void putTranskey(PspGetPublicKeyResponseBean response, String ip) {
        PspPutTransKeyRequestBean requestBean = new PspPutTransKeyRequestBean();
        // Password type "01" and algorithm "sm4" are fixed; only the app secret comes from the
        // first request.
        requestBean.setPasswordType("01");
        requestBean.setEncAlg("sm4");
        requestBean.setAppSecret(pspGetPublicKeyRequestBean.getAppSecret());
        if (StringUtil.isNotEmpty(ip, true)){
            PspApiHelper.getInstance().of(ip, PspApiHelper.class).putTranskey(1, this, requestBean);
        }else {
            PspApiHelper.getInstance().putTranskey(1, this, requestBean);
        }
    }
    
    
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Code 0 is the public key reply. Any other code is treated as the transfer key reply,
        // with its result read as a String.
        if (requestCode == 0) {
            PspGetPublicKeyResponseBean response = (PspGetPublicKeyResponseBean) result;
            // The key is handed to the route before the second request is sent.
            CCBRouter.getInstance().build("/GASPD/setECSPublicKey").withString("ECSPublicKey", response.getPublicKey()).go();
            putTranskey(response, baseip);
        } else {
            mView.putTransKeyHttpSuccess((String) result);
        }
    }
    
    @Override
    public void onHttpFailure(int requestCode, String type) {
        // Unlike the success path, this handler does not call the base handler.
        mView.putTransKeyHttpFail(type);
    }
}
