/*
 * Collects a new password twice and completes a registration with it. initVariables reads the
 * registration data, either from one serialized TransRegData or from separate string extras. The
 * two input fields enable the confirm button only while both hold text. On confirm, the password
 * must match a strength pattern and equal the second entry; register() then uses the from code to
 * choose the personal, company or third-party request. Presenter callbacks either show a success
 * dialog or send the user to VerificationCodeActivity for a fresh code, and onActivityResult then
 * reruns register() with the stored password and the new code.
 */
package com.symetor.fintech.app.productions.sdga.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthenBean;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.HnGspUc11001RequestBean;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnThirdLoginPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnThirdLoginView;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.network.CompanyRegisterPresenter;
import com.symetor.fintech.app.productions.sdga.ui.user.network.HnGspUc10016RequestBean;
import com.symetor.fintech.app.productions.sdga.ui.user.network.HnGspUc10017RequestBean;
import com.symetor.fintech.app.productions.sdga.ui.user.network.IRegisterView;
import com.symetor.fintech.app.productions.sdga.ui.user.network.UserRegisterPresenter;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.TransRegData;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.SafetyMonitorUtils;
import com.symetor.fintech.app.productions.sdga.widget.SharedPreferencesUtils;
import com.symetor.fintech.app.productions.sdga.widget.YesDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Class Description :填写设置密码页面
 */
