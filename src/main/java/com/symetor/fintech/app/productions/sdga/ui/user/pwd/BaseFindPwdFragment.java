/*
 * Shared base for the find-password fragments. It binds the host activity as a FindPwdListener and
 * offers helpers that build request beans and send them through three presenters, each created on
 * first use. Results come back through the view interfaces it implements. Subclasses call getCode
 * to request an SMS code, verifyCode to check it and submitNewPwd to set the password, then
 * override the matching callbacks. A successful password change is handled here with a toast and a
 * move to LoginActivity.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00006RequestBean;
import com.symetor.fintech.app.commons.ga.http.presenter.PasswordForgetPresenterAy;
import com.symetor.fintech.app.commons.ga.http.presenter.VerificationCodeGetPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.VerificationCodeQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IVerificationCodeQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordForgetViewAy;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.network.HnGspUc10022RequestBean;

/**
 * 描述：所有「找回密码」相关 Fragment 继承的基类
 * <p>
 */

public abstract class BaseFindPwdFragment extends YnBaseFragment implements VerificationCodeGetView, IVerificationCodeQueryView, PasswordForgetViewAy {

    /**
     * Set in onAttach and cleared in onDetach, so subclass callbacks that may arrive after
     * detaching check it for null first.
     */
    protected FindPwdListener mListener;
    /**
     * Each presenter is built with this fragment as its view on the first call that needs it, then
     * reused by later requests from the same fragment instance.
     */
    private VerificationCodeGetPresenter verificationCodeGetPresenter;

    private VerificationCodeQueryPresenter verificationCodeQueryPresenter;

    private PasswordForgetPresenterAy forgetPresenterAy;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The flow cannot advance without the host, so attaching to any context that is not a
        // FindPwdListener fails at once with a RuntimeException.
        if (context instanceof FindPwdListener) {
            mListener = (FindPwdListener) context;
        } else {
            throw new RuntimeException("container activity must implement FindPwdListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Returns true only when at least one value is given and none is null or empty. For example,
     * ("a", "b") gives true, ("a", "") gives false at the second item, and a call with no
     * arguments gives false. Whitespace-only text counts as present, which is why callers trim
     * input first.
     */
    public boolean isParamsComplete(String... params) {
        boolean flag = false;
        if (params != null && params.length > 0) {
            for (String param : params) {
                if (TextUtils.isEmpty(param)) {
                    return flag;
                }
            }
            flag = true;
        }
        return flag;
    }

    /**
     * Sends the mobile, login number and code type together, without a token.
     */
    public void getCode(String mobile, String loginNo, String type) {
        if (verificationCodeGetPresenter == null) {
            verificationCodeGetPresenter = new VerificationCodeGetPresenter(this);
        }
        GspUc00001RequestBean gspUc00001RequestBean = new GspUc00001RequestBean();
        gspUc00001RequestBean.setUserMobile(mobile);
        gspUc00001RequestBean.setLoginNo(loginNo);
        gspUc00001RequestBean.setValidateCodeType(type);
        verificationCodeGetPresenter.getVerificationCodeWithoutToken(gspUc00001RequestBean);
    }

    /**
     * Sends only the login number and code type, leaving the mobile unset on the request bean.
     */
    public void getCode(String value, String type) {
        if (verificationCodeGetPresenter == null) {
            verificationCodeGetPresenter = new VerificationCodeGetPresenter(this);
        }
        GspUc00001RequestBean bean = new GspUc00001RequestBean();
        bean.setValidateCodeType(type);
        bean.setLoginNo(value);
        verificationCodeGetPresenter.getVerificationCodeWithoutToken(bean);
    }

    /**
     * Arguments go to the request bean constructor in the order code, mobile, type.
     */
    public void verifyCode(String verificationCodeCurrent, String mobile, String type) {
        if (verificationCodeQueryPresenter == null) {
            verificationCodeQueryPresenter = new VerificationCodeQueryPresenter(this);
        }
        verificationCodeQueryPresenter.verificationCodeQuery(new GspUc00006RequestBean(verificationCodeCurrent, mobile, type));
    }

    public void submitNewPwd(HnGspUc10022RequestBean requestBean) {
        if (forgetPresenterAy == null) {
            forgetPresenterAy = new PasswordForgetPresenterAy(this);
        }
        forgetPresenterAy.passwordForget(requestBean);
    }

    /**
     * Left empty so subclasses override only the results they react to.
     */
    @Override
    public void onGetCodeSuccess(String data) {

    }

    @Override
    public void onGetCodeFail(String errorTips) {

    }

    @Override
    public void onVerificationCodeQuerySuccess() {

    }

    @Override
    public void onVerificationCodeQueryFail(String message) {

    }

    /**
     * Shared success path for every subclass that calls submitNewPwd.
     */
    @Override
    public void passwordForgetSuccess() {
        showToast("修改成功");
        startActivity(LoginActivity.class);
    }
}
