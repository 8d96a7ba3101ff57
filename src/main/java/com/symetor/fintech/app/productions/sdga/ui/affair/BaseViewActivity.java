/*
 * Provides an abstract activity base that creates its presenter during initView through the
 * subclass hook. It gives an empty init. mPresenter is set only through setPresenter, never by
 * this class itself.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import com.symetor.fintech.app.commons.base.ui.view.IView;
import com.symetor.fintech.app.commons.http.presenter.BasePresenter;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

/**
 * @descript： 结合 P 层处理一些公用的事件
 */
public abstract class BaseViewActivity<P extends BasePresenter> extends YnBaseActivity implements IView {
    protected P mPresenter;

    @Override
    protected void initView() {
        // 初始化Presenter
        initPresenter();
    }

    public abstract void initPresenter();

    @Override
    protected void init() {

    }

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }
}
