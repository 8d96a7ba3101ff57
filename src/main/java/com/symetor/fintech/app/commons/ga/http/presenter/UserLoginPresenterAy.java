/*
 * Sends a login request through GspUcApiHelper and, when a usable response arrives, stores the
 * returned tokens and user info through UserInfoUtil before handing the user info to the
 * ILoginView. The request goes to a helper obtained for a caller-supplied base URL when one holds
 * non-blank text, and to the helper's default instance otherwise. needLogin returns false for this
 * presenter.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10019RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILoginView;
import com.symetor.fintech.app.commons.utils.StringUtil;

/**
 * Ay登录的presenter
 */
public class UserLoginPresenterAy extends GAHttpPresenter<ILoginView>{

    /**
     * Request code tagged onto the login request; onHttpSuccess does not check it, so every
     * success is treated as a login response.
     */
    public static final int AY_USER_LOGIN = 10086;


    /**
     * Optional server address; it stays null when the one-argument constructor is used, which
     * sends login through the helper's default instance.
     */
    private String baseUrl;

    public UserLoginPresenterAy(ILoginView view) {
        super(view);
    }

    public UserLoginPresenterAy(ILoginView view, String baseUrl) {
        super(view);
        this.baseUrl = baseUrl;
    }

    @Override
    protected boolean needLogin() {
        return false;
    }
    /**
     *登录
     */
    public void login(GspUc10019RequestBean requestBean) {
        // A null or blank baseUrl falls through to the default helper; otherwise the helper
        // returned by of with baseUrl sends the same request.
        if (StringUtil.isNotEmpty(baseUrl, true)) {
            GspUcApiHelper.getInstance().of(baseUrl, GspUcApiHelper.class).gspUc10019(requestBean,AY_USER_LOGIN,this);
        } else {
            GspUcApiHelper.getInstance().gspUc10019(requestBean,AY_USER_LOGIN,this);
        }
    }


    /**
     * 请求数据成功：
     *
     * @param requestCode 区别响应接口
     * @param result      data数据实体
     */
    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Base success handling runs first, before the result is checked.
        super.onHttpSuccess(requestCode,result);
        // Skips both a null result and one equal to the string "null"; in either case nothing is
        // saved and the view gets no callback.
        if(result!=null&&!result.equals("null")) {
            // Any other result is cast to AppsLoginNpResponseBean; a different type would throw
            // ClassCastException.
            AppsLoginNpResponseBean responseBean= (AppsLoginNpResponseBean) result;
            UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
            // Tokens and user info are saved before the view is told, so code run from
            // loginHttpSeccess can already read them.
            UserInfoUtil.saveUser(responseBean.getToken(), userInfoBean, responseBean.getAccessToken(),responseBean.getUniqueId());
            // Logs only whether a token is present, not the token itself.
            LogUtils.i("token saved:"+StringUtil.isNotEmpty(responseBean.getToken(), true));
            mView.loginHttpSeccess(userInfoBean);
        }
    }

}
