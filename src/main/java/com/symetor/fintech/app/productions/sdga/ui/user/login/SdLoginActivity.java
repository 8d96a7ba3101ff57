/*
 * Same login screen on the same layout, but initView adds FLAG_SECURE without calling the parent,
 * so only the secure flag is set here.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.login;

import android.view.WindowManager;

import com.symetor.fintech.app.productions.sdga.R;

/**
 * 类说明 : 登录页（与 LoginActivity 同一布局，布局里的个人登录页只认 LoginActivity）
 */
public class SdLoginActivity extends LoginActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_login_sd;
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }
}
