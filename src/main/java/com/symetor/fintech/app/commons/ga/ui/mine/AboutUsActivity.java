/*
 * Shows the about-us screen, where users can check for an app update, see the installed version
 * name in a toast, and open a page for rating the app. An optional int extra, "intent_data", is
 * read first and passed to the AppUpdateUtils helper, which is built once and reused by the
 * check-version row.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.AppVersionUtils;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.utils.updateapp.AppUpdateUtils;
import com.symetor.fintech.app.commons.ga.utils.ScoreUtils;

public class AboutUsActivity extends GABaseActivity {
    private RelativeLayout check_version;
    private RelativeLayout version_info;
    private RelativeLayout go_mark;
    private TextView new_flag;
    AppUpdateUtils appUpdateUtils;
    private int mType = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_as_new;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        // mType has to be read before AppUpdateUtils is built below, because its value is passed
        // in at construction. It stays 0 when the extra is absent.
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("intent_data", 0);
        }
        CommonToolBar titleText = findViewById(R.id.ynga_title_bar_for_about_us);
        titleText.setTitleText("关于我们");
        appUpdateUtils = new AppUpdateUtils(AboutUsActivity.this, new AppUpdateUtils.CallBackAppUpdate() {
            @Override
            public void onClosed(String data) {
                showToast(data);
            }

            @Override
            public void onFail(String data) {
            }
        }, false, mType);
        setTitle("");
        check_version = findViewById(R.id.check_version);
        check_version.setOnClickListener((View view) -> {
            //检查更新
            appUpdateUtils.diyUpdate();
        });
        new_flag = findViewById(R.id.new_flag);
        version_info = findViewById(R.id.version_info);
        go_mark = findViewById(R.id.go_mark);
        version_info.setOnClickListener((View view) -> {
            showToast("当前版本号：" + AppVersionUtils.getLocalVersionName(this));

        });
        go_mark.setOnClickListener((View view) -> {
            // The brand match is exact and case-sensitive. Only "samsung" takes the
            // Samsung-specific ScoreUtils route; every other brand calls launchAppDetail with an
            // empty third argument.
            String mBrand = android.os.Build.BRAND;
            if ("samsung".equals(mBrand)) {
                ScoreUtils.goToSamsungMarket(this, getPackageName());
            } else {
                ScoreUtils.launchAppDetail(this, getPackageName(), "");
            }

        });


    }
}
