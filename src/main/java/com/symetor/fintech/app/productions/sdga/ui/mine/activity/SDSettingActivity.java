/*
 * Provides a settings screen that shows the app cache size, offers to clear it, and links to the
 * about screen. initView delegates to init, which binds the views, reads the current cache size
 * into the label and registers the activity as click listener. Tapping the cache row shows a
 * yes/no dialog tagged with CLEARMEMORY, and its answer returns through onDialogButtonClick.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.CleanCacheUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;

public class SDSettingActivity extends YnBaseActivity implements YesOrNoDialog.OnYesOrNoClickListener{
    private RelativeLayout rl_cache;
    private TextView txt_cache;
    private RelativeLayout rl_setting_about_us;
    /**
     * Request code for the clear-cache confirmation, checked again in onDialogButtonClick.
     */
    private static final int CLEARMEMORY = 1002;

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_sd_setting;
    }

    @Override
    protected void initView() {
        // All view setup lives in init, which overrides a base-class method.
        init();
    }

    @Override
    public void init() {
        txt_cache = findViewById(R.id.txt_cache);
        rl_cache = findViewById(R.id.rl_setting_clear_cache);
        rl_cache.setOnClickListener(this);
        // If getTotalCacheSize throws, the label is set to this empty string.
        String totalCacheSize = "";
        try {
            totalCacheSize = CleanCacheUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        txt_cache.setText(totalCacheSize);

        rl_setting_about_us = findViewById(R.id.rl_setting_about_us);
        rl_setting_about_us.setOnClickListener(this);
    }




    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_clear_cache:
                //清除缓存
                DialogFactory.getYesOrNoDialog(this, getString(R.string.clear_cache), getString(R.string.clear_cache_confirm), CLEARMEMORY, this).show();
                break;
            case R.id.rl_setting_about_us:
                // Opens the about screen, which has its own share, feedback, cache and phone
                // actions.
                startActivity(SDAboutActivity.class);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the base class; no request codes are handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // The result is filtered on isPositive, so only confirming clears the
        // cache.
        if (!isPositive) {
            return;
        }
        // Any request code other than CLEARMEMORY is ignored.
        switch (requestCode) {
            case CLEARMEMORY:
                try {
                    CleanCacheUtil.getTotalCacheSize(this);
                    CleanCacheUtil.clearAllCache(this);
                    // The size is recomputed after clearing so the label reflects the remaining
                    // cache. On an exception the old text stays.
                    String totalCacheSizeNew = CleanCacheUtil.getTotalCacheSize(this);
                    txt_cache.setText(totalCacheSizeNew);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
