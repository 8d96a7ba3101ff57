/*
 * Runs a password-reset screen: the user enters a phone number, requests an SMS code, types a new
 * password twice and submits. The code request goes through VerificationCodeGetPresenter, and its
 * success callback stores the account id returned by the server. The reset request through
 * PasswordForgetPresenter sends that id, so a code must be requested and answered before
 * submitting has an id to send. On reset success every activity is closed and the login screen
 * opens.
 */
package com.symetor.fintech.app.commons.ga.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc01006RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.presenter.PasswordForgetPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.VerificationCodeGetPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.PasswordForgetView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.widget.PhoneNumberEditText;
import com.symetor.fintech.app.commons.ga.utils.TimeCountUtil;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both presenters, which report back through the PasswordForgetView and
 * VerificationCodeGetView callbacks.
 */
public class ForgetPwdNewActivity extends BaseActivity implements PasswordForgetView ,
        VerificationCodeGetView {
    /**
     * Read from the "userType" intent extra; only the value "0" changes behaviour, in the choice
     * of code type.
     */
    private String userType;
    private String loginNo;
    private VerificationCodeGetPresenter verificationCodeGetPresenter;
    /**
     * Set only in onGetCodeSuccess from the "loginAccountId" field; it stays null until a code
     * request succeeds.
     */
    private String user_id;
    private PhoneNumberEditText ed_mobile;
    private EditText ed_code;
    private EditText ed_pwd;
    private EditText ed_pwd_agin;
    private CommonButton btn_sure;
    private ImageView img_mobile_clear,img_pwd_clear,img_pwd_agin_clear,img_code_clear;
    private TextView txt_code;
    private ImageView img_pwd_hide,img_pwd_agin_hide;
    private TimeCountUtil util;
    private PasswordForgetPresenter passwordForgetPresenter;
    private View lineMobile,lineCode,linePwd,linePwdAgin;
    /**
     * Tracks the current show/hide state for the password-visibility toggles; each toggle click
     * flips it after choosing a branch.
     */
    private boolean isHide = true;
    /**
     * Lets this screen open without a logged-in session, since the user cannot log in yet.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        CommonToolBar titleBar = findViewById(R.id.ynga_title_bar_forget_pwd);
        ed_mobile = findViewById(R.id.find_pwd_mobile_content);
        ed_code = findViewById(R.id.find_pwd_ver_code_content);
        ed_pwd = findViewById(R.id.find_pwd_new_pwd);
        ed_pwd_agin = findViewById(R.id.find_pwd_new_pwd_agin);
        img_mobile_clear = findViewById(R.id.find_pwd_mobile_content_clear);

        txt_code = findViewById(R.id.find_pwd_time);
        btn_sure = findViewById(R.id.find_pwd_sure);
        img_pwd_hide = findViewById(R.id.find_pwd_new_pwd_hide);
        img_pwd_agin_hide = findViewById(R.id.find_pwd_new_pwd_agin_hide);
        img_pwd_agin_hide.setOnClickListener(this);
        img_pwd_hide.setOnClickListener(this);
        txt_code.setOnClickListener(this);
        btn_sure.setOnClickListener(this);
        img_mobile_clear.setOnClickListener(this);

        // The countdown drives txt_code and is started only after a code has been sent
        // successfully.
        util = new TimeCountUtil(60000,1000,txt_code,this);
        ed_pwd_agin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        ed_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        lineMobile = findViewById(R.id.find_pwd_mobile_line);
        lineCode = findViewById(R.id.find_pwd_ver_code_line);
        linePwd = findViewById(R.id.find_pwd_new_pwd_line);
        linePwdAgin = findViewById(R.id.find_pwd_new_pwd_agin_line);
        // The four focus listeners share one rule: the underline of the focused field turns
        // app_blue and reverts to the fixed grey when focus leaves.
        ed_mobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    lineMobile.setBackgroundColor(getResources().getColor(R.color.app_blue));
                }else{
                    lineMobile.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });
        ed_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    lineCode.setBackgroundColor(getResources().getColor(R.color.app_blue));
                }else{
                    lineCode.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });
        ed_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    linePwd.setBackgroundColor(getResources().getColor(R.color.app_blue));
                }else{
                    linePwd.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });
        ed_pwd_agin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    linePwdAgin.setBackgroundColor(getResources().getColor(R.color.app_blue));
                }else{
                    linePwdAgin.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });
        // The confirm button's enabled state follows only the confirmation field, so other fields
        // may still be empty; submit() checks all of them.
        ed_pwd_agin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0){
                    btn_sure.setEnabled(true);
                }else{
                    btn_sure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Presenters are created here with this activity as their view, so their callbacks land in the
     * methods below.
     */
    @Override
    protected void initVariables() {
        userType = getIntent().getStringExtra("userType");
        loginNo = getIntent().getStringExtra("name");
        verificationCodeGetPresenter = new VerificationCodeGetPresenter(this);
        passwordForgetPresenter = new PasswordForgetPresenter(this);
    }

    /**
     * One handler serves every clickable view registered in initView, dispatching on the view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.find_pwd_time){
            String phone = ed_mobile.getPhoneNumberText();
            if(phone.isEmpty()){
                showToast("手机号不能为空");
            }else{
                // A userType of "0" requests code type "14"; any other value, including a missing
                // extra (null), requests "15".
                if("0".equals(userType)){
                    getCode(phone,"14");
                }else{
                    getCode(phone,"15");
                }
            }
        }else if(id == R.id.find_pwd_sure){
            submit();
        }else if(id == R.id.find_pwd_mobile_content_clear){
            ed_mobile.setText("");
        }else if(id == R.id.find_pwd_new_pwd_hide){
            // When the flag is true the field switches to visible text and the "see" icon;
            // otherwise it switches to masked password input with the "unsee" icon.
            if(isHide){
                ed_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                img_pwd_hide.setImageResource(R.mipmap.icon_see);
            }else{
                ed_pwd.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                img_pwd_hide.setImageResource(R.mipmap.icon_unsee);
            }
            isHide = !isHide;
            // Changing the input type can move the cursor, so it is put back at the end of the
            // text.
            ed_pwd.setSelection(ed_pwd.getText().length());
        }else if(id == R.id.find_pwd_new_pwd_agin_hide){
            if(isHide){
                ed_pwd_agin.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                img_pwd_agin_hide.setImageResource(R.mipmap.icon_see);
            }else{
                ed_pwd_agin.setInputType(InputType.TYPE_CLASS_TEXT |
                        InputType.TYPE_TEXT_VARIATION_PASSWORD);
                img_pwd_agin_hide.setImageResource(R.mipmap.icon_unsee);
            }
            isHide = !isHide;
            ed_pwd_agin.setSelection(ed_pwd_agin.getText().length());
        }
    }

    /**
     * Sends the digits-only phone number as the login number; no token is attached because the
     * user is not logged in.
     */
    private void getCode(String phone,String codeType) {
        GspUc00001RequestBean bean = new GspUc00001RequestBean();
        bean.setValidateCodeType(codeType);
        bean.setLoginNo(phone);
        verificationCodeGetPresenter.getVerificationCodeWithoutToken(bean);
    }

    /**
     * Checks run in a fixed order and only the first failure is shown: phone, code, password,
     * confirmation, match, then password format. For example, entering "abc123" and "abc124"
     * passes the empty checks and stops at the mismatch toast.
     */
    private void submit(){
        if(ed_mobile.getPhoneNumberText().isEmpty()){
            showToast("请输入手机号");
        } else if(ed_code.getText().toString().isEmpty()){
            showToast("请输入短信验证码");
        } else if(ed_pwd.getText().toString().isEmpty()){
            showToast("请输入密码");
        }else if(ed_pwd_agin.getText().toString().isEmpty()){
            showToast("请确认密码");
        }else if(!ed_pwd.getText().toString().equals(ed_pwd_agin.getText().toString())){
            showToast("两次输入密码不一致，请重新输入");
        }else if(!RegularStrings.checkPassword(ed_pwd.getText().toString())){
            showToast(getResources().getString(R.string.passwordts));
        }else{
            // Reached only when every check passes; the request carries the stored account id
            // rather than the phone number.
            GspUc01006RequestBean bean = new GspUc01006RequestBean();
            bean.setLoginAccountId(user_id);
            // The new password is sent as its MD5 string from MD5Encoder, not as the typed text.
            bean.setNewPassword(MD5Encoder.getMD5Str(ed_pwd.getText().toString()));
            bean.setValidateCode(ed_code.getText().toString());
            passwordForgetPresenter.passwordForget(bean);
        }
    }

    /**
     * Runs after the server accepts the reset.
     */
    @Override
    public void passwordForgetSuccess(AppsLoginNpResponseBean bean) {
        showToast("修改成功");
        // Every tracked activity is closed first so the user cannot navigate back into the reset
        // flow.
        AppManager.getAppManager().finishAllActivity();
        // The login activity class is looked up at runtime under the "loginActivity" key in
        // ActivityMapData rather than referenced directly.
        Intent intent = new Intent(this, (Class<?>) ActivityMapData.getInstance().get("loginActivity"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The result is parsed as JSON; if it is not valid JSON or lacks "loginAccountId", the
     * exception is only printed, so no success toast appears, the countdown does not start and
     * user_id keeps its previous value.
     */
    @Override
    public void onGetCodeSuccess(String result) {
        try {
            JSONObject object = new JSONObject(result);
            user_id = object.getString("loginAccountId");
            showToast("发送成功");
            // Starting the countdown only after a successful send ties the timer on txt_code to an
            // actual code being issued.
            util.start();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onGetCodeFail(String tips) {

    }
}
