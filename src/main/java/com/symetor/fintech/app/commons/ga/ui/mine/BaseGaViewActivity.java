/*
 * Base screen that holds a presenter of type P for its subclasses. initView only calls
 * initPresenter, where a subclass can create its presenter and store it in mPresenter through
 * setPresenter.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.ui.view.IView;
import com.symetor.fintech.app.commons.http.presenter.BasePresenter;

public abstract class BaseGaViewActivity<P extends BasePresenter> extends BaseActivity implements IView {

    protected P mPresenter;

    @Override
    protected void initView() {
        // Subclasses that override initView must call super to get their presenter set up.
        initPresenter();
    }

    @Override
    protected void init() {

    }

    public void setPresenter(P presenter){
        mPresenter = presenter;
    }

    public abstract void initPresenter();

}
