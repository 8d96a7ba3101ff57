/*
 * Lets the user change the bound mobile number. The new number must pass a format check before a
 * verification code is requested, and the code button then counts down 120 seconds. Submit checks
 * password, number and code in order; accounts of type "20" submit directly, while the rest first
 * ask QueryRepeatNamePresenter whether the number is already bound and submit only on code "01". A
 * successful update stores the new number as the cached contact mobile, returns result 111 and
 * closes. Intent extras can replace the password hint and switch on a green style, which also
 * changes how toasts look.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.widget.button.CountDownButton;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc99001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AccountInformationUpdatePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryRepeatNamePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.VerificationCodeGetPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAccountInformationUpdateView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryRepeatNameView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.widget.PhoneNumberEditText;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class CallphoneModifierActivity extends BaseActivity implements View.OnClickListener, VerificationCodeGetView, IQueryRepeatNameView, IAccountInformationUpdateView {


    private CommonToolBar title_bar_cellphone_modifier;
    private PhoneNumberEditText input_new_phone;
    private EditText input_verifiation_code;
    private EditText input_modeifier_password;
    private CountDownButton gain_verifiation_code;
    private CommonButton submit_alter_phone;

    private VerificationCodeGetPresenter verificationCodeGetPresenter;
    private QueryRepeatNamePresenter queryRepeatNamePresenter;
    private AccountInformationUpdatePresenter accountInformationUpdatePresenter;

    private UserInfoResponseBean bean;
    private String mobile;


    private String token;
    private String raw_phone;
    private boolean boolean_kmga;

    public static final String bundle_key_ui = "specialui"; //一个界面多种ui,boolean值
    public static final String bundle_key_pwd_hint = "pwdhint"; //密码输入框的hint提示

    @Override
    protected int getLayout() {
        return R.layout.activity_cellphone_modifier;
    }

    @Override
    public void initView() {
        // 标题栏
        title_bar_cellphone_modifier = findViewById(R.id.title_bar_cellphone_modifier);
        // Each presenter takes this activity as its view, so results return through the callback
        // methods below.
        accountInformationUpdatePresenter = new AccountInformationUpdatePresenter(this);
        queryRepeatNamePresenter = new QueryRepeatNamePresenter(this);
        verificationCodeGetPresenter = new VerificationCodeGetPresenter(this);
        // The cached user info must be non-null, because getPhone below and getAcctType on click
        // dereference it.
        bean = MemoryData.getInstance().getUserInfo();

        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        input_verifiation_code = findViewById(R.id.input_verifiation_code);
        input_new_phone = findViewById(R.id.input_new_phone);
        input_modeifier_password = findViewById(R.id.input_modeifier_password);
        gain_verifiation_code = findViewById(R.id.gain_verifiation_code);
        submit_alter_phone = findViewById(R.id.submit_alter_phone);

        gain_verifiation_code.setOnClickListener(this);

        // The countdown lasts 120 seconds, and the finish listener puts the original label back.
        gain_verifiation_code.setSecondInFuture(120);

        gain_verifiation_code.setOnCountDownFinishListener(() ->
                gain_verifiation_code.setText("获取验证码"));

        submit_alter_phone.setOnClickListener(this);
        mobile = bean.getPhone();

        // Runs after the views are found, because it sets the hint and colours on them.
        dealBundle();

    }

    /**
     * 根据传入参数调整密码提示和界面配色
     */
    private void dealBundle() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            String hint = bundle.getString(bundle_key_pwd_hint);
            if (null != hint) {
                input_modeifier_password.setHint(hint);
            }
            // A missing key defaults to false and keeps the default colours.
            boolean_kmga = bundle.getBoolean(bundle_key_ui, false);
            if (boolean_kmga) {
                gain_verifiation_code.setTextColor(getResources().getColor(R.color.app_green));
                submit_alter_phone.setNormalBackgroundColor(getResources().getColor(R.color.app_green));
                submit_alter_phone.setPressedBackgroundColor(getResources().getColor(R.color.app_green));
            }
        }
    }

    @Override
    public void showToast(String msg) {
        if (boolean_kmga) {
            // With the green style, toasts use a rounded background through the two-argument
            // overload, which avoids recursing into this method.
            showToast(msg, R.drawable.bg_ractangle_4c_radius20);
        } else {
            super.showToast(msg);
        }
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.gain_verifiation_code) { //获取验证码

            // Only the phone format is checked before a code is requested; the password is not
            // needed yet.
            if (RegularStrings.checkPhoneNumber(input_new_phone.getPhoneNumberText())) {
                requestCode();
            } else {
                showToast("手机号格式不正确,不能进行操作");
            }
        } else if (id == R.id.submit_alter_phone) { //提交修改手机号

            // The checks run in order, and the first failure shows its toast and stops the submit;
            // the code is only checked for being non-empty.
            if (input_modeifier_password.getText().toString().isEmpty()) {
                showToast("密码不能为空");
            } else if (!RegularStrings.checkPassword(input_modeifier_password.getText().toString())) {
                showToast(getResources().getString(R.string.passwordts));
            } else if (input_new_phone.getPhoneNumberText().isEmpty()) {
                showToast("新手机号码不能为空");
            } else if (!RegularStrings.checkPhoneNumber(input_new_phone.getPhoneNumberText())) {
                showToast("请输入正确的新手机号码");
            } else if (input_verifiation_code.getText().toString().isEmpty()) {
                showToast("请输入验证码");
            } else {
                // Only account type "20" skips the duplicate check; any other type, including
                // null, goes through requestFSX01001 first.
                if ("20".equals(bean.getAcctType())) {
                    requestSubmit();
                } else {
                    requestFSX01001();
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    private void requestCode() {
        GspUc00002RequestBean bean = new GspUc00002RequestBean();
        bean.setUserMobile(input_new_phone.getPhoneNumberText());
        //账户类型为10时验证码类型取03，否则取04
        bean.setValidateCodeType(this.bean.getAcctType().equals("10") ? "03" : "04");
        // The countdown is started only in onGetCodeSuccess, after the server accepts the request.
        verificationCodeGetPresenter.getVerificationCodeWithToken(bean);
    }

    private void requestSubmit() {
        String phone = input_new_phone.getPhoneNumberText();
        LogUtils.e("修改手机号:" + phone);
        // The password is sent as its MD5 hash, while the code and the new number are sent as
        // typed.
        GspUc10101RequestBean gspUc10101RequestBean = new GspUc10101RequestBean(MD5Encoder.getMD5Str(input_modeifier_password.getText().toString()), input_verifiation_code.getText().toString(), input_new_phone.getPhoneNumberText());
        accountInformationUpdatePresenter.accountInformationUpdate(gspUc10101RequestBean);
    }


    /**
     * 手机重复校验FSX01001
     */
    private void requestFSX01001() {
        GspUc99001RequestBean uc99001RequestBean = new GspUc99001RequestBean();
        uc99001RequestBean.setField(input_new_phone.getPhoneNumberText().toString());
        // Asks with query type 5 whether the new number is taken; the answer arrives in
        // onQueryRepeatSuccess.
        uc99001RequestBean.setType("5");
        queryRepeatNamePresenter.queryRepeatName(uc99001RequestBean);
    }


    @Override
    public void onQueryRepeatSuccess(GspUc99001ResponseBean gspUc99001ResponseBean) {
        // "01" lets the submit go ahead, and any other code blocks it; this toast goes through
        // ToastUtils, so it skips the green-style override.
        if ("01".equals(gspUc99001ResponseBean.getCode())) {
            requestSubmit();
        } else {
            ToastUtils.show(this, "手机号已被绑定", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onGetCodeSuccess(String code) {
        gain_verifiation_code.start();
        showToast("发送成功");
    }

    @Override
    public void onGetCodeFail(String err) {

    }

    /**
     * 修改手机号
     */
    @Override
    public void onAccountInformationUpdateSuccess() {
        showToast("修改成功");
        // Updates the shared cache so later readers see the new contact mobile; the null check
        // skips this when no user info is cached.
        UserInfoResponseBean bean2 = MemoryData.getInstance().getUserInfo();
        if (null != bean2) {
            bean2.setContactMobile(input_new_phone.getPhoneNumberText());
            LogUtils.e("bean != null");
        }
        // Result code 111 tells the calling screen that the number was changed.
        setResult(111);
        finish();


    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so the button does not keep ticking after the screen is destroyed.
        gain_verifiation_code.stop();
        super.onDestroy();
    }
}
