/*
 * Shows a splash screen that loads two asset JSON files into AppUtils statics, clears the stored
 * challenge token, then goes straight to MainActivity. getMyIntent packs a type and the
 * switch-account extras, and initVariables reads them back and creates the user and company query
 * presenters. When a query succeeds, its callback stores the returned user info in MemoryData and
 * opens MainActivity. On failure, type 0 clears the user and opens MainActivity, type 1 opens the
 * mapped login activity with type 2, and any other type only finishes.
 */
package com.symetor.fintech.app.productions.sdga.ui.starter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc20003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.CompanyQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UserQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQueryView;
import com.symetor.fintech.app.commons.ga.ui.utils.updateapp.AppUpdateUtils;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.util.AppUtils;
import com.symetor.fintech.app.productions.sdga.util.SDSharedPreferencesData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class StartPageActivity extends YnBaseActivity implements IUserQueryView, ICompanyQueryView {

    String mSwitchAccountType;
    String mSwitchAccountToken;
    UserQueryPresenter mUserQueryPresenter;
    CompanyQueryPresenter mCompanyQueryPresenter;
    AppUpdateUtils appUpdateUtils;
    /**
     * The launch mode comes from the "type" extra and is 0 when absent. It chooses the branch in
     * both failure callbacks.
     */
    private int mType;

    /**
     * Builds the intent this screen expects. The three extra keys must match the ones
     * initVariables reads.
     */
    public static Intent getMyIntent(Activity activity, int type, String switchAccountType, String switchAccountToken) {
        Intent intent = new Intent(activity, StartPageActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("switchAccountType", switchAccountType);
        intent.putExtra("switchAccountToken", switchAccountToken);
        return intent;
    }

    @Override
    protected void initVariables() {
        super.initVariables();
        mUserQueryPresenter = new UserQueryPresenter(this);
        mCompanyQueryPresenter = new CompanyQueryPresenter(this);
        mType = getIntent().getIntExtra("type", 0);
        mSwitchAccountType = getIntent().getStringExtra("switchAccountType");
        mSwitchAccountToken = getIntent().getStringExtra("switchAccountToken");
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_start_page;
    }


    @Override
    protected void initView() {
        //设置状态栏颜色为透明色
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // getServiceJson catches its own IOException and returns whatever it read, so a missing
        // asset gives an empty string instead of stopping startup.
        try {
            AppUtils.personJsonStr = getServiceJson("personal.json");
            AppUtils.legalJsonStr = getServiceJson("legal.json");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Resets the challenge token to an empty string on every launch of this screen.
        SDSharedPreferencesData.setChallengeToken(this, "");
        // initData starts MainActivity and finishes, so it must stay the last step of initView.
        initData();
    }

    /**
     * Reads an asset line by line and joins the lines with no separator. For example, the lines
     * "{", "\"a\":1" and "}" give {"a":1}.
     */
    public String getServiceJson(String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(getAssets().open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    protected void init() {
        super.init();

    }

    private void initData() {
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        // Opens MainActivity at once and finishes, without waiting on either query presenter.
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    @Override
    public void userQueryHttpSuccess(GspUc10003ResponseBean responseBean) {
        // Caches the returned user info in MemoryData, then replaces this screen with
        // MainActivity.
        UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
        MemoryData.getInstance().setUserInfo(userInfoBean);
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    @Override
    public void userQueryHttpFail(String content) {
        // Type 0 clears the saved user through UserInfoUtil and opens MainActivity. Type 1 opens
        // the activity stored under "loginActivity". Any other value starts nothing.
        switch (mType) {
            case 0:
                UserInfoUtil.cleanUser();
                startActivity(new Intent(mActivity, MainActivity.class));
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                // The login activity class is looked up by key in ActivityMapData and cast to
                // Class. Type 2 in the bundle is passed along to it.
                startActivity((Class) ActivityMapData.getInstance().get("loginActivity"), bundle);
                break;
        }

        // This screen finishes in every branch, so it leaves the back stack even when no activity
        // was started.
        finish();
    }

    @Override
    public void companyQueryHttpSuccess(Object o) {
        // The presenter must pass a GspUc20003ResponseBean, or this cast throws
        // ClassCastException.
        GspUc20003ResponseBean gspUc20003ResponseBean = (GspUc20003ResponseBean) o;
        UserInfoResponseBean userInfoBean = gspUc20003ResponseBean.getUserInfo();
        MemoryData.getInstance().setUserInfo(userInfoBean);
        startActivity(new Intent(mActivity, MainActivity.class));
        finish();
    }

    @Override
    public void companyQueryHttpFail(String content) {
        // Uses the same type branching as userQueryHttpFail, so a change to one should be mirrored
        // in the other.
        switch (mType) {
            case 0:
                UserInfoUtil.cleanUser();
                startActivity(new Intent(mActivity, MainActivity.class));
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                startActivity((Class) ActivityMapData.getInstance().get("loginActivity"), bundle);
                break;
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
