/*
 * Holds the view that a presenter drives, and lets subclasses say whether their page needs a login
 * check (true by default).
 */
package com.symetor.fintech.app.commons.http.presenter;

import com.symetor.fintech.app.commons.http.IHttpUiView;

public abstract class BasePresenter<V extends IHttpUiView> {
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
    }

    /**
     * 该页面是否需要验证登录，默认需要
     */
    protected boolean needLogin() {
        return true;
    }
}
