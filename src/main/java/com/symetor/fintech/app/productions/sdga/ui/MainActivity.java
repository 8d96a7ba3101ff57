/*
 * Hosts the app's main three-tab screen: a non-swiping pager holds the home, youth and mine
 * fragments, and a custom tab layout drives it. initView builds the tabs, fragments and pager.
 * init depends on the title bar found in initView, so it must run after it. init sets the city
 * name, requests location permissions, bumps a launch counter and registers with EventBus. While
 * registered, posted JumpBean and LocationPermissionEventBean events switch tabs or re-request
 * permissions, until onDestroy unregisters. mCurrIndex is shared by tab selection, the status-bar
 * styling and the search target chosen by the title bar.
 */
package com.symetor.fintech.app.productions.sdga.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.ralnetor.core.api.RiskStubAPI;
import com.symetor.fintech.app.commons.base.utils.refresh_management.RefreshManagementData;
import com.symetor.fintech.app.commons.base.utils.refresh_management.RefreshManagementUtils;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx01113ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IIssueTypeListView;
import com.symetor.fintech.app.commons.ga.ui.utils.ADUtils;
import com.symetor.fintech.app.commons.ga.utils.Utils;
import com.symetor.fintech.app.commons.ga.utils.check.RootCheck;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.JumpBean;
import com.symetor.fintech.app.productions.sdga.ui.affair.AffairFragment;
import com.symetor.fintech.app.productions.sdga.ui.affair.AffairSearchActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.HomeFragmentNew;
import com.symetor.fintech.app.productions.sdga.ui.home.address.AddressSelectionActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.LocationChangeBean;
import com.symetor.fintech.app.productions.sdga.ui.home.eventBean.LocationPermissionEventBean;
import com.symetor.fintech.app.productions.sdga.ui.mine.MineFragment;
import com.symetor.fintech.app.productions.sdga.ui.starter.service.InternetIpService;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.ui.youth.YouthFragment;
import com.symetor.fintech.app.productions.sdga.util.ServiceCategoryUtil;
import com.symetor.fintech.app.productions.sdga.widget.AdDialog;
import com.symetor.fintech.app.productions.sdga.widget.CustomCommonTabLayout;
import com.symetor.fintech.app.productions.sdga.widget.HomePageTitleBarView;
import com.symetor.fintech.app.productions.sdga.widget.NoScrollViewPager;
import com.symetor.fintech.app.productions.sdga.widget.SafetyMonitorUtils;
import com.symetor.fintech.app.productions.sdga.widget.SharedPreferencesUtils;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.commons.map.GPSInterface;
import com.symetor.fintech.commons.map.GPSPresenter;
import com.symetor.fintech.commons.map.amap.LocationInfoBean;
import com.symetor.fintech.commons.map.amap.PositioningUtils;
import com.symetor.hce.PBOCHCE.util.RootUtil;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.quadaria.stat.JumpAnalyticsSDK;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实现了Presenter中预留的接口，完成view的逻辑
 */
public class MainActivity extends YnBaseActivity implements GPSInterface, PositioningUtils.OnListener, IIssueTypeListView {

    PositioningUtils mPositioningUtils;

    /**
     * Page 0 of the pager; onActivityResult pushes the chosen city to it and showGuide takes its
     * zone and search views as highlight targets.
     */
    private HomeFragmentNew homeFragment;

    /**
     * Created in initView but kept out of mYnBaseFragments; only switchAffairFragment talks to it.
     */
    private AffairFragment affairFragment;

    /**
     * Page 1 of the pager; the jump handler calls into it directly.
     */
    private YouthFragment youthFragment;

    private HomePageTitleBarView mHomePageTitleBarView ;

    /**
     * Time in milliseconds of the last back press, 0 until the first press; onBackPressed compares
     * against it to detect a double press.
     */
    private long firstClickTime;

    private GPSPresenter gpsPresenter;

