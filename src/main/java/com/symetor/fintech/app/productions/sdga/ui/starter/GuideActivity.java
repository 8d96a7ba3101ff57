/*
 * Runs the first-launch guide. initView lays the window out under a transparent status bar, binds
 * the pager, indicator and start button, and asks for phone-state permission. init hands those
 * views and three images to HnGuideWidget, which drives the pages. The start button is the only
 * view this class registers with onClick: it marks the first open as done via the router, opens
 * MainActivity and finishes. On permission grant, a device ID is stored in MemoryData.
 */
package com.symetor.fintech.app.productions.sdga.ui.starter;

import android.Manifest;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.widget.HnGuideWidget;

/**
 * 引导页
 */
public class GuideActivity extends YnBaseActivity {

    ViewPager viewPager;

    ViewGroup viewGroup;

    Button btStart;

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        //设置状态栏颜色为透明色
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        //定义decorView view对象大于activity大小，view省略的部分替代statusbar不遮挡view
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        viewPager = (ViewPager) findViewById(R.id.vp_appstart_welcome);
        viewGroup = (ViewGroup) findViewById(R.id.view_appstart_indicator);
        btStart = (Button) findViewById(R.id.bt_appstart_skip);
        btStart.setOnClickListener(this);

        // READ_PHONE_STATE is needed by getDeviceId in authorizationSuccessful, and request code 1
        // is the code that method receives.
        accessPermissions("", 1, new String[]{
                Manifest.permission.READ_PHONE_STATE
                });
    }

    @Override
    protected void init() {
        HnGuideWidget guideWidget = new HnGuideWidget(this, viewPager, viewGroup, btStart);
        // Asks the widget to keep the start button shown on every page, not just the last one.
        guideWidget.setButtonAlwaysShow(true);
        int[] resId = new int[]{R.mipmap.guide_img1, R.mipmap.guide_img2, R.mipmap.guide_img3};
        guideWidget.setImageResources(resId);
        guideWidget.start();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Stores firstOpen=false through the router path before leaving, so the flag is set before
        // MainActivity starts.
        CCBRouter.getInstance().build("/GASPD/setFirstOpen")
                .withBoolean("firstOpen", false)
                .go();
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String deviceId = null;
        // getDeviceId throws SecurityException when the permission is missing. That case is caught
        // and handled by the fallback below, like an empty ID.
        try {
            deviceId = TelephonyMgr.getDeviceId();
        } catch (SecurityException e) {
            deviceId = null;
        }
        if (!TextUtils.isEmpty(deviceId)) {
            // Keeps the first seven characters, for example "123456789012345" becomes "1234567".
            String aDeviceId = deviceId.substring(0,7);
            MemoryData.getInstance().setDeviceId(aDeviceId);
        } else {
            // The fallback also has seven characters, so every stored ID has the same length.
            MemoryData.getInstance().setDeviceId("9999999");
        }
    }
}
