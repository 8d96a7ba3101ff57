/*
 * Account write-off notice screen whose button either blocks the write-off or moves on to it,
 * based on the stored user info. When `MemoryData`'s user is authenticated, a dialog is shown and
 * confirming it closes this screen. Otherwise `WriteOffActivity` is opened with the same extras
 * this screen received. An optional "specialui" boolean extra only recolors the button green.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.os.Bundle;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.ui.R;

/**
 * 注销账户通知
 */
public class WriteoffCheckActivity extends BaseActivity {

    private CommonToolBar bar;

    @Override
    protected int getLayout() {
        return R.layout.activity_writeoff_check;
    }

    @Override
    protected void initView() {
        bar = findViewById(R.id.write_off_check_title);
        CommonButton next = findViewById(R.id.write_off_check_next);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean isuseui = bundle.getBoolean("specialui", false);
            if (isuseui) {
                next.setNormalBackgroundColor(getResources().getColor(R.color.app_green));
                next.setPressedBackgroundColor(getResources().getColor(R.color.app_green));
            }
        }
        next.setOnClickListener(v -> {
            if (MemoryData.getInstance().getUserInfo().isAuth()) {
                DialogFactory.getYesDialog(this, "注销账户", "您已实名认证，为保护您的账户安全，不能注销", "去取消实名认证", res -> {
                    finish();
                }).show();
            } else {
                // The received bundle is passed through unchanged, so `WriteOffActivity` sees the
                // same "specialui" flag.
                startActivity(WriteOffActivity.class, bundle);
            }
        });
    }
}
