/*
 * Base screen that sets itself up in a fixed order during creation. It reads the launching intent,
 * then installs the layout inside the titled frame from its parent, then asks the subclass to show
 * its main fragment. Subclasses may override the layout id and the container id.
 */
package com.symetor.framework.security.base;

import android.content.Intent;
import android.os.Bundle;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

public abstract class FragmentContainerActivity extends SimpleTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MbsLogManager.logD("onCreate()");
        mContext = this;
        // The intent is handled before any layout exists, so handleIntent overrides must not look
        // up views.
        handleIntent(getIntent());
        setContentView(getLayoutId());
        showMainFrag();
    }

    /**
     *
     * 展示主界面的fragment*
     */
    protected abstract void showMainFrag();

    /**
     * 初始化intent* @param intent
     */
    protected void handleIntent(Intent intent) {
    }

    /**
     * 使用R.layout.frament_container_activity作为布局文件，子类如要覆写* @return
     */
    protected int getLayoutId() {
        return R.layout.frament_container_activity;
    }

    /**
     *
     * 使用R.id.fragment_container作为替换的容器，子类如要覆写* @return
     */
    protected int getFragmentContainerId() {
        return R.id.fragment_container;
    }
}
