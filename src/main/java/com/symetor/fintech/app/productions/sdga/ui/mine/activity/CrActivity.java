/*
 * Activity with no layout resource (id 0) and no views to set up.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

public class CrActivity extends YnBaseActivity {
    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initView() {
    }
}
