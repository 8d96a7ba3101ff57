/*
 * Base fragment that defers loading until it is both visible and laid out: loadData runs only when
 * isVisible and isViewCreate are both true.
 */
package com.symetor.framework.app;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

/**
 * @description：第三层界面和影响力界面的抽象类
 */
public abstract class CcbHomeFragment extends CcbFragment {

    public boolean isVisible = false;
    public boolean isViewCreate = false;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onCcbViewCreated(view, savedInstanceState);
        // Set after the subclass hook, so loadData never runs before onCcbViewCreated has built
        // the view.
        isViewCreate = true;
        onVisible();
    }

    /**
     * @description：由于onViewCreated已经被设置成final，子类fragment重写onViewCreated之前必须修改初始化onCcbViewCreated
     */
    protected void onCcbViewCreated(View view, Bundle savedInstanceState){

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each change to true runs the onVisible check again, so loadData can run every time the
        // fragment becomes visible after its view exists.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected final void onVisible() {
        this.getClass().getName();
        if (isVisible && isViewCreate) {
            loadData();
        }
    }

    protected void onInvisible() {
    }

    protected abstract void loadData();

}
