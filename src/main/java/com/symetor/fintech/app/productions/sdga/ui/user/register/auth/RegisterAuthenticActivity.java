/*
 * Host screen for registration identity checks. It chooses which fragment to show from the from
 * field of the TransRegData in the launching intent's extras and sets the title to match.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.register.auth;

import android.os.Bundle;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

/**
 * @ClassName: RegisterAuthenticActivity
 * @Description: 注册认证界面
 */
public class RegisterAuthenticActivity extends YnBaseActivity {

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_register_authentic;
    }

    @Override
    protected void initView() {
        TextView tvAuth = (TextView) findViewById(R.id.tv_reg_auth);
        // The whole extras Bundle becomes the fragment arguments, so the fragment finds the
        // TransRegData under the same key.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            TransRegData regData = (TransRegData) extras.getSerializable(TransRegData.flag);
            if (regData != null) {
                // The from field must be non-null, since a switch on a null String throws
                // NullPointerException. A value matching no case, such as from_third_login, shows
                // no fragment and leaves the title unchanged.
                switch (regData.from) {
                    case TransRegData.from_legal_reg_code://企业注册
                        tvAuth.setText("企业认证");
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragment_reg_auth, LegalRegAuthFragment.getInstance(extras))
                                .commit();
                        break;
                    // The personal, SMS and third-party-registered flows share the personal
                    // fragment and its title.
                    case TransRegData.from_personal_reg_code:
                    case TransRegData.from_sms_reg_code:
                    case TransRegData.from_third_register://个人注册、第三方登录注册和短信登录注册
                        tvAuth.setText("实名认证");
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.fragment_reg_auth, PersonalRegAuthFragment.getInstance(extras))
                                .commit();
                        break;
                }
            }
        }
    }
}