    private NoScrollViewPager nsvpPage;
    private CustomCommonTabLayout tab_layout;
    private EditText msgText;
    /**
     * Index of the selected tab; changeStatusBar and the title bar's onSearch read it, so it must
     * be updated before either runs.
     */
    private int mCurrIndex = 0;
    /**
     * Its length sets the tab count in initTab, and index i pairs with the i-th entry of both icon
     * arrays and the i-th page of mYnBaseFragments.
     */
    private String[] mTitles = {"首页", "", "我的"};

    /**
     * The middle tab uses the selected youth icon in both arrays, so that tab looks the same
     * whether selected or not.
     */
    private int[] mIconUnSelectIds = {
            R.mipmap.icon_home_unselected,
            R.mipmap.icon_youth_selected,
            R.mipmap.icon_mine_unselected,
    };
    private int[] mIconSelectIds = {
            R.mipmap.icon_home_selected,
            R.mipmap.icon_youth_selected,
            R.mipmap.icon_mine_selected
    };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Fixed order home, youth, mine; onResume indexes it directly at 0, 1 and 2, so it must hold
     * at least three pages.
     */
    private YnBaseFragment[] mYnBaseFragments;
    private MessageReceiver mMessageReceiver;

    @Override
    public boolean needLogin() {
        return false;
    }

    /**
     * 跳转
     *
     * @param jumpBean jumpBean
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jump(JumpBean jumpBean){
        // Codes 1 and 2 both move to tab 1 before telling the youth fragment where to go; any
        // other code is ignored. The pager and the tab layout are separate widgets, so both are
        // set to keep them in step.
        if (jumpBean.getJump() == 1) {
            nsvpPage.setCurrentItem(1);
            tab_layout.setCurrentTab(1);

            youthFragment.jump();
        }else if (jumpBean.getJump() == 2){
            nsvpPage.setCurrentItem(1);
            tab_layout.setCurrentTab(1);

            youthFragment.jumpToSummit();

        }
    }


    @Override
    protected void initVariables() {
        // Three root detectors run here: the risk API inside checkRoot, then two local checks. Any
        // positive result raises the blocking dialog.
        super.initVariables();
        checkRoot();
        RootUtil rootUtil = new RootUtil();
        if (rootUtil.isDeviceRooted() || RootCheck.isDeviceRooted()) {
            alertRoot();
        }
    }

    /**
     * root检测
     */
    private void checkRoot() {
        RiskStubAPI.initPermission(this);
        boolean root = RiskStubAPI.isRoot(this);
        if (root) {
            alertRoot();
        }
    }

