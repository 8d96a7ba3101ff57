/*
 * Shows an about screen that does not need login. It has a toolbar title, a two-line version label
 * and two tappable rows. The check_version row runs the app-update helper. The version_info row
 * shows the installed version name in a toast.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.utils.updateapp.AppUpdateUtils;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.util.AppUtils;

public class HnAboutUsActivity extends GABaseActivity {
    private RelativeLayout check_version;
    private RelativeLayout version_info;
    AppUpdateUtils appUpdateUtils;
    private int mType = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_hn_new;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        // mType stays 0 when there is no intent or the "intent_data" extra is missing.
        if (getIntent() != null) {
            mType = getIntent().getIntExtra("intent_data", 0);
        }

        CommonToolBar titleBar = findViewById(R.id.ynga_title_bar_for_about_us);
        titleBar.setTitleText("关于我们");

        // When the update helper reports onClosed, its string is shown as a toast; onFail is
        // ignored.
        appUpdateUtils = new AppUpdateUtils(this, new AppUpdateUtils.CallBackAppUpdate() {
            @Override
            public void onFail(String content) {

            }

            @Override
            public void onClosed(String nowVersion) {
                showToast(nowVersion);
            }
        }, false,1);
        // Sets the activity title to empty; the visible title comes from the CommonToolBar set
        // above.
        setTitle("");
        check_version = findViewById(R.id.check_version);
        check_version.setOnClickListener(view -> {
            appUpdateUtils.diyUpdate();
        });
        TextView version =  findViewById(R.id.version);
        version.setVisibility(View.VISIBLE);
        // The version text is read from the installed package each time the screen is built.
        version.setText("湖南政务\nV" + AppUtils.getVersionName(this));
        version_info =  findViewById(R.id.version_info);
        version_info.setOnClickListener(view -> {
            showToast("当前版本号："+AppUtils.getVersionName(this));
        });
    }
}
