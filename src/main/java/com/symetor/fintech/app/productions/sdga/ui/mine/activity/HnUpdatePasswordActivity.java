/*
 * Lets a logged-in user change their password after entering an SMS code. The code button starts
 * its countdown and asks the server for a code. The submit button checks the fields in order, then
 * sends the old and new passwords, both AES-encrypted, together with the code and the account
 * type. On success the stored user is cleared, the login screen opens, and the settings screen and
 * this one are closed. A boolean intent extra turns the buttons green and gives toasts a different
 * background.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.CodeUtils;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.base.widget.button.CountDownButton;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc01005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.VerificationCodeGetPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordUpdateView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.GspUc10021HnRequestBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.PasswordUpdatePresenterHn;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;

public class HnUpdatePasswordActivity extends BaseActivity implements View.OnClickListener, VerificationCodeGetView, PasswordUpdateView {
    /**
     * intent跳转传递参数，用来判断是不是省直部门 不是默认false
     */
    public static final String bundle_key_kmga = "kmga_ui";

    private CountDownButton get_code;
    private EditText input_code;

    private CommonButton personage_register;
    private Bitmap bitmap;
    private String code;//实际验证码
    private CodeUtils codeUtils;

    private CommonToolBar title_bar_update_password;
    private EditText oldPassword, newPassword, newPassword2;
    private PasswordUpdatePresenterHn passwordUpdatePresenterHn;
    /**
     * Read from the intent extra; stays false when the intent has no extras.
     */
    private boolean boolean_kmga;
    private VerificationCodeGetPresenter verificationCodeGetPresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initView() {
        iniView();
    }


    private void iniView() {
        passwordUpdatePresenterHn = new PasswordUpdatePresenterHn(this);
        verificationCodeGetPresenter = new VerificationCodeGetPresenter(this);
        title_bar_update_password = (CommonToolBar) findViewById(R.id.title_bar_update_password);
        get_code = (CountDownButton) findViewById(R.id.get_code);
        get_code.setOnClickListener(this);

        // When the countdown ends, the button label goes back to the get-code text.
        get_code.setOnCountDownFinishListener(() -> get_code.setText("获取验证码"));
        input_code = (EditText) findViewById(R.id.input_code);
        codeUtils = CodeUtils.getInstance();
        bitmap = codeUtils.createBitmap();
        code = codeUtils.getCode();
        oldPassword = (EditText) findViewById(R.id.oldPassword);
        oldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPassword = (EditText) findViewById(R.id.newPassword);
        newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        newPassword2 = (EditText) findViewById(R.id.newPassword2);
        newPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
        personage_register = (CommonButton) findViewById(R.id.personage_register);
        personage_register.setOnClickListener(this);
        kmgaSpeciallUI();
    }

    //省直部门特殊处理 主要颜色为绿色
    private void kmgaSpeciallUI() {

        // 传相关数据参数 boolean_kmga 是否省直跳转 ui
        Bundle extras = getIntent().getExtras();
        // With no extras, the default colours are kept and boolean_kmga stays false.
        if (extras != null) {
            boolean_kmga = extras.getBoolean(bundle_key_kmga, false);
            if (boolean_kmga) {
                //获取验证码button
                get_code.setTextColor(getResources().getColor(R.color.app_green));
                //提交button
                personage_register.setNormalBackgroundColor(getResources().getColor(R.color.app_green));
                personage_register.setPressedBackgroundColor(getResources().getColor(R.color.app_green));
            }
        }
    }

    @Override
    public void showToast(String msg) {
        // In the green style, the toasts shown by this screen get the rectangle background;
        // otherwise the base toast is used.
        if (boolean_kmga) {
            showToast(msg, R.drawable.bg_ractangle_4c_radius20);
        } else {
            super.showToast(msg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.get_code:
                //进行验证码获取
                get_code.start();
                getServerCode();
                break;
            case R.id.personage_register:
                checkInput();
                break;
            default:
                break;
        }
    }

    private void getServerCode() {
        GspUc00002RequestBean gspUc00002RequestBean = new GspUc00002RequestBean();
        // Account type "10" asks for code type "05"; any other account type asks for "06".
        gspUc00002RequestBean.setValidateCodeType("10".equals(MemoryData.getInstance().getUserInfo().getAcctType()) ? "05" : "06");
        verificationCodeGetPresenter.getVerificationCodeWithToken(gspUc00002RequestBean);
    }


    private void checkInput() {
        // Checks run in field order and stop at the first problem, so one message shows per press.
        // The new password must match its confirmation before its format rule is checked.
        if (input_code.getText().toString().isEmpty()) {
            //请输入短信验证码
            showToast("请输入短信验证码");
        } else if (oldPassword.getText().toString().isEmpty()) {
            showToast("请输入原密码");
        } else if (newPassword.getText().toString().isEmpty()) {
            showToast("请输入新密码");
        } else if (newPassword2.getText().toString().isEmpty()) {
            showToast("请确认新密码");
        } else if (!newPassword.getText().toString().equals(newPassword2.getText().toString())) {
            showToast("两次输入密码不一致，请重新输入");
        } else if (!RegularStrings.checkPassword(newPassword.getText().toString())) {
            showToast(getResources().getString(R.string.passwordts));
        } else {
            commit();
        }
    }


    private void commit() {
        UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
        // Both passwords are AES-encrypted before sending; the SMS code and account type go as
        // they are.
        GspUc10021HnRequestBean gspUc10021RequestBean = new GspUc10021HnRequestBean(AESUtils.encrypt(oldPassword.getText().toString()), AESUtils.encrypt(newPassword.getText().toString()), userInfo.getAcctType(), input_code.getText().toString());
        passwordUpdatePresenterHn.passwordUpdate(gspUc10021RequestBean);
    }

    @Override
    public void onGetCodeSuccess(String result) {
        showToast("发送成功");
    }

    @Override
    public void onGetCodeFail(String tips) {

    }

    @Override
    public void passwordUpdateSuccess(GspUc01005ResponseBean responseBean) {
        // The stored user is cleared first, so the login screen opened next starts with no saved
        // session.
        UserInfoUtil.cleanUser();
        showToast("修改成功");
        // The login screen class is looked up from the shared activity map under the key
        // loginActivity.
        startActivity((Class) ActivityMapData.getInstance().get("loginActivity"));
        AppManager.getAppManager().finishActivity(SettingActivity.class);
        finish();
    }


    @Override
    protected void onDestroy() {
        // Stops the countdown before the screen is destroyed.
        get_code.stop();
        super.onDestroy();
    }

}
