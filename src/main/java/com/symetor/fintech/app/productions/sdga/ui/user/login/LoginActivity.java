/*
 * Login host screen: it supplies the layout, marks the window secure so its content is kept out of
 * screenshots and non-secure displays, and after permissions are granted derives a seven-character
 * device id that MemoryData holds for later login requests. Its tab and page listener callbacks
 * are empty, and getType answers 0 however the screen was started.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.WindowManager;

import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.utils.PhoneInfoUtils;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.router_annotation.JXRouter;
import com.flyco.tablayout.listener.OnTabSelectListener;

@JXRouter(path = "/APP/LoginActivity")
public class LoginActivity extends YnBaseActivity implements OnTabSelectListener, ViewPager.OnPageChangeListener {

    /**
     * @return 登录类型,0:界面登录或者返回界面,1:其他登录情况
     */
    public int getType() {
        return 0;
    }

    /**
     * Builds a launch intent carrying type 1 and the given associatedId as extras.
     */
    public static Intent getMyIntent(Activity activity, String associatedId) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("associatedId", associatedId);
        return intent;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null) {


        }
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_login_sd;
    }

    @Override
    protected void initView() {
        // Passing FLAG_SECURE as both value and mask turns on only that flag and leaves the
        // window's other flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        PhoneInfoUtils.setPhoneDeviceId(this);
        TelephonyManager TelephonyMgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // The id comes from the telephony device id, else ANDROID_ID, else the fixed fallback;
        // only the first seven characters are kept, so for example abcdef1234 becomes abcdef1.
        String deviceId = TelephonyMgr.getDeviceId();
        if(!TextUtils.isEmpty(deviceId)){
            MemoryData.getInstance().setDeviceId(deviceId.substring(0,7));
        }else {
            deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if(!TextUtils.isEmpty(deviceId)){
                MemoryData.getInstance().setDeviceId(deviceId.substring(0,7));
            }else {
                MemoryData.getInstance().setDeviceId("9999999");
            }
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
