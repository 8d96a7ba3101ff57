/*
 * Settings screen that binds its rows to navigation, confirmation dialogs and presenters, and gets
 * their results back through the view callbacks it implements. init reads the cached user from
 * MemoryData and fills in the masked mobile number, the login number, the cache size and the
 * face-login switch. init runs again after a profile refresh so the screen shows the reloaded
 * user. Dialog answers come back through onDialogButtonClick: a request code picks logout or cache
 * clearing, and the password dialog drives the fingerprint presenter. The fingerprint presenter's
 * on/off callbacks update the button state and the stored secretStr.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.utils.CleanCacheUtil;
import com.symetor.fintech.app.commons.base.widget.dialog.ItemsDialog;
import com.symetor.fintech.app.commons.base.widget.dialog.TextEditDialog;
import com.symetor.fintech.app.productions.sdga.widget.YesDialog;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMemberRankNPResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc10003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc20003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.CompanyQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UserLogoutPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UserQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompanyQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFingerprintSwitchView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IUserQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.UserLogoutView;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthIDActivity;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.UnAuthenBean;
import com.symetor.fintech.app.commons.ga.ui.mine.SwitvhAccountActivity;
import com.symetor.fintech.app.commons.ga.ui.mine.WriteoffCheckActivity;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnFingerprintPresenter;
import com.symetor.fintech.app.productions.sdga.storage.constant.IConstants;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.HnCorporationInfoActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.HnPersonalInfoActivity;
import com.symetor.fintech.app.productions.sdga.ui.mine.TuoMinUtil;
import com.symetor.fintech.app.productions.sdga.ui.mine.dialog.ClearCacheDialog;
import com.symetor.fintech.app.productions.sdga.ui.mine.dialog.FingerPrintDialog;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends YnBaseActivity implements View.OnClickListener, UserLogoutView, IAuthUpdateUserInfoView, YesOrNoDialog.OnYesOrNoClickListener, IFaceVerificationView, TextEditDialog.OnYesOrNoClickListener, IFingerprintSwitchView, ICompanyQueryView, IUserQueryView, IConstants {
    /**
     * Request codes: LOGOUT and CLEARMEMORY tell onDialogButtonClick which yes/no dialog answered,
     * and PORTRAIT_SETTING and DO_LOGIN_CODE tell onActivityResult which launched screen returned.
     */
    private static final int LOGOUT = 1001;
    private static final int CLEARMEMORY = 1002;
    private static final int PORTRAIT_SETTING = 2001;
    private static final int DO_LOGIN_CODE = 2002;

    /**
     * Cached user read at the start of each init run, so it is replaced whenever a user or company
     * query succeeds and init runs again.
     */
    private UserInfoResponseBean bean;
    private UserLogoutPresenter userLogoutPresenter;
    private AuthUpdateUserInfoPresenter authUpdateUserInfoPresenter;
    private CompanyQueryPresenter companyQueryPresenter;
    private UserQueryPresenter userQueryPresenter;


    TextView tv_right05;
    private SwitchCompat mSwitch;
    private RelativeLayout forget_password_layout;
    private RelativeLayout layout01;
    private RelativeLayout layout04;
    private RelativeLayout layout05;
    private RelativeLayout layout051;
    private RelativeLayout layout06;
    private RelativeLayout layout_mobile;
    private TextView tv_mobile;
    private RelativeLayout layout_user;
    private TextView tv_user;
    //注销
    private RelativeLayout layout_write_off;
    //取消实名认证
    private RelativeLayout layout_cancle_authen;

    /**
     * Taken from the text the user types in the password dialog, and sent AES-encrypted when
     * fingerprint is switched off.
     */
    private String loginPwd;//指纹支付的登陆密码
    private TextView switch_button;
    private HnFingerprintPresenter switchPresenter;
    private FingerPrintDialog fingerPrintDialog;
    /**
     * Becomes "1" or "0" once the switch is toggled; the stored value read in init may also be
     * null.
     */
    private String isFaceLoginOpen = "0";

    @Override
    public boolean needLogin() {
        // The screen opens without a login; only the personal-info row checks UserInfoUtil.isLogin
        // itself and sends the user to LoginActivity when no one is logged in.
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // Both query presenters are used only for the refresh in onActivityResult, so their
        // loading indicators are turned off here.
        userQueryPresenter = new UserQueryPresenter(this);
        userQueryPresenter.setShowLoading(false);

        companyQueryPresenter = new CompanyQueryPresenter(this);
        companyQueryPresenter.setShowLoading(false);

        init();
    }

    @Override
    public void init() {
        // bean is used below without a null check, so a cached user must already be set before
        // this screen opens.
        bean = MemoryData.getInstance().getUserInfo();
        userLogoutPresenter = new UserLogoutPresenter(this);
        authUpdateUserInfoPresenter = new AuthUpdateUserInfoPresenter(this);
        layout_write_off = findViewById(R.id.layout_write_off);
        layout_write_off.setOnClickListener(this);
        layout_cancle_authen = findViewById(R.id.layout_cancle_authen);
        layout_cancle_authen.setOnClickListener(this);
        tv_right05 = findViewById(R.id.tv_right05);
        layout051 = findViewById(R.id.layout051);
        layout_mobile = findViewById(R.id.layout_mobile);
        layout_mobile.setOnClickListener(this);
        tv_mobile = findViewById(R.id.tv_mobile);
        // Only an 11-character value is masked: 13812345678 keeps its first three and last four
        // characters and shows 138****5678; any other length, null or empty leaves the field
        // blank.
        if (bean.getUserMobile() != null && !bean.getUserMobile().equals("") && bean.getUserMobile().length() == 11) {
            String maskNumber = bean.getUserMobile().substring(0, 3) + "****" + bean.getUserMobile().substring(7, bean.getUserMobile().length());
            tv_mobile.setText(maskNumber);
        } else {
            tv_mobile.setText("");
        }
        switch_button = findViewById(R.id.switch_button);
        switch_button.setOnClickListener(this);
        switchPresenter = new HnFingerprintPresenter(this);

        layout_user = findViewById(R.id.layout_user);
        tv_user = findViewById(R.id.tv_user);
        // The login number is shown through TuoMinUtil.getTuoMinLoginNo, or left blank when it is
        // null.
        tv_user.setText(bean.getLoginNo() != null ? TuoMinUtil.getTuoMinLoginNo(bean) : "");
        layout_user.setOnClickListener(this);
        findViewById(R.id.layout00).setOnClickListener(this);

        layout01 = findViewById(R.id.layout01);
        layout01.setOnClickListener(this);
        layout04 = findViewById(R.id.layout04);
        layout04.setOnClickListener(this);
        layout05 = findViewById(R.id.layout05);
        layout05.setOnClickListener(this);
        layout051.setOnClickListener(this);
        layout06 = findViewById(R.id.layout06);
        layout06.setOnClickListener(this);
        forget_password_layout = findViewById(R.id.forget_password_layout);
        forget_password_layout.setOnClickListener(this);

        // The cache label stays empty if measuring the cache size throws.
        String totalCacheSize = "";
        try {
            totalCacheSize = CleanCacheUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_right05.setText(totalCacheSize);
        mSwitch = findViewById(R.id.tv_right08);
        mSwitch.setOnClickListener(this);
        // Face-login state is read through the router from shared storage; a stored "1" or a
        // missing (null) value turns the switch on, and any other value turns it off.
        isFaceLoginOpen = (String) CCBRouter.getInstance().build("/GASPD/getObjectFromShare")
                .withString("spName", "isFaceLoginOpen")
                .withString("key", "isFaceLoginOpen").value();
        if ("1".equals(isFaceLoginOpen) || isFaceLoginOpen == null) {
            mSwitch.setChecked(true);
        } else {
            mSwitch.setChecked(false);
        }

        // The listener is attached after the first setChecked, so restoring the saved state on the
        // first run does not write it back; each toggle then stores "1" or "0" under the same
        // storage name and key.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isFaceLoginOpen = "1";
                } else {
                    isFaceLoginOpen = "0";
                }
                CCBRouter.getInstance().build("/GASPD/setObjectToShare")
                        .withString("spName", "isFaceLoginOpen")
                        .withString("key", "isFaceLoginOpen")
                        .withString("object", isFaceLoginOpen)
                        .go();

            }
        });


    }

    @Override
    public void onClick(View view) {
        // Sends each click on by view id; a row either opens a screen directly or shows a dialog
        // whose answer comes back through one of the onDialogButtonClick overloads.
        switch (view.getId()) {
            case R.id.forget_password_layout:
                //忘记密码
                startActivity((Class<?>) ActivityMapData.getInstance().get("ForgetPwdNewActivity"));
                break;
            case R.id.layout00:
                //个人信息
                if (UserInfoUtil.isLogin()) {
                    UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
                    // User_Type 0 opens the personal editor and any other value opens the
                    // corporation editor; both use PORTRAIT_SETTING, so onActivityResult refreshes
                    // the user when the editor closes.
                    if (userInfo.getUser_Type() == 0) {
                        startActivityForResult(HnPersonalInfoActivity.class, PORTRAIT_SETTING);
                    } else {
                        startActivityForResult(HnCorporationInfoActivity.class, PORTRAIT_SETTING);
                    }
                } else {
                    // After login, onActivityResult passes result code 1003 on to whoever opened
                    // this screen.
                    startActivityForResult(LoginActivity.class, DO_LOGIN_CODE);
                }
                break;
            case R.id.layout01:
                //切换账户
                startActivity(SwitvhAccountActivity.class);
                break;
            case R.id.layout04:
                //修改密码
                startActivity(HnUpdatePasswordActivity.class);
                break;
            case R.id.layout05:
                //清理缓存
                DialogFactory.getYesOrNoDialog(this, getString(R.string.clear_cache), getString(R.string.clear_cache_confirm), CLEARMEMORY, this).show();
                break;
            case R.id.layout051:
                //用户协议与隐私政策
                DialogFactory.getItemsDialog(mActivity, ways, 0, new ItemsDialog.OnDialogItemClickListener() {
                    @Override
                    public void onDialogItemClick(int requestCode, int position, String item) {

                        String url ="";
                        switch (position) {
                            case 0:
                                //用户协议
                                url ="http://203.0.113.10:18080/qdcs/user.html";
                                break;
                            case 1:
                                //隐私政策
                                url ="http://203.0.113.10:18080/qdcs/privat.html";
                                break;
                            default:
                                break;
                        }

                        Intent intent = new Intent(SettingActivity.this, YnBaseWebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }).show();
                break;
            case R.id.layout06:
                //登出
                DialogFactory.getYesOrNoDialog(this, "退出登录", "确定退出登录？", LOGOUT, this).show();
                break;
            case R.id.layout_cancle_authen:
                //取消实名认证

                if (!bean.isAuth()) {
                    showToast("您尚未实名认证，请先实名认证后再取消实名认证");
                } else {
                    String numb = bean.getCertNo();
                    if (RegularStrings.isIdCardNum(numb)) {
                        accessPermissions(
                                "", 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_PHONE_STATE,
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.ACCESS_COARSE_LOCATION,
                                        Manifest.permission.RECORD_AUDIO});

                    } else {
                        startActivity(new Intent(this, AuthIDActivity.class).putExtra("type", "cancle"));
                    }
                }
                break;
            case R.id.layout_write_off:
                //注销
                startActivity(WriteoffCheckActivity.class);
                break;
            case R.id.switch_button:
                //打开指纹支付
                DialogFactory.getTextEditDialog(this, "请输入登陆密码", "", 1, this).show();
                break;
            default:
                break;
        }
    }

    /**
     * Maps User_Type 0 to type "1" and 1 to "2"; any other value sends an empty type. Success
     * arrives in onCancelSuccess.
     */
    private void cancelAuthen() {
        String type = "";
        if (MemoryData.getInstance().getUserInfo().getUser_Type() == 0) {
            type = "1";
        } else if (1 == MemoryData.getInstance().getUserInfo().getUser_Type()) {
            type = "2";
        }
        String user_id = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        authUpdateUserInfoPresenter.cancelAuth(user_id, type);
    }

    private void loginOut() {
        userLogoutPresenter.userLogout();
    }


    /**
     * Labels for the agreement dialog, filled by the instance initializer below; their order sets
     * the positions handled in the item click in onClick.
     */
    List<String> ways = new ArrayList<>(2);
    private SignContractSJPX03Model signContractSJPX03Model1;

    {
        ways.add("用户协议");
        ways.add("隐私政策");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from either profile editor: account type "10" refreshes through the user query, and
        // an empty or any other value uses the company query; both successes run init again.
        // Result code 1004 and the editor's data are passed on to whoever opened this screen.
        if (requestCode == PORTRAIT_SETTING) {
            //当从编辑页面退出后，再刷新一次用户信息
            String acctType = (String) CCBRouter.getInstance().build("/GASPD/getAccountType").value();
            if (!TextUtils.isEmpty(acctType) && acctType.equals("10")) {
                userQueryPresenter.queryUserInfo();
            } else {
                companyQueryPresenter.companyQuery();
            }
            setResult(1004, data);
        } else if (requestCode == DO_LOGIN_CODE) {
            setResult(1003);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void userlogoutSuccess(AppsMemberRankNPResponseBean responseBean) {
        // Clears the stored user, then closes the screen.
        showToast("退出登录");
        UserInfoUtil.cleanUser();
        finish();
    }

    @Override
    public void onUpdateSuceess() {

    }

    @Override
    public void onCancelSuccess() {
        // Posts the unauthenticated state over EventBus, then edits the cached user in place,
        // setting its level to RC01 and clearing its name.
        EventBus.getDefault().post(new UnAuthenBean("未认证"));

        UserInfoResponseBean bean = MemoryData.getInstance().getUserInfo();
        bean.setUserRealLvl("RC01");
        bean.setUserName("");
        showToast("取消实名认证成功");
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
    }


    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // Only positive answers do anything; the request code shows which yes/no dialog answered.
        if (isPositive) {
            switch (requestCode) {
                case LOGOUT:
                    loginOut();
                    break;
                case CLEARMEMORY:
                    try {
                        // Clearing runs only when the measured size is not the string "0KB"; the
                        // label is then set to the size measured after clearing. If any step
                        // throws, the label keeps its old value.
                        if (!CleanCacheUtil.getTotalCacheSize(this).equals("0KB")) {
                            new ClearCacheDialog(this).show();
                            CleanCacheUtil.clearAllCache(this);
                            String totalCacheSizeNew = CleanCacheUtil.getTotalCacheSize(this);
                            tv_right05.setText(totalCacheSizeNew);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public void onFaceVerificationSuccess(int requestCode, AppsFaceVerificationResponseBean bean) {
    }

    @Override
    public void onFaceVerificationFail(int requestCode) {
        showToast("认证失败");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String secretStr = (String) SharedPreferencesHelper
                .getParam(SettingActivity.this, "secretStr", "");
    }

    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive, String input) {
        if (!isPositive) {
            loginPwd = input;
            // The button's selected state shows whether fingerprint is on. When it is selected,
            // the encrypted password goes to the close call; otherwise the fingerprint dialog is
            // shown, created on first use and reused after that.
            if (switch_button.isSelected()) {
                switchPresenter.close(AESUtils.encrypt(loginPwd));
            } else {
                if (fingerPrintDialog == null) {
                    fingerPrintDialog = new FingerPrintDialog(this);
                }
                fingerPrintDialog.show();
            }
        }
    }

    @Override
    public void switchOnSuccess(String result) {
        // Switching on succeeded. The secretStr from the returned JSON is saved only when it is
        // non-empty, so a blank response keeps any earlier value.
        switch_button.setSelected(true);
        fingerPrintDialog.dismiss();
        String secretStr = JSON.parseObject(result).getString("secretStr");
        if (secretStr != null && !"".equals((secretStr))) {
            SharedPreferencesHelper
                    .setParam(SettingActivity.this, "secretStr", secretStr);//这里使用了SharedPreferencesHelper对数据进行存储
        }
    }

    @Override
    public void switchOnFail() {
        new YesDialog(mActivity, "温馨提示", "设置失败").show();
    }

    @Override
    public void switchOffSuccess() {
        // Switching off sets the saved secretStr to an empty string, which TurnFingerprintActivity
        // reads as off.
        switch_button.setSelected(false);
        SharedPreferencesHelper
                .setParam(SettingActivity.this, "secretStr", "");//这里使用了SharedPreferencesHelper对数据进行存储
    }

    @Override
    public void switchOffFail() {
    }

    @Override
    public void companyQueryHttpSuccess(Object result) {
        // Company refresh: replaces the cached user and the access token, then runs init again to
        // redraw the screen from them.
        GspUc20003ResponseBean responseBean = (GspUc20003ResponseBean) result;
        UserInfoResponseBean ui = responseBean.getUserInfo();
        MemoryData.getInstance().setUserInfo(ui);
        CCBRouter.getInstance().build("/GASPD/setAccessToken").withString("accessToken", responseBean.getAccessToken()).go();
        init();
    }

    @Override
    public void companyQueryHttpFail(String content) {

    }

    @Override
    public void userQueryHttpSuccess(GspUc10003ResponseBean responseBean) {
        // User refresh: does the same as the company path, but with the personal response bean.
        UserInfoResponseBean userInfo = responseBean.getUserInfo();
        MemoryData.getInstance().setUserInfo(userInfo);
        CCBRouter.getInstance().build("/GASPD/setAccessToken").withString("accessToken", responseBean.getAccessToken()).go();
        init();
    }

    @Override
    public void userQueryHttpFail(String content) {

    }



}
