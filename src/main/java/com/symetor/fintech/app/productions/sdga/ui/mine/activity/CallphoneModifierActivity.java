/*
 * Changes the account's phone number through three server calls driven by button clicks. The code
 * button sends a verification code to the new number typed in. The submit button validates the
 * form and first asks the server whether the new number is already in use, and only that query's
 * success callback sends the actual update with the code and the hashed password. When the update
 * succeeds, the new number is written into the saved login name (if that was a phone number) and
 * into the in-memory user info, then returned to the caller.
 */
package com.symetor.fintech.app.productions.sdga.ui.mine.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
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
import com.symetor.fintech.app.commons.ga.ui.widget.PhoneNumberEditText;
import com.symetor.fintech.app.commons.ga.utils.TimeCountUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

/**
 * 修改手机号
 */

public class CallphoneModifierActivity extends YnBaseActivity implements View.OnClickListener, VerificationCodeGetView
        , IQueryRepeatNameView, IAccountInformationUpdateView {

    private Button gain_verifiation_code, submit_alter_phone;
    private EditText input_verifiation_code;
    private EditText input_modeifier_password;
    private CommonToolBar title_bar_cellphone_modifier;
    /**
     * Countdown bound to the code button, started each time a code is requested.
     */
    private TimeCountUtil time;
    private VerificationCodeGetPresenter verificationCodeGetPresenter;
    /**
     * User info cached in MemoryData. initView reads it, and the update success callback writes
     * the new mobile back through the same MemoryData instance.
     */
    private UserInfoResponseBean bean;
    private PhoneNumberEditText input_new_phone;
    private String mobile;
    private String raw_phone;
    private QueryRepeatNamePresenter queryRepeatNamePresenter;
    private AccountInformationUpdatePresenter accountInformationUpdatePresenter;
    private String token;

    @Override
    protected int getLayout() {
        return R.layout.activity_cellphone_modifier;
    }

    @Override
    public void initView() {
        title_bar_cellphone_modifier = findViewById(R.id.title_bar_cellphone_modifier);
        accountInformationUpdatePresenter = new AccountInformationUpdatePresenter(this);
        queryRepeatNamePresenter = new QueryRepeatNamePresenter(this);
        verificationCodeGetPresenter = new VerificationCodeGetPresenter(this);
        bean = MemoryData.getInstance().getUserInfo();
        token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        input_verifiation_code = findViewById(R.id.input_verifiation_code);
        input_new_phone = findViewById(R.id.input_new_phone);
        input_modeifier_password = findViewById(R.id.input_modeifier_password);
        gain_verifiation_code = findViewById(R.id.gain_verifiation_code);
        submit_alter_phone = findViewById(R.id.submit_alter_phone);
        // 1000 * 60 ms gives a 60-second lockout, counted in 1000 ms ticks.
        time = new TimeCountUtil(1000 * 60, 1000, gain_verifiation_code, this);
        gain_verifiation_code.setOnClickListener(this);
        submit_alter_phone.setOnClickListener(this);
        /**
         * 原始手机号码
         */
        mobile = bean.getUserMobile();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gain_verifiation_code:
                // The gate checks the account's stored contact mobile, but the code itself is
                // requested for the number typed into the new-phone field. time.start() runs
                // before the request is built, so the countdown begins as soon as the button is
                // pressed.
                if(!TextUtils.isEmpty(bean.getContactMobile())){
                    //获取验证码
                    time.start();
                    requestCode();
                }else{
                    showToast("该用户没有手机号,不能进行操作");
                }
                break;
            case R.id.submit_alter_phone:
                // Checks run in order and stop at the first failure, each with its own toast: the
                // code is present, the new number is present, and the new number passes
                // checkPhoneNumber. Only then does the duplicate query start.
                if (input_verifiation_code.getText().toString().isEmpty()) {
                    showToast("请输入验证码");
                } else if (input_new_phone.getPhoneNumberText().isEmpty()) {
                    showToast("新手机号码不能为空");
                } else if (!RegularStrings.checkPhoneNumber(input_new_phone.getPhoneNumberText())) {
                    showToast("请输入正确的新手机号码");
                } else{
                    //手机号是否存在
                    requestFSX01001();
                }
                break;
            default:
                break;
        }
    }

    private void requestCode() {
        GspUc00002RequestBean gspUc00002RequestBean = new GspUc00002RequestBean();
        gspUc00002RequestBean.setUserMobile(input_new_phone.getPhoneNumberText());
        // Account type "10" maps to code type "03", and every other account type maps to "04".
        String validateCodeType = bean.getAcctType().equals("10")?"03":"04";
        gspUc00002RequestBean.setValidateCodeType(validateCodeType);

        verificationCodeGetPresenter.getVerificationCodeWithToken(gspUc00002RequestBean);
    }

    private void requestSubmit() {
        // The password is sent only as its MD5 hash, together with the entered code and the new
        // number.
        GspUc10101RequestBean gspUc10101RequestBean = new GspUc10101RequestBean(MD5Encoder.getMD5Str(input_modeifier_password.getText().toString()), input_verifiation_code.getText().toString(), input_new_phone.getPhoneNumberText());
        accountInformationUpdatePresenter.accountInformationUpdate(gspUc10101RequestBean);
    }

    private void requestFSX01001() {
        GspUc99001RequestBean uc99001RequestBean = new GspUc99001RequestBean();
        // Only the new number goes into the duplicate query. The code and the password stay in
        // their fields until the query succeeds and requestSubmit reads them.
        uc99001RequestBean.setField(input_new_phone.getPhoneNumberText());
        uc99001RequestBean.setType("5");
        queryRepeatNamePresenter.queryRepeatName(uc99001RequestBean);
    }

    /**
     * The update request is sent only from this callback, so the account is changed only after the
     * duplicate query reports success.
     */
    @Override
    public void onQueryRepeatSuccess(GspUc99001ResponseBean gspUc99001ResponseBean) {
        requestSubmit();
    }

    @Override
    public void onGetCodeSuccess(String result) {
        showToast("发送成功");
    }

    @Override
    public void onGetCodeFail(String tips) {
    }

    @Override
    public void onAccountInformationUpdateSuccess() {
        showToast("修改成功");
        // The saved login name is replaced only when it currently passes checkPhoneNumber, so a
        // login name that is not a phone number stays as it was.
        String name = (String) SharedPreferencesHelper.getParam(this, "loginname", "");
        if (RegularStrings.checkPhoneNumber(name)) {
            SharedPreferencesHelper.setParam(this, "loginname", input_new_phone.getPhoneNumberText());
        }
        // Updates the shared cached user info, so later reads through MemoryData see the new
        // mobile.
        MemoryData.getInstance().getUserInfo().setUserMobile(input_new_phone.getPhoneNumberText());
        Intent intent = new Intent();
        // The caller receives RESULT_OK and the new number under the "modifyPhone" extra.
        intent.putExtra("modifyPhone", input_new_phone.getPhoneNumberText());
        setResult(RESULT_OK, intent);
        finish();
    }
}
