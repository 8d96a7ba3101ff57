/*
 * Provides an abstract fragment base that reads arguments and then creates the presenter in
 * onCreate. mPresenter is assigned only through setPresenter. Both steps finish before the view is
 * built.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.symetor.fintech.app.commons.base.ui.view.IView;
import com.symetor.fintech.app.commons.http.presenter.BasePresenter;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;

/**
 * @descript：结合 P 层处理一些公用的事件
 */
public abstract class BaseViewFragment<P extends BasePresenter> extends YnBaseFragment implements IView {
    protected P mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read before initPresenter runs, so subclasses can use them when building
        // the presenter.
        initArgs(getArguments());
        initPresenter();
    }

    /**
     * Optional hook; the Bundle may be null when no arguments were set.
     */
    protected void initArgs(Bundle bundle) {
    }

    @Override
    protected void init() {
    }

    protected abstract void initPresenter();

    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }
}
