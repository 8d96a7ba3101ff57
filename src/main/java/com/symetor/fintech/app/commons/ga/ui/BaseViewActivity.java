/*
 * Base for presenter-backed screens: initView hands off to the subclass's initPresenter, so each
 * subclass builds its presenter during view setup, and setPresenter stores it in mPresenter.
 */
package com.symetor.fintech.app.commons.ga.ui;

import com.symetor.fintech.app.commons.base.ui.view.IView;
import com.symetor.fintech.app.commons.http.presenter.BasePresenter;

public abstract class BaseViewActivity<P extends BasePresenter> extends GABaseActivity implements IView {
    protected P mPresenter;
    @Override
    protected void initView(){
        initPresenter();
    }

    @Override
    protected void init() {

    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    public abstract void initPresenter();

}
