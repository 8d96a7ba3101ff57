/*
 * Shows two tappable rows that each open the shared web-view screen on a different page. The page
 * is picked by passing a URL constant from MyApplication under the "url" extra: layout01 gets
 * URL_PERSONAGE_REGISTER and layout02 gets URL_PRIVACY_PROTECT.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import com.symetor.fintech.app.productions.sdga.MyApplication;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;

public class PrivacyActivity extends YnBaseActivity {

    private RelativeLayout layout01;
    private RelativeLayout layout02;


    @Override
    protected int getLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        layout01 = (RelativeLayout) findViewById(R.id.layout01);
        layout02 = (RelativeLayout) findViewById(R.id.layout02);
        // The activity itself is the click listener for both rows, so every tap is routed through
        // onClick below.
        layout01.setOnClickListener(this);
        layout02.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Base-class click handling runs first, before the id switch picks a page.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout01: {
                Intent intent = new Intent(this, YnBaseWebViewActivity.class);
                // Both branches build the same kind of intent and differ only in the URL value
                // sent under the "url" key.
                intent.putExtra("url", MyApplication.URL_PERSONAGE_REGISTER);
                startActivity(intent);
                break;
            }
            case R.id.layout02: {
                Intent intent = new Intent(this, YnBaseWebViewActivity.class);
                intent.putExtra("url", MyApplication.URL_PRIVACY_PROTECT);
                startActivity(intent);
                break;
            }
        }
    }
}
