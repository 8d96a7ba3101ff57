/*
 * Settings screen for the signed-in user. It reads the shared user info from MemoryData once in
 * initView, shows the masked mobile, the login number, the cache size and the face-login switch,
 * and sends every row tap through one onClick. Logout and cache clearing go through a yes/no
 * dialog, and the dialog's request code picks the action in onDialogButtonClick. Cancelling
 * real-name verification runs in a fixed order: level check, then either the ID-info page or a
 * permission request, then an online identity check, then the cancel request, whose success resets
 * the shared user's level. The face-login flag is read and written through router paths, not
 * stored here.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.symetor.fintech.app.commons.auth.AuthenCallBack;
import com.symetor.fintech.app.commons.auth.AuthenController;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.CleanCacheUtil;
import com.symetor.fintech.app.commons.base.widget.dialog.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.YesOrNoDialog;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMemberRankNPResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthUpdateUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.UserLogoutPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthUpdateUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.UserLogoutView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthIDActivity;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.UnAuthenBean;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.framework.signcontract.model.SignContractSJPX03Model;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements View.OnClickListener, UserLogoutView, IAuthUpdateUserInfoView, YesOrNoDialog.OnYesOrNoClickListener {
    private RelativeLayout layout_write_off, forget_password_layout, layout_mobile;//注销账户
    private RelativeLayout layout_cancle_authen;//取消实名认证
    private RelativeLayout layout01, layout04, layout05, layout06, layout_user;
    private TextView tv_mobile, tv_user;

    /**
     * Request codes that tell onDialogButtonClick which dialog answered. LOGOUT is also passed to
     * startActivityForResult for the mobile page, but onActivityResult ignores the code.
     */
    private static final int LOGOUT = 1001;
    private static final int CLEARMEMORY = 1002;

    private CommonToolBar ynga_title_bar_setting;
    private UserInfoResponseBean bean;

    TextView tv_right05;
    private UserLogoutPresenter userLogoutPresenter;
    private AuthUpdateUserInfoPresenter authUpdateUserInfoPresenter;
    /**
     * Only holds its default "0" until init replaces it with the value from the router, which may
     * be null.
     */
    private String isFaceLoginOpen = "0";         //"1"为开，"0"为关。人脸识别登录开关
    private SwitchCompat mSwitch;

    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        // init dereferences bean to fill the mobile and login rows, so it must be assigned before
        // init runs.
        bean = MemoryData.getInstance().getUserInfo();
        init();
    }

    @Override
    public void init() {

        userLogoutPresenter = new UserLogoutPresenter(this);
        authUpdateUserInfoPresenter = new AuthUpdateUserInfoPresenter(this);
        ynga_title_bar_setting = (CommonToolBar) findViewById(R.id.ynga_title_bar_setting);

        //注销账户
        layout_write_off = (RelativeLayout) findViewById(R.id.layout_write_off);
        layout_write_off.setOnClickListener(this);
        // One specific tenancy id hides the account write-off row; every other id shows it.
        if ("410500000000".equals(MemoryData.getInstance().getTenancyId())) {
            layout_write_off.setVisibility(View.GONE);
        } else {
            layout_write_off.setVisibility(View.VISIBLE);
        }
        //取消实名认证
        layout_cancle_authen = (RelativeLayout) findViewById(R.id.layout_cancle_authen);
        layout_cancle_authen.setOnClickListener(this);
        tv_right05 = (TextView) findViewById(R.id.tv_right05);

        layout_mobile = (RelativeLayout) findViewById(R.id.layout_mobile);
        layout_mobile.setOnClickListener(this);
        tv_mobile = (TextView) findViewById(R.id.tv_mobile);

        // Only an 11-character mobile is masked: the first 3 and the last 4 characters stay. For
        // example, 12345678901 becomes 123****8901; any other length shows an empty text.
        if(bean.getUserMobile() != null && !bean.getUserMobile().equals("") && bean.getUserMobile().length() ==11){
            String userPhone = bean.getUserMobile().substring(0, 3) + "****" + bean.getUserMobile().substring(7, bean.getUserMobile().length());
            tv_mobile.setText(userPhone);
        }else {
            tv_mobile.setText("");
        }

        layout_user = (RelativeLayout) findViewById(R.id.layout_user);
        tv_user = (TextView) findViewById(R.id.tv_user);
        // A null login number shows as empty text instead of the string "null".
        tv_user.setText(bean.getLoginNo()!=null?bean.getLoginNo():"");
        layout_user.setOnClickListener(this);

        layout01 = (RelativeLayout) findViewById(R.id.layout01);
        layout01.setOnClickListener(this);

        layout04 = (RelativeLayout) findViewById(R.id.layout04);
        layout04.setOnClickListener(this);

        layout05 = (RelativeLayout) findViewById(R.id.layout05);
        layout05.setOnClickListener(this);

        layout06 = (RelativeLayout) findViewById(R.id.layout06);
        layout06.setOnClickListener(this);


        forget_password_layout = (RelativeLayout) findViewById(R.id.forget_password_layout);
        forget_password_layout.setOnClickListener(this);

        // If measuring the cache throws, the row falls back to this empty string.
        String acheSize = "";
        try {
            acheSize = CleanCacheUtil.getTotalCacheSize(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_right05.setText(acheSize);

        mSwitch = (SwitchCompat) findViewById(R.id.tv_right08);
        mSwitch.setOnClickListener(this);
        isFaceLoginOpen = (String) CCBRouter.getInstance().build("/GASPD/getFaceLoginOpen").value();
        // A null flag counts as on, so a missing stored value shows the switch checked.
        if ("1".equals(isFaceLoginOpen) || isFaceLoginOpen == null) {
            mSwitch.setChecked(true);
        } else {
            mSwitch.setChecked(false);
        }
        // The listener is attached after setChecked, so setting the initial state does not write
        // the flag back through the router.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isFaceLoginOpen = "1";
                } else {
                    isFaceLoginOpen = "0";
                }
                // Every toggle immediately stores "1" or "0" through the router path; nothing else
                // saves it.
                CCBRouter.getInstance().build("/GASPD/setFaceLoginOpen").withString(isFaceLoginOpen).go();
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.layout_mobile) {
            // Reuses the LOGOUT code only as a request code; on return, onActivityResult
            // re-renders the mobile row whatever the result.
            startActivityForResult(CallphoneModifierActivity.class, LOGOUT);
        } else if (id == R.id.layout_user || id == R.id.layout01) {
            // 无操作
        } else if (id == R.id.layout04) {
            startActivity(UpdatePasswordActivity.class);
        } else if (id == R.id.layout05) {
            // The dialog only asks. Clearing happens in onDialogButtonClick when the answer is
            // positive and the code is CLEARMEMORY.
            DialogFactory.getYesOrNoDialog(this, getString(R.string.clear_cache), getString(R.string.clear_cache_confirm), CLEARMEMORY, this).show();
        } else if (id == R.id.layout06) {
            DialogFactory.getYesOrNoDialog(this, "退出登录", "确定退出登录？", LOGOUT, this).show();
        } else if (id == R.id.layout_cancle_authen) {
            // Only levels RC03 to RC05 may cancel real-name verification. A null level counts
            // as unverified.
            if("RC03".equals(bean.getUserRealLvl())|| "RC04".equals(bean.getUserRealLvl())|| "RC05".equals(bean.getUserRealLvl())){
                // 有身份证号的先做在线身份核查，否则走身份信息验证页
                String numb = bean.getCertNo();
                // With a valid ID number, this asks for the permissions the online identity check
                // needs; authorizationSuccessful below then starts that check.
                if(RegularStrings.isIdCardNum(numb)) {
                    accessPermissions("", 1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.RECORD_AUDIO} );
                }
                else {
                    // Without a valid ID number, the ID-information page opens with type "cancle"
                    // to handle the cancellation instead.
                    startActivity(new Intent(this, AuthIDActivity.class).putExtra("type", "cancle"));
                }
            }
            else {
                showToast("您尚未实名认证，请先实名认证后再取消实名认证");
            }
        } else if (id == R.id.layout_write_off) {
            startActivity(WriteoffCheckActivity.class);
        } else if (id == R.id.forget_password_layout) {
            startActivity(ForgetPwdNewActivity.class);
        }
    }

    /**
     * 取消认证
     */
    private void cancelAuthen(){
        //1：自然人  2：法人
        String type = "";
        // Any user type other than 0 or 1 leaves type empty, and the request is still sent.
        if (MemoryData.getInstance().getUserInfo().getUser_Type() == 0){
            type = "1";
        }else if(1 == MemoryData.getInstance().getUserInfo().getUser_Type()){
            type = "2";
        }

        String user_id = MemoryData.getInstance().getUserInfo().getLoginAccountId();
        // The outcome comes back through the IAuthUpdateUserInfoView callbacks; success lands in
        // onCancelSuccess.
        authUpdateUserInfoPresenter.cancelAuth(user_id,type);

    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // Local cleanup waits for the presenter's success callback, userlogoutSuccess, not this
        // call.
        userLogoutPresenter.userLogout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //重置需要刷新的数据
        String userPhone = bean.getUserMobile();
        if (userPhone != null && userPhone.length() == 11) {
            String userPhoneMast = userPhone.substring(0, 3) + "****" + userPhone.substring(7, userPhone.length());
            tv_mobile.setText(userPhoneMast);
        } else {
            tv_mobile.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 退出登录成功
     */
    @Override
    public void userlogoutSuccess(AppsMemberRankNPResponseBean responseBean) {
        showToast("退出账号");
        // Clears the stored user before finishing, so later screens see no signed-in user; the
        // push alias is removed as well.
        UserInfoUtil.cleanUser();
        JPushInterface.deleteAlias(this, 1);
        finish();
    }

    @Override
    public void onUpdateSuceess() {

    }

    @Override
    public void onCancelSuccess() {
        // Other screens are told about the change through EventBus before the local user object is
        // updated.
        EventBus.getDefault().post(new UnAuthenBean("未认证"));
        UserInfoResponseBean bean = MemoryData.getInstance().getUserInfo();
        // Setting the level to RC01 makes the cancel row's level check reject any further attempt.
        bean.setUserRealLvl("RC01");
        bean.setUserName("");
        showToast("取消实名认证成功");
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        // Starts the online identity check with the phone from the shared user info; the callback
        // decides whether cancellation goes ahead.
        AuthenController.getController().authenFromTypes(1, getApplication(), this,
                "在线身份核查", "", "", "",
                "", MemoryData.getInstance().getUserInfo().getPhone(), "", new AuthenCallBack<SignContractSJPX03Model>() {

                    @Override
                    public void identifySuccess(SignContractSJPX03Model... models) {
                        String idCard = MemoryData.getInstance().getUserInfo().getCertNo();
                        // Cancellation proceeds only when the stored certificate number is
                        // non-empty and equals the one the check returned in the first model.
                        // Otherwise the user only gets a toast.
                        if (!TextUtils.isEmpty(idCard) && idCard.equals(models[0].getCrdt_No())) {
                            cancelAuthen();
                        } else {
                            showToast("当前信息与认证信息不符，无法取消实名认证");
                        }
                    }

                    @Override
                    public void identifyFail(String... errMsg) {
                        showToast("认证失败");
                    }

                    @Override
                    public void identifyCancle() {
                    }
                });
    }
    @Override
    public void onDialogButtonClick(int requestCode, boolean isPositive) {
        // A negative answer does nothing for either dialog.
        if (isPositive) {
            switch (requestCode) {
                case LOGOUT:
                    //退出登录
                    loginOut();
                    break;

                case CLEARMEMORY:
                    //清除缓存
                    CleanCacheUtil.clearAllCache(this);
                    // The size is measured again after clearing; if that throws, the row keeps its
                    // old size text.
                    try {
                        String acheSizeNew = CleanCacheUtil.getTotalCacheSize(this);
                        tv_right05.setText(acheSizeNew);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;


            }
        }
    }
}
