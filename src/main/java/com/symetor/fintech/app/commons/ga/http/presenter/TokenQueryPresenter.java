/*
 * Requests an access link through AuthApiHelper, using the base URL given at construction when
 * there is one. It remembers the bean passed to queryToken and returns it to the view with the
 * String result.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AuthApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ITokenQueryView;
import com.symetor.fintech.app.commons.utils.StringUtil;

public class TokenQueryPresenter extends GAHttpPresenter<ITokenQueryView> {

    /**
     * This stays null under the one-argument constructor, which sends queryToken down the default
     * helper path.
     */
    private String baseUrl;
    private ServiceInfoResponseBean bean;

    public TokenQueryPresenter(ITokenQueryView view) {
        super(view);
    }

    public TokenQueryPresenter(ITokenQueryView view,String string) {
        super(view);
        baseUrl = string;
    }

    /**
     * 获取token请求
     *
     * @param bean 服务码
     */
    public void queryToken(ServiceInfoResponseBean bean) {
        // The bean is stored before sending so the success callback can return it. A second call
        // made before the first completes overwrites it, and the earlier reply then carries the
        // later bean.
        this.bean = bean;
        // The custom base URL is used only when StringUtil judges it non-empty.
        if(StringUtil.isNotEmpty(baseUrl,true)){
            AuthApiHelper.getInstance().of(baseUrl,AuthApiHelper.class).authCrtAccessLinkForUserTmp(0, this);
        }else {
            AuthApiHelper.getInstance().authCrtAccessLinkForUserTmp(0, this);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        mView.onQueryTokenSuccess((String) result,this.bean);
    }
}