    /**
     * root检测提示框
     */
    private void alertRoot() {
        // The dialog cannot be cancelled, and its only button finishes the activity and ends the
        // process, so a device flagged as rooted cannot get past this screen.
        new AlertDialog.Builder(mActivity)
                .setTitle("您的手机已ROOT,存在安全隐患")
                .setIcon(R.mipmap.search)
                .setCancelable(false)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                        System.exit(0);
                    }
                })
                .show();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // 初始化广播
        registerMessageReceiver();

        // Builds the push alias as login account id, underscore, device id, and logs it. This
        // assumes MemoryData already holds a user info object.
        LogUtils.e("push", "alias=" + MemoryData.getInstance().getUserInfo().getLoginAccountId() + "_" + MemoryData.getInstance().getDeviceId());

        tab_layout = (CustomCommonTabLayout) findViewById(R.id.tab_layout);

        mHomePageTitleBarView = (HomePageTitleBarView)findViewById(R.id.hb_hometopbar);

        mHomePageTitleBarView.setSearchName("请输入");

        nsvpPage = (NoScrollViewPager) findViewById(R.id.nsvp_page);

        initTab();

        homeFragment = new HomeFragmentNew();
        //加载服务大厅
        affairFragment = new AffairFragment();
        youthFragment = new YouthFragment();

        // The pager order here must match mTitles and the icon arrays, because tab position i
        // selects page i.
        mYnBaseFragments = new YnBaseFragment[]{homeFragment,  youthFragment, new MineFragment()};

        // The adapter hands back the prebuilt instances instead of creating fragments, so the
        // fields above and the pager pages are the same objects.
        nsvpPage.setAdapter(new FragmentPagerAdapter(
                getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mYnBaseFragments[i];
            }

            @Override
            public int getCount() {
                return mYnBaseFragments.length;
            }
        });
        changeStatusBar();
        // A limit of 4 is above the three pages, so every page stays attached and keeps its state
        // across tab switches.
        nsvpPage.setOffscreenPageLimit(4);
    }

    @Override
    protected void init() {

        InternetIpService.start(this);

        // Reads the region name through the router. TextUtils.isEmpty covers both null and "", and
        // either falls back to the default city.
        String value = (String) CCBRouter.getInstance().build("/GASPD/getRegionName").value();
        if (TextUtils.isEmpty(value)) {
            mHomePageTitleBarView.setCityName("济南市");
        } else {
            mHomePageTitleBarView.setCityName(value);
        }

        //设置定位权限
        getLocationPermission();

        mHomePageTitleBarView.setOnHomePageTitleBarClickListener(new HomePageTitleBarView.OnHomePageTitleBarClickListener() {
            @Override
            public void onClick(int id) {
                switch (id){
                    case R.id.tv_city:
                        // Request code 11 is matched in onActivityResult, which reloads the region
                        // name after the address screen returns.
                        startActivityForResult(AddressSelectionActivity.class,11);
                        break;
                }
            }

            @Override
            public Class onSearch() {


                // Search opens AffairSearchActivity only while tab 1 is selected; on other tabs it
                // returns null and leaves the outcome to the title bar view.
                if (mCurrIndex == 1)
                return AffairSearchActivity.class;

                    return null;
            }
        });
        updateSafetyMonitorInfo();
        gpsPresenter = new GPSPresenter(this, this);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 3000);
        // Registration happens at the end of init and is undone in onDestroy; events posted before
        // this point are not delivered to the subscribers here.
        EventBus.getDefault().register(MainActivity.this);
    }

    private void updateSafetyMonitorInfo() {
        // Launch counter kept in shared preferences: read with default 0, add one, store, then
        // pass it on with the user's phone and ID number. On a first launch the stored value goes
        // from 0 to 1, and 1 is sent.
        int integer = (int)SharedPreferencesUtils.getParam(this, SafetyMonitorUtils.getInstance().getShareKey(), 0);
        ++integer;
        SharedPreferencesUtils.setParam(this, SafetyMonitorUtils.getInstance().getShareKey(), integer);
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        SafetyMonitorUtils.getInstance().transferUserData(integer, userInfo.getPhone(), userInfo.getIdcard());
    }

    @Override
    public void onClick(View view) {
        view.getId();
        // Every view routed to this handler opens LoginActivity, whatever its id.
        startActivity(LoginActivity.class,null);

    }

    private void changeStatusBar(){
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so older devices keep the default
        // status bar. Tabs 0 and 2 get a transparent bar with content drawn under it, and tab 1 a
        // white one. All three use dark status-bar icons.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            switch (mCurrIndex){
                case 0:
                case 2:
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                    getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    break;
                case 1:
                    getWindow().setStatusBarColor(getResources().getColor(R.color.white));
                    getWindow().getDecorView()
                            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    break;
                default:
                    break;
            }

        }
    }

    private void initTab(){

        for (int i = 0; i < mTitles.length; i++) {
            // One TabEntity per title, pairing the title with the icons at the same index.
            mTabEntities.add(new TabEntity(mTitles[i],mIconSelectIds[i],mIconUnSelectIds[i]));
        }
        tab_layout.setTabData(mTabEntities);
        tab_layout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Maps the position to an analytics key. A position outside 0–3 leaves the key
                // empty, and the payload carries the tab title, which is "" for the middle tab.
                String eventNameKey = "";
                switch (position){
                    case 0:
                        eventNameKey = "Click_Home";
                        break;
                    case 1:
                        eventNameKey = "Click_Work";
                        break;
                    case 2:
                        eventNameKey = "Click_Life";
                        break;
                    case 3:
                        eventNameKey = "Click_Myprofile";
                        break;
                }
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("eventName",mTitles[position]);
                    JumpAnalyticsSDK.getInstance().track(mActivity,eventNameKey,jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // false jumps straight to the page with no scroll animation.
                nsvpPage.setCurrentItem(position,false);
                mCurrIndex = position;
                // Runs after mCurrIndex is updated, because changeStatusBar picks the colour from
                // it.
                changeStatusBar();
                // Positions 0, 1 and 2 hide the title bar; any other position would show it with
                // the two robot images.
                if (position != 2 && position != 0 && position != 1) {
                    ViewSetValueUtil.setVisibility(mHomePageTitleBarView,View.VISIBLE);
                    mHomePageTitleBarView.showTwoRobotImage();

                }else{
                    ViewSetValueUtil.setVisibility(mHomePageTitleBarView,View.GONE);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        // Multiplies by the screen density and adds 0.5 so the int cast rounds to nearest. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 当获取到服务类型
     *
     * @param responseBean responseBean
     **/
    @Override
    public void onGetServiceTypeListHttpSuccess(GspFsx01113ResponseBean responseBean) {
        // Only the first venue of a non-empty list is used. The dialog is built first, but it is
        // shown only when that venue's isEnable is exactly "1".
        if(responseBean != null && responseBean.getSelectVenue() != null && responseBean.getSelectVenue().size() > 0){
            AdDialog adDialog = new AdDialog(this, 1, responseBean.getSelectVenue().get(0).getPicUrl(), new AdDialog.OnDialogADClickListener() {
                @Override
                public void onDialogButtonClick(int requestCode, boolean isPositive) {
                    if(isPositive){
                        // The sign is the SHA-256 of account id + timestamp + token joined with no
                        // separator. The URL carries the account id, timestamp and sign but not
                        // the token.
                        String useropenid = MemoryData.getInstance().getUserInfo().getLoginAccountId();
                        String timestamp = ADUtils.getInstance().getcurrentTimeMillis10();
                        String token = "<SIGN_TOKEN>";
                        String sign = ADUtils.getInstance().getSHA256StrJava(useropenid+timestamp+token);

                        String murl = "https://activity.example/khyl/redirect/2?useropenid="+useropenid+
                                "&timestamp="+timestamp+
                                "&sign="+sign ;

                        // Opens the built URL in the web view activity through the router path,
                        // passing it as the "url" extra.
                        CCBRouter.getInstance().build("/APP/BaseWebViewActivity")
                                .withString("url", murl)
                                .go();
                    }
                }
            });
            String isEnable = responseBean.getSelectVenue().get(0).getIsEnable();

            if("1".equals(isEnable)){
                adDialog.show();
            }

        }
    }

    /**
     * 获取定位权限
     */
    private void getLocationPermission(){
        // Request code 0; success comes back through authorizationSuccessful, which only logs the
        // code.
        accessPermissions("获取定位相关权限", 0, new String[]{ Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetLocationPermission(LocationPermissionEventBean locationPermissionEventBean){
        // Lets other screens re-trigger the same permission request by posting a
        // LocationPermissionEventBean.
        getLocationPermission();
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        LogUtils.d("权限获取成功:"+permissionsrequestCode);
    }

    @Override
    public void result(LocationInfoBean location) {
    }

    private void refreshWeather() {
        LocationChangeBean locationChangeBean = new LocationChangeBean();
        locationChangeBean.setRefresh(true);
    }

    /**
     * 监听Gps状态
     *
     * @param gpsOpen
     */
    @Override
    public void gpsSwitchState(boolean gpsOpen) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Case 11 is the return from AddressSelectionActivity. It reloads the region name, pushes
        // it to the home fragment and the title bar, and posts the "home_refresh_lbt" string
        // event. It does this without checking resultCode, so a cancelled selection also
        // refreshes. Case 10086 only logs.
        switch (requestCode) {
            case 11:
                String name = (String) CCBRouter.getInstance().build("/GASPD/getRegionName").value();
                homeFragment.setCityName(name);
                mHomePageTitleBarView.setCityName(name);
                EventBus.getDefault().post("home_refresh_lbt");
                break;
            case 10086:
                Log.e("long","hansdkresult");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The remote-login flag is true only while this activity is in the foreground; onPause
        // clears it.
        MemoryData.setIsRemoteLogin(true);
        // Refresh flags are kept per activity, keyed by this instance's hashCode. If either the
        // account status or the change status is set, all three pages are marked for refresh, and
        // the same key is then reported as finished.
        RefreshManagementData refreshManagementData = RefreshManagementUtils.getInstance().getRefreshManagementData(this.hashCode());
        if (refreshManagementData.isAccountStatus()){
            mYnBaseFragments[0].setRefshState(true);
            mYnBaseFragments[1].setRefshState(true);
            mYnBaseFragments[2].setRefshState(true);
        }
        if (refreshManagementData.isChangesInStatus()) {
            mYnBaseFragments[0].setRefshState(true);
            mYnBaseFragments[1].setRefshState(true);
            mYnBaseFragments[2].setRefshState(true);
        }
        RefreshManagementUtils.getInstance().finishRefresh(this.hashCode());
    }

    @Override
    protected void onPause() {
        MemoryData.setIsRemoteLogin(false);
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit the app. A press at t=10000 with no earlier one shows
        // the toast. A press at 11500 then exits, since 12000 > 11500. The timestamp is
        // overwritten on every press, toast or exit alike.
        if (firstClickTime + 2000 > System.currentTimeMillis()) {
            AppManager.getAppManager().AppExit(this);
        } else {
            showToast("再按一次退出应用");
        }
        firstClickTime = System.currentTimeMillis();
    }


    /**
     * Plain holder the tab layout reads for each tab's title and selected and unselected icon
     * resource ids.
     */
    public static class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;
        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }
        @Override
        public String getTabTitle() {
            return title;
        }
        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }
        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    private class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }


    private void registerMessageReceiver() {
    }

    private void setCostomMsg(String msg){
        // Does nothing while msgText is null.
        if (null != msgText) {
            msgText.setText(msg);
            msgText.setVisibility(android.view.View.VISIBLE);
        }
    }

    /**
     * 提示打开通知权限
     */
    private void notiAlertHint() {
        // Prompts only while notifications are disabled and the user has declined fewer than 2
        // times. Cancel increments "notitime" and confirm opens settings without touching it.
        // After two cancels (0→1→2) the prompt stops appearing.
        if (!Utils.getNotificationEnabled( this)) {
            int notitime = (int)SharedPreferencesUtils.getParam(this, "notitime", 0);
            if (notitime < 2) {
                new YesOrNoDialog(this, "温馨提示", "检测到您没有打开通知权限，可能会漏掉一些信息，是否去打开", (requestCode, isPositive) -> {
                    if (!isPositive) {
                        // 点击取消
                        int timea = (int)SharedPreferencesUtils.getParam(MainActivity.this, "notitime", 0);
                        SharedPreferencesUtils.setParam(MainActivity.this, "notitime", (timea+1));
                    } else {
                        // 确定去设置
                        Utils.goToSet(MainActivity.this);
                    }
                }).show();

            }

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the EventBus registration in init. gpsPresenter is created in init, so the null
        // check covers an activity destroyed before init ran.
        EventBus.getDefault().unregister(this);
        if (gpsPresenter != null) {
            gpsPresenter.onDestroy();
        }
    }

    private void showGuide(){
        // Both animations fade over 600 ms and keep their end state, and the five guide pages
        // below share them.
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setDuration(600);
        enterAnimation.setFillAfter(true);

        Animation exitAnimation = new AlphaAnimation(1f, 0f);
        exitAnimation.setDuration(600);
        exitAnimation.setFillAfter(true);
        // The tab layout's first child is a LinearLayout with one RelativeLayout per tab; children
        // 1 and 2 are the second and third tabs, and their ll_tap views are the highlight targets.
        // These casts run outside the try below.
        LinearLayout llTabTwoContainer0 = (LinearLayout) tab_layout.getChildAt(0);
        View TabTwoContainer = ((RelativeLayout) llTabTwoContainer0.getChildAt(1))
                .findViewById(R.id.ll_tap);

        LinearLayout llTabThirdContainer = (LinearLayout) tab_layout.getChildAt(0);
        View TabThirdContainer = ((RelativeLayout) llTabThirdContainer.getChildAt(2))
                .findViewById(R.id.ll_tap);
        try {
            // Five pages, in order: city zone, search box, second tab, third tab, then mine with
            // no highlight. The label names this guide to NewbieGuide. Each page's skip button
            // calls controller.remove(), which dismisses the whole guide rather than one page.
            NewbieGuide.with(MainActivity.this).setLabel("first_run_user_guide")
                    .addGuidePage(GuidePage.newInstance().addHighLight(homeFragment.getZoneView(), HighLight.Shape.RECTANGLE, 5)
                            .setLayoutRes(R.layout.guide_city_select)
                            .setOnLayoutInflatedListener((View view, Controller controller) -> {
                                view.findViewById(R.id.main_guide_skip).setOnClickListener((View v) -> {
                                    controller.remove();
                                });
                            }).setEnterAnimation(enterAnimation).setExitAnimation(exitAnimation))
                    .addGuidePage(GuidePage.newInstance().addHighLight(homeFragment.getSearchView(), HighLight.Shape.RECTANGLE, 5)
                            .setLayoutRes(R.layout.guide_search)
                            .setOnLayoutInflatedListener((View view, Controller controller) -> {
                                view.findViewById(R.id.main_guide_skip).setOnClickListener((View v) -> {
                                    controller.remove();
                                });
                            }).setEnterAnimation(enterAnimation).setExitAnimation(exitAnimation))
                    .addGuidePage(GuidePage.newInstance().addHighLight(TabTwoContainer, HighLight.Shape.RECTANGLE, 15)
                            .setLayoutRes(R.layout.guide_affairs)
                            .setOnLayoutInflatedListener((View view, Controller controller) -> {
                                view.findViewById(R.id.main_guide_skip).setOnClickListener((View v) -> {
                                    controller.remove();
                                });
                            }).setEnterAnimation(enterAnimation).setExitAnimation(exitAnimation))
                    .addGuidePage(GuidePage.newInstance().addHighLight(TabThirdContainer, HighLight.Shape.RECTANGLE, 15)
                            .setLayoutRes(R.layout.guide_lifes)
                            .setOnLayoutInflatedListener((View view, Controller controller) -> {
                                view.findViewById(R.id.main_guide_skip).setOnClickListener((View v) -> {
                                    controller.remove();
                                });
                            }).setEnterAnimation(enterAnimation).setExitAnimation(exitAnimation))
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_mine)
                            .setOnLayoutInflatedListener((View view, Controller controller) -> {
                                view.findViewById(R.id.main_guide_skip).setOnClickListener((View v) -> {
                                    controller.remove();
                                });
                            }).setEnterAnimation(enterAnimation).setExitAnimation(exitAnimation))
                    .show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Selects tab 1, then moves the affair fragment to sub-page 0 for PERSONAL or 1 for LEGAL, but
     * only when it is not already there. Any other classification leaves the sub-page as is.
     * Unlike tab selection, this path shows the title bar.
     */
    public void switchAffairFragment(ServiceCategoryUtil.CLASSIFY classify){
        tab_layout.setCurrentTab(1);
        nsvpPage.setCurrentItem(1);
        if (ServiceCategoryUtil.CLASSIFY.PERSONAL == classify &&
                affairFragment.getCurrentFragmentIndex() != 0) {
            affairFragment.setCurrentFragment(0);
        } else if (ServiceCategoryUtil.CLASSIFY.LEGAL == classify &&
                affairFragment.getCurrentFragmentIndex() != 1) {
            affairFragment.setCurrentFragment(1);
        }
        mCurrIndex = 1;
        changeStatusBar();
        ViewSetValueUtil.setVisibility(mHomePageTitleBarView, View.VISIBLE);
        mHomePageTitleBarView.showTwoRobotImage();
    }


    /**
     * Link style shared by the protocol text: fixed blue and no underline. Its onClick does
     * nothing, so each use overrides it with the page to open.
     */
    private class CustomiedClickableSpan extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(Color.parseColor("#2D7FFC"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {

        }

    }
    /**
     * 显示协议提醒对话框
     **/
    private void showProtocolHint() {
        // An empty stored "isAgreeProtocol" means the user has not agreed yet. Agreeing stores
        // "yes", closes the dialog and requests location permissions, while declining exits the
        // app. Once "yes" is stored, the permissions are requested directly.
        String isAgreeProtocol = (String)SharedPreferencesUtils.getParam(this, "isAgreeProtocol", "");
        if(TextUtils.isEmpty(isAgreeProtocol)) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_protocol, null, false);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            builder.setCancelable(false);
            AlertDialog alertDialog = builder.create();
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
            // background shows.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            TextView tv = (TextView) view.findViewById(R.id.txt_protocol);
            TextView tvAgree = (TextView) view.findViewById(R.id.txt_protocol_agree);
            tvAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //同意
                    SharedPreferencesUtils.setParam(mActivity, "isAgreeProtocol", "yes");
                    // 关闭对话框
                    alertDialog.dismiss();
                    // 获取定位权限
                    getLocationPermission();
                }
            });
            TextView tvNotAgree = (TextView) view.findViewById(R.id.txt_protocol_unagree);
            tvNotAgree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 不同意 退出应用
                    AppManager.getAppManager().AppExit(mActivity);
                    alertDialog.dismiss();
                }
            });

            SpannableString agreementAndPolicyContent = new SpannableString(getString(R.string.agreement_and_policy_1));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xe04c4a);

            ClickableSpan clickableSpanAgreement = new CustomiedClickableSpan(){
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MainActivity.this, YnBaseWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://portal.example/jmportal/PrivacyYswj/qcsdyhfwxy.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            };
            ClickableSpan clickableSpanPolicy = new CustomiedClickableSpan(){
                @Override
                public void onClick(@NonNull View widget) {
                    Intent intent = new Intent(MainActivity.this, YnBaseWebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://portal.example/jmportal/PrivacyYswj/qcsdyhyszc.html ");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            };
            // The ranges are end-exclusive: characters 4 to 9 link the agreement page and 11 to 16
            // the policy page of the string resource. Changing the resource text means moving
            // these offsets.
            agreementAndPolicyContent.setSpan(foregroundColorSpan, 4, 10,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            agreementAndPolicyContent.setSpan(foregroundColorSpan, 11, 17,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            agreementAndPolicyContent.setSpan(clickableSpanAgreement, 4, 10,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            agreementAndPolicyContent.setSpan(clickableSpanPolicy, 11, 17,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv.setText(agreementAndPolicyContent);
            // LinkMovementMethod is what routes taps in the TextView to the ClickableSpans;
            // without it the links would not respond.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            alertDialog.show();
        } else {
            // 已经阅读协议 自动获取定位权限
            getLocationPermission();
        }
    }
}
