package com.symetor.fintech.app.productions.sdga.ui.user.login;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

/**
 * 类说明 : 登录页
 */
public class SdLoginActivity extends YnBaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_login_sd;
    }

    @Override
    protected void initView() {

    }
}
