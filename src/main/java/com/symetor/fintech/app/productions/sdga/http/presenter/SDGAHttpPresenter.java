/*
 * Base presenter whose failure handling shows the error to the user. For a presenter that needs a
 * login, it also clears the stored user data of a logged-out user and opens the login screen for a
 * result. Subclasses call super.onHttpFailure first and then add their own callbacks.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.commons.http.presenter.HttpPresenter;
import com.symetor.fintech.app.productions.sdga.util.SDUserInfoUtil;
import com.eldero.android.weexlib.ElderoWeex;

/**
 * 请求失败时，token过期拦截，子类需要处理token过期拦截的地方重写needLogin()
 */
public class SDGAHttpPresenter <V extends IGAHttpView> extends HttpPresenter<V> {
    public SDGAHttpPresenter(V mView) {
        super(mView);
    }

    @Override
    public void onHttpFailure(int requestCode, String failMsg) {
        String str = failMsg;
        // failMsg must not be null, because contains is called on it directly. A connect error is
        // shown as a short network error message instead of the raw exception text.
        if (failMsg.contains("java.net.ConnectException")){
            str = "网络错误";
        }
        mView.showToast(str);
        // Runs only when needLogin() is true and no user is logged in. A view that is neither an
        // Activity nor a support Fragment gets only the log line, with no cleanup or login screen.
        if (needLogin() && !UserInfoUtil.isLogin()) {
            if (mView instanceof Activity) {
                SDUserInfoUtil.cleanUserSD((Activity) mView);
                ElderoWeex.intnetLoginForResult((Activity) mView, 10086);
            } else if (mView instanceof Fragment) {
                SDUserInfoUtil.cleanUserSD(((Fragment) mView).getActivity());
                ElderoWeex.intnetLoginForResult(((Fragment) mView).getActivity(), 10086);
            }
            LogUtils.e("Presenter token过期拦截：" + this.getClass().getSimpleName());
        }
    }
}