public class SetPwdActivity extends YnBaseActivity implements IRegisterView,IHnThirdLoginView {
    private EditText ed_pwd;
    private ImageView img_pwd_clear;
    private ImageView img_pwd_hide;
    private Button btn_sure;
    private String mobile;
    private String code;
    /**
     * Routing code read by register(): "01", "02", "04" and "37" each start a request, and any
     * other value sends nothing.
     */
    private String from;
    /**
     * True while the first field is masked; each tap on its eye icon flips it.
     */
    private boolean isHide = true;
    /**
     * Assigned on every confirm tap, before validation, and read by each register path; keeping it
     * in a field lets the resend-code flow rerun register() without the user typing the password
     * again.
     */
    private String pwd;
    private String name;
    private UserRegisterPresenter userRegisterPresenter;
    private CompanyRegisterPresenter companyRegisterPresenter;
    private HnThirdLoginPresenter thirdLoginPresenter;
    private View linePwd;
    /**
     * Raw string that registerThird JSON-encodes and then strips of its outer quotes.
     */
    private String bindMap;
    private String bindType;
    private String uid;
    /**
     * Stays null when the extras came as separate strings; the register paths then send empty
     * names and certificate fields and null dates.
     */
    private TransRegData regData;
    private EditText ed_pwd2;
    /**
     * Same role as isHide, for the confirmation field.
     */
    private boolean isHide2 =true;
    private ImageView img_pwd2_clear;
    private ImageView img_pwd2_hide;
    private View linePwd2;

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void initView() {

        ed_pwd = (EditText) findViewById(R.id.set_pwd_ed);
        img_pwd_clear = (ImageView) findViewById(R.id.set_pwd_clear);
        img_pwd_hide = (ImageView) findViewById(R.id.set_pwd_hide);
        btn_sure = (Button) findViewById(R.id.set_pwd_sure);
        linePwd = findViewById(R.id.set_pwd_rl_line);
        img_pwd_hide.setOnClickListener(this);
        img_pwd_clear.setOnClickListener(this);

        ed_pwd2 = (EditText) findViewById(R.id.set_pwd2_ed);
        img_pwd2_clear = (ImageView) findViewById(R.id.set_pwd2_clear);
        img_pwd2_hide = (ImageView) findViewById(R.id.set_pwd2_hide);
        linePwd2 = findViewById(R.id.set_pwd2_rl_line);
        img_pwd2_hide.setOnClickListener(this);
        img_pwd2_clear.setOnClickListener(this);
        btn_sure.setOnClickListener(this);

        // Underline turns the app blue while the field has focus and light grey otherwise; the
        // second field mirrors this.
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

        ed_pwd2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    linePwd2.setBackgroundColor(getResources().getColor(R.color.app_blue));
                }else{
                    linePwd2.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });

        ed_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher also checks the other field, so the button is enabled only while
                // both fields are non-empty, and clearing either one disables it again.
                if (s.length() > 0 && ed_pwd2.getText().length()>0) {
                    btn_sure.setEnabled(true);
                } else {
                    btn_sure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text; tapping it empties the
                // field, which fires this watcher and hides the icon again.
                String input_str = s.toString();
                if (!TextUtils.isEmpty(input_str)) {
                    img_pwd_clear.setVisibility(View.VISIBLE);
                } else {
                    img_pwd_clear.setVisibility(View.GONE);
                }
            }
        });
        ed_pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0 && ed_pwd.getText().length()>0) {
                    btn_sure.setEnabled(true);
                } else {
                    btn_sure.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String input_str = s.toString();
                if (!TextUtils.isEmpty(input_str)) {
                    img_pwd2_clear.setVisibility(View.VISIBLE);
                } else {
                    img_pwd2_clear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initVariables() {
        // A serialized TransRegData in the extras takes priority. Without it, each field is read
        // as a separate string extra.
        Bundle bundle= getIntent().getExtras();
        if(bundle!=null&&bundle.getSerializable("regData")!=null){
            regData=(TransRegData) bundle.getSerializable("regData");
            if(regData!=null){
                from=regData.from;
                mobile=regData.mobile;
                code=regData.code;
                name=regData.name;
                bindMap=regData.info;
                bindType=regData.bindType;
                uid=regData.uid;
            }
        }else{
            from = getIntent().getStringExtra("from");
            mobile = getIntent().getStringExtra("mobile");
            code = getIntent().getStringExtra("code");
            name = getIntent().getStringExtra("name");
            bindMap=getIntent().getStringExtra("info");
            bindType=getIntent().getStringExtra("bindType");
            uid=getIntent().getStringExtra("uid");
        }
        // Each presenter gets this activity as its view, so results come back through the
        // IRegisterView and IHnThirdLoginView callbacks below.
        userRegisterPresenter = new UserRegisterPresenter(this);
        companyRegisterPresenter = new CompanyRegisterPresenter(this);
        thirdLoginPresenter=new HnThirdLoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_pwd_hide:
                // While masked, switches to a visible-password input type and the see icon;
                // otherwise restores masked text input and the unsee icon.
                if (isHide) {
                    ed_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    img_pwd_hide.setImageResource(R.mipmap.icon_see);
                } else {
                    ed_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    img_pwd_hide.setImageResource(R.mipmap.icon_unsee);
                }
                isHide = !isHide;
                //切换后将光标置于文本末尾
                ed_pwd.setSelection(ed_pwd.getText().length());

                break;
            case R.id.set_pwd_clear:
                ed_pwd.setText("");
                break;
            case R.id.set_pwd2_hide:
                // Same toggle as the first field, using its own isHide2 flag and icons.
                if (isHide2) {
                    ed_pwd2.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    img_pwd2_hide.setImageResource(R.mipmap.icon_see);
                } else {
                    ed_pwd2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    img_pwd2_hide.setImageResource(R.mipmap.icon_unsee);
                }
                isHide2 = !isHide2;
                //切换后将光标置于文本末尾
                ed_pwd2.setSelection(ed_pwd2.getText().length());

                break;
            case R.id.set_pwd2_clear:
                ed_pwd2.setText("");
                break;
            case R.id.set_pwd_sure: {
                //注册
                pwd=ed_pwd.getText().toString();
                String pwd2=ed_pwd2.getText().toString();
                // Accepts 8 to 18 characters drawn from letters, digits, non-word characters and
                // underscore. The six lookaheads each reject a string built only from two of the
                // four classes (upper, lower, digit, symbol), so at least three are needed:
                // "Abcdefg1" passes, while "abcdefg1" fails the lower-plus-digit lookahead.
                String regex="^(?![a-zA-Z]+$)(?![A-Z0-9]+$)(?![A-Z\\W_]+$)(?![a-z0-9]+$)(?![a-z\\W_]+$)(?![0-9\\W_]+$)[a-zA-Z0-9\\W_]{8,18}$";
                if(!pwd.matches(regex)){
                    ToastUtils.show(this, "密码必须是8-18位,至少使用数字,大写字母,小写字母和非字母数字字符中的3种",Toast.LENGTH_LONG);
                    return;
                }
                // Checked only after the strength test passes, so a weak first entry reports the
                // strength message even when the two entries differ.
                if(!TextUtils.equals(pwd,pwd2)){
                    showToast("两次密码输入不一致");
                    return;
                }
                // Reached only when both checks pass; the same register() is called again from
                // onActivityResult after a new code arrives.
                register();
            }
            break;
            default:
                break;
        }
    }

    private void register() {
        // A value not listed here falls through to default and sends no request, so the button tap
        // has no visible effect.
        switch (from) {

            case "01":
                //个人注册
                registerForUser();
                break;
            case "02":
                //企业注册
                registerForCompany();
                break;
            case "04":
                // The third-party path binds the account and registers in one request with login
                // type "AU06".
                registerThird("AU06");
                //微信登陆
                break;
            case "37":
                registerForUserFromValidateCodeLogin();
                break;
            default:
                break;
        }
    }

    private void registerThird(String loginType) {

        HnGspUc11001RequestBean bean=new HnGspUc11001RequestBean();
        // Like the other register paths, name and certificate fall back to "" when regData is
        // absent.
        bean.setUserName(regData == null ? "" : regData.realName);
        bean.setCertNo(regData == null ? "" : regData.certNo);
        bean.setCertType(regData == null ? "" : regData.certType);
        bean.setOpenId(uid);
        bean.setUserMobile(mobile);
        // The password is encrypted with AESUtils before it goes into the request, as in every
        // other register path.
        bean.setLoginPassword(AESUtils.encrypt(pwd));
        bean.setValidateCode(code);
        bean.setLoginType(loginType);
        // toJSONString of a String returns a quoted, escaped JSON string literal; the substring
        // drops the first and last quote. Example: {"a":1} becomes "{\"a\":1}" and is sent as
        // {\"a\":1}.
        String wx_info=JSON.toJSONString(bindMap);
        bean.setUserInfo(wx_info.substring(1,wx_info.lastIndexOf("\"")));

        thirdLoginPresenter.bindAndRegisterThird(bean);
    }

    /**
     * Used for from "37"; it builds and sends exactly the same request as registerForUser.
     */
    private void registerForUserFromValidateCodeLogin(){
        String realName = regData == null ? "" : regData.realName;
        String certType = regData == null ? "" : regData.certType;
        String certNo = regData == null ? "" : regData.certNo;
        // Both personal paths build the same request. The optional validity dates (null when not
        // picked) and the empty login number sit between the certificate number and the encrypted
        // password.
        String certeffDate = regData == null ? null : regData.certeffDate;
        String certexpDate = regData == null ? null : regData.certexpDate;
        HnGspUc10016RequestBean requestBean = new HnGspUc10016RequestBean(
                realName, mobile, certType, certNo, certeffDate, certexpDate, "", AESUtils.encrypt(pwd), code);
        userRegisterPresenter.userRegister(requestBean);
    }

    /**
     * Personal registration for from "01"; identity data comes from regData and the mobile number
     * and code from the fields.
     */
    private void registerForUser() {
        String realName = regData == null ? "" : regData.realName;
        String certType = regData == null ? "" : regData.certType;
        String certNo = regData == null ? "" : regData.certNo;
        String certeffDate = regData == null ? null : regData.certeffDate;
        String certexpDate = regData == null ? null : regData.certexpDate;
        HnGspUc10016RequestBean requestBean = new HnGspUc10016RequestBean(
                realName, mobile, certType, certNo, certeffDate, certexpDate, "", AESUtils.encrypt(pwd), code);
        userRegisterPresenter.userRegister(requestBean);
    }

    private void registerForCompany() {
        String legalName = regData == null ? "" : regData.legalName;
        String corpName = regData == null ? "" : regData.corpName;
        String certType = regData == null ? "" : regData.certType;
        String legalcertNo = regData == null ? "" : regData.legalcertNo;
        String certificateSno = regData == null ? "" : regData.certificateSno;
        // Argument order follows the constructor: corporate name, encrypted password, certificate
        // number, legal person name and ID, contact name, code, certificate type, mobile.
        HnGspUc10017RequestBean requestBean = new HnGspUc10017RequestBean(corpName,
                AESUtils.encrypt(pwd), certificateSno, legalName, legalcertNo, name, code, certType, mobile);
        // The validity dates are optional: null (left out of the JSON) when none were picked.
        requestBean.setCerteffDate(regData == null ? null : regData.certeffDate);
        requestBean.setCertexpDate(regData == null ? null : regData.certexpDate);
        companyRegisterPresenter.companyRegister(requestBean);
    }

    /**
     * isWx true leads to MainActivity, used after the third-party path has already saved a
     * session; false leads to LoginActivity so the user signs in. Setting the dialog uncancelable
     * leaves its button as the only way out.
     */
    private void registerSuccess2Login(boolean isWx) {
        BaseDialog baseDialog = DialogFactory.getYesDialog(this, "注册成功",
                getString(R.string.register_succeed), new YesDialog.OnYesClickListener() {
                    @Override
                    public void onDialogButtonClick(int buttonTag) {
                        //返回重新登录
                        if(isWx){
                            startActivity(MainActivity.class);
                        }else{
                            startActivity(LoginActivity.class);
                        }

                    }
                });
        baseDialog.setCancelable(false);
        baseDialog.setCanceledOnTouchOutside(false);
        baseDialog.show();
    }
    @Override
    public void onUserRegisterSuccess() {
        registerSuccess2Login(false);
    }

    @Override
    public void onCompanyRegisterSuccess() {
        registerSuccess2Login(false);
    }

    @Override
    public void onThirdLoginSuccess(int requestCode, Object o) {
        // Request code 81001 is handled like the register timeout and leads to fetching a new
        // code; any other code casts o to GspUc11001ResponseBean.
        if(requestCode==81001){
            getVerifyCodeAgain();
        }else{
            GspUc11001ResponseBean uc11001ResponseBean = (GspUc11001ResponseBean) o;
            UserInfoResponseBean user = uc11001ResponseBean.getUserInfo();
            // Saves the returned token and user info, so the third-party path ends with a stored
            // session.
            UserInfoUtil.saveUser(uc11001ResponseBean.getToken(), uc11001ResponseBean.getUserInfo());

            // Counter kept under SafetyMonitorUtils' share key, read as 0 when absent, then
            // incremented and written back before being passed with the phone and ID number.
            // Example: a stored 2 becomes 3, and 3 is both saved and sent.
            int transInterface=(int)SharedPreferencesUtils.getParam(mActivity, SafetyMonitorUtils.getInstance().getShareKey(),0);
            transInterface+=1;
            SharedPreferencesUtils.setParam(mActivity,SafetyMonitorUtils.getInstance().getShareKey(),transInterface);

            SafetyMonitorUtils.getInstance().transferUserData(transInterface,user.getPhone(),user.getIdcard());

            // Stores the login number under "loginname" in SharedPreferencesHelper.
            SharedPreferencesHelper.setParam(mActivity,"loginname",user.getLoginNo());
            registerSuccess2Login(true);
        }

    }

    @Override
    public void onRegisterTimeOutFailure() {
        // A registration timeout is answered with a new verification code and a retry, not an
        // error message.
        getVerifyCodeAgain();
    }

    @Override
    public void onAlreadyRegistered() {

        // Posts an AuthenBean event before closing this activity; unlike the success dialog, this
        // dialog keeps the default cancel behaviour.
        BaseDialog yesDialog = DialogFactory.getYesDialog(this,"提示" , getString(R.string.already_register),
                new YesDialog.OnYesClickListener() {
                    @Override
                    public void onDialogButtonClick(int buttonTag) {
                        EventBus.getDefault().post(new AuthenBean("关闭登录页面"));
                        finish();
                    }
                });
        yesDialog.show();
    }

    /**
     * The new TransRegData carries only mobile, from and reGetCode=true; the identity fields are
     * not passed on, because this activity keeps its own regData.
     */
    private void getVerifyCodeAgain(){
        TransRegData trans=new TransRegData();
        trans.mobile=mobile;
        trans.from=from;
        trans.reGetCode=true;
        Bundle bundle=new Bundle();
        bundle.putSerializable("regData",trans);
        // Started for a result under REQUEST_SHORT_MSG so that onActivityResult can pick up the
        // new code.
        startActivityForResult(VerificationCodeActivity.class,bundle,REQUEST_SHORT_MSG);
    }

    private static final int REQUEST_SHORT_MSG=1001;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // On RESULT_OK the returned "code" extra replaces the stored code and the registration is
        // resent with the earlier validated password; other results go to the base class.
        if(requestCode==REQUEST_SHORT_MSG&&resultCode== Activity.RESULT_OK){
            code=data.getStringExtra("code");
            register();
        }else{
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
