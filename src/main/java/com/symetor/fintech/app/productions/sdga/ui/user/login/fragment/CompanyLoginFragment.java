/*
 * Company account login form inside LoginActivity, covering password login and a face-login path.
 * Password login reads both fields, checks they are non-empty, encrypts the password with AESUtils
 * and sends it through LoginPresenter with the device id held in MemoryData; loginHttpSeccess then
 * stores the user, bumps a login counter, saves the entered name and closes or restarts screens
 * according to the host's getType. The face path requests permissions, queries the account's
 * real-name level through AuthQueryUserInfoPresenter and only proceeds for certain levels.
 * Presenters are created in init and views in initView, and the callbacks use both.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.login.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsBrushFaceLoginNpResquestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsLoginNpRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc30003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsFaceVerificationResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc30003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthQueryUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.FaceLoginPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.LoginPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthQueryUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceLoginView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IFaceVerificationView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILoginView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.commons.storage.sqlite.data.UserData;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.pwd.ForgetPwdActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.register.RegisterActivity;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;
import com.symetor.fintech.app.productions.sdga.widget.SafetyMonitorUtils;
import com.symetor.fintech.app.productions.sdga.widget.SharedPreferencesUtils;

public class CompanyLoginFragment extends YnBaseFragment implements ILoginView, IAuthQueryUserInfoView, IFaceLoginView, IFaceVerificationView {

    private CommonButton  btn_login;
    private TextView      txt_forget;
    private TextView      txt_face;
    private EditText      ed_name;
    private EditText      ed_pwd;
    private ImageView     img_name_clear;
    private ImageView     img_pwd_clear;
    private View          lineName;
    private View          linePwd;
    private ImageView     img_pwd_hide;//是否显示密码
    private LoginActivity mLoginActivity;

    /**
     * True while the password is masked; flipped on each tap of the eye icon.
     */
    private boolean isHide = true;

    private LoginPresenter loginPresenter;

    /**
     * userName is set on a login tap and in faceLogin; userPwd only on a login tap.
     */
    private String userName;
    private String userPwd;
    private String token1;
    private AuthQueryUserInfoPresenter authQueryUserInfoPresenter;
    private FaceLoginPresenter         faceLoginPresenter;
    private String                     mLoginType;

    public CompanyLoginFragment() {

    }

    @Override
    protected int getLayout() {
        return R.layout.company_login;
    }

    @Override
    protected void initView(View view) {
        // The cast requires the host to be LoginActivity or a subclass such as SdLoginActivity;
        // getType is later read from it.
        mLoginActivity = ((LoginActivity) mActivity);

        ed_name = view.findViewById(R.id.company_login_name);
        // Prefills the company name saved by the last successful password login, with the cursor
        // placed at its end.
        String name = (String) SharedPreferencesHelper.getParam(getActivity(),"legalname","");
        if(!TextUtils.isEmpty(name)){
            ed_name.setText(name);
            ed_name.setSelection(name.length());
        }
        ed_pwd = view.findViewById(R.id.company_login_pwd);

        btn_login = view.findViewById(R.id.company_login);
        txt_forget = view.findViewById(R.id.company_forgetpwd);
        txt_face = view.findViewById(R.id.company_facelogin);

        img_name_clear = view.findViewById(R.id.company_login_name_clear);
        img_pwd_clear = view.findViewById(R.id.company_login_pwd_clear);
        img_pwd_hide = view.findViewById(R.id.company_login_pwd_hide);

        lineName = view.findViewById(R.id.company_login_name_line);
        linePwd = view.findViewById(R.id.company_login_pwd_line);

        btn_login.setOnClickListener(this);
        txt_face.setOnClickListener(this);
        txt_forget.setOnClickListener(this);
        img_pwd_clear.setOnClickListener(this);
        img_name_clear.setOnClickListener(this);
        img_pwd_hide.setOnClickListener(this);
        // The underline under each field turns the app blue while focused and light grey
        // otherwise.
        ed_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lineName.setBackgroundColor(getActivity().getResources().getColor(R.color.app_blue));
                } else {
                    lineName.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });
        ed_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    linePwd.setBackgroundColor(getActivity().getResources().getColor(R.color.app_blue));
                } else {
                    linePwd.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });
        // The clear icon for the name is shown only while the field has text.
        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    img_name_clear.setVisibility(View.VISIBLE);
                } else {
                    img_name_clear.setVisibility(View.GONE);
                }
            }
        });
        ed_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Only the password length drives the login button, so an empty name still enables
                // it; checkInput catches that on tap.
                if (s.length() > 0) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.e("long", !TextUtils.isEmpty(s.toString()) + "==" + (img_pwd_clear.getVisibility() == View.GONE));
                if (!TextUtils.isEmpty(s.toString())) {
                    img_pwd_clear.setVisibility(View.VISIBLE);
                } else {
                    img_pwd_clear.setVisibility(View.GONE);

                }
            }
        });
    }

    @Override
    protected void init() {
        loginPresenter = new LoginPresenter(this);
        authQueryUserInfoPresenter = new AuthQueryUserInfoPresenter(this);
        faceLoginPresenter = new FaceLoginPresenter(this);
    }


    /**
     * Name is checked before password, so with both empty only the name toast appears; returns
     * true only when both are non-empty.
     */
    private boolean checkInput(String name, String pwd) {
        boolean result = false;
        if (name.isEmpty()) {
            showToast("请输入用户名/手机号");
        } else if (pwd.isEmpty()) {
            showToast("请输入登录密码");
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 账号密码登录请求.
     */
    private void login(String userName, String userPwd) {
        AppsLoginNpRequestBean bean;
        if (checkInput(userName, userPwd)) {
            // Only the password is encrypted; the name is sent as typed. The device id is the
            // seven-character value LoginActivity stored after permissions were granted, or
            // whatever MemoryData holds if that never ran.
            bean = new AppsLoginNpRequestBean(userName, AESUtils.encrypt(userPwd));
            bean.setAcctType("20");
            bean.setUserType("02");
            bean.setDeviceId(MemoryData.getInstance().getDeviceId());
            loginPresenter.login(bean);
        }
    }

    /**
     * Suppresses the lint check on the raw input-type integers used in the password toggle below.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        final int id = v.getId();
        switch (id) {
            //登录
            case R.id.company_login:
                userName = ed_name.getText().toString();
                userPwd = ed_pwd.getText().toString();
                login(userName, userPwd);
                break;
            //忘记密码
            case R.id.company_forgetpwd:
                // The typed name is passed on with the legal tag so the reset screen can start
                // with it.
                String name = ed_name.getText().toString();
                ForgetPwdActivity.actionStart(mActivity,"legal",name);
                break;
            //注册
            case R.id.company_facelogin:
                // This view's tap opens RegisterActivity, as the register comment above says.
                startActivity(RegisterActivity.class);
                break;
            //密码输入框清空
            case R.id.company_login_pwd_clear:
                // Clearing fires the text watchers, which hide the clear icon and, for the
                // password, disable the login button.
                ed_pwd.setText("");
                break;
            //姓名输入框清空
            case R.id.company_login_name_clear:
                ed_name.setText("");
                break;
            //密码显示隐藏
            case R.id.company_login_pwd_hide:
                // While masked, the field switches to the visible input type and the open-eye
                // icon; otherwise it returns to the masked type and the closed-eye icon.
                if (isHide) {
                    ed_pwd.setInputType(0x90);
                    img_pwd_hide.setImageResource(R.mipmap.icon_see);
                } else {
                    ed_pwd.setInputType(0x81);
                    img_pwd_hide.setImageResource(R.mipmap.icon_unsee);
                }
                isHide = !isHide;
                // Keeps the cursor at the end of the text after the input type changes.
                ed_pwd.setSelection(ed_pwd.getText().length());
                break;
        }
    }
    private void faceLogin(){
        userName = ed_name.getText().toString();
        // An empty name stops here with a toast; otherwise the permissions are requested with
        // request code 1, and authorizationSuccessful below continues once they are granted.
        if(TextUtils.isEmpty(userName)){
            showToast("用户名不能为空");
            return;
        }else {
            accessPermissions("",1,new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.RECORD_AUDIO
            });
        }
    }

    @Override
    public void loginHttpSeccess(UserInfoResponseBean userInfoBean) {
        // The token is fetched through the router path rather than taken from the callback
        // argument.
        String  token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        new UserData(userInfoBean.getLoginNo(), userInfoBean.getPicPath(), userInfoBean.getPhone(), userInfoBean.getIdcard(), "" + userInfoBean.getUser_Type(), token, userInfoBean.getNickname(), userInfoBean.getUserName());
        // The counter lives under the key from SafetyMonitorUtils, starts at 0 and is
        // pre-incremented, so a stored 2 is saved and reported as 3.
        int loginSuccessNum = (int) SharedPreferencesUtils.getParam(getContext(), SafetyMonitorUtils.getInstance().getShareKey(), 0);
        SharedPreferencesUtils.setParam(getContext(), SafetyMonitorUtils.getInstance().getShareKey(), ++loginSuccessNum);
        //保存上传
        SafetyMonitorUtils.getInstance().transferUserData(loginSuccessNum, userInfoBean.getPhone(),userInfoBean.getIdcard());

        // Stores the user for the session and remembers the typed name so initView prefills it
        // next time.
        MemoryData.getInstance().setUserInfo(userInfoBean);
        SharedPreferencesHelper.setParam(getActivity(),"legalname",ed_name.getText().toString());
        showToast("登陆成功");
        // LoginActivity.getType returns 0 and SdLoginActivity keeps it, so with these hosts the
        // screen just finishes; type 1 would close all activities and open MainActivity.
        switch (mLoginActivity.getType()) {
            case 0:
                mActivity.finish();
                break;
            case 1:
                AppManager.getAppManager().finishAllActivity();
                startActivity(MainActivity.class);
                break;
            default:
        }
    }

    @Override
    public void byTencentLoginSuccess(GspUc11002ResponseBean gspUc11002ResponseBean) {

    }

    @Override
    public void onQuerySuceess(GspUc30003ResponseBean bean) {
        GspUc30003ResponseBean.UserInfo userInfoBean = bean.getUserInfo();
        // A null user info does nothing. Levels RC03, RC04 and RC05 go on to authentication with
        // name, certificate number, phone and token; any other level only shows a toast pointing
        // the user to password login.
        if (userInfoBean != null) {
            switch (userInfoBean.getUserRealLvl()) {
                case "RC03":
                case "RC04":
                case "RC05":
                    authentication(userInfoBean.getUserName(), userInfoBean.getCertNo(), userInfoBean.getPhone(), bean.getToken());
                    break;
                default:
                    showToast("未实名认证，无法使用刷脸登录,请进行账号密码登录");
                    break;
            }
        }
    }

    private void authentication(String turename, String idCard, String mobile, String token) {
    }


    private void faceLogin(String token){
        // The request pairs the typed name with the token and fixed codes, and carries the same
        // device id as password login.
        AppsBrushFaceLoginNpResquestBean bean = new AppsBrushFaceLoginNpResquestBean(ed_name.getText().toString(),
                 token,"AU03","20");
        bean.setDeviceId(MemoryData.getInstance().getDeviceId());
        faceLoginPresenter.faceLogin(bean);
    }

    /**
     * Unlike password login, this path only sets the session user: it does not build UserData,
     * bump the login counter or store the typed name, and then it navigates by getType the same
     * way.
     */
    @Override
    public void faceLoginHttpSeccess(AppsBrushFaceLoginNpResponseBean bean) {
        UserInfoResponseBean userInfoBean = bean.getUserInfo();
        MemoryData.getInstance().setUserInfo(bean.getUserInfo());
        showToast("登录成功");
        switch (mLoginActivity.getType()) {
            //页面返回
            case 0:
                mActivity.finish();
                break;
            case 1:
                AppManager.getAppManager().finishAllActivity();
                startActivity(MainActivity.class);
                break;
            default:
        }
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        // Runs the real-name level query for the typed name; onQuerySuceess handles the answer.
        GspUc30003RequestBean bean = new GspUc30003RequestBean(ed_name.getText().toString(), "1", "20");
        authQueryUserInfoPresenter.queryUserInfo(bean);
    }

    @Override
    public void onFaceVerificationSuccess(int requestCode, AppsFaceVerificationResponseBean bean) {

    }

    @Override
    public void onFaceVerificationFail(int requestCode) {
        // Only request code 1 maps to the low-match message; other codes fail silently.
        switch (requestCode) {
            case 1:
                showToast("人脸匹配度过低,请使用密码登录");
                break;
            default:
                break;
        }
    }

    @Override
    public void onQueryFail(String errMsg) {

    }

}
