/*
 * Serves as the base presenter for these requests. It adds a failure step to HttpPresenter that
 * rewords connection errors and sends the user to the login screen when login is required but no
 * user is logged in.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IGAHttpView;
import com.symetor.fintech.app.commons.http.presenter.HttpPresenter;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class GAHttpPresenter<V extends IGAHttpView> extends HttpPresenter<V> {

    public GAHttpPresenter(V v) {
        super(v);
    }

    @Override
    public void onHttpFailure(int requestCode, String type) {
        // A failure text containing java.net.ConnectException is replaced by a fixed network-error
        // message before the parent handles it. type must not be null, since contains is called on
        // it.
        super.onHttpFailure(requestCode, type.contains("java.net.ConnectException") ? "网络错误" : type);
        // A subclass opts out by overriding needLogin to return false, as GetImageCodePresenter
        // does.
        if (needLogin() && !UserInfoUtil.isLogin()) {
            CCBRouter.getInstance().build("/APP/LoginActivity").go();
            LogUtils.e("Presenter token过期拦截：" + this.getClass().getSimpleName());
        }
    }

}
