/*
 * Drives the login screen inside a LoginActivity. It offers password login, a mobile-number layout
 * that hands off to VerificationCodeActivity, fingerprint and face login, and WEIXIN or QQ
 * authorization through UMShareAPI. onClick routes each button to a flow, and each flow ends in a
 * presenter request whose callback (loginHttpSeccess, onQuerySuceess, onThirdLoginSuccess,
 * byTencentLoginSuccess) saves the user, stores the typed name under "loginname" and closes or
 * replaces the activity. Face login is a chain: permission grant, a GspUc30003 user query,
 * LoadHnFaceFlagPresenter verification, then loginByThird with the request kept in
 * gspUc11002RequestBean. Platform data from WEIXIN or QQ is kept in bindInfoMap and bindType so a
 * later reply can forward it to RegisterActivity.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.login.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.symetor.common.util.JsonUtils;
import com.symetor.fintech.app.commons.base.utils.CodeUtils;
import com.symetor.fintech.app.commons.base.utils.stack.AppManager;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.base.widget.dialog.ItemsDialog;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsLoginNpRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc30003RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsBrushFaceLoginNpResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc30003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseNewBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AuthQueryUserInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.LoginPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAuthQueryUserInfoView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ILoginView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.commons.storage.sqlite.data.UserData;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnThirdLoginPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnThirdLoginView;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.jump.LoadHnFaceFlagPresenter;
import com.symetor.fintech.app.productions.sdga.ui.user.VerificationCodeActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.FingerPrintLoginActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.login.LoginActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.pwd.ForgetPwdActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.register.RegisterActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.TransRegData;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.PhoneNumberEditText;
import com.symetor.fintech.app.productions.sdga.widget.SafetyMonitorUtils;
import com.symetor.fintech.app.productions.sdga.widget.SharedPreferencesUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserLoginFragment extends YnBaseFragment implements IAuthQueryUserInfoView, ILoginView, IHnThirdLoginView, ItemsDialog.OnDialogItemClickListener, LoadHnFaceFlagPresenter.OnFaceVerifyCallback {

    /**
     * Request code for the RegisterActivity started from onThirdLoginSuccess; a RESULT_OK reply
     * under this code closes the host activity in onActivityResult.
     */
    public static final int TENCENT_LOGIN_REQUEST_CODE = 1000;
    public static final String TENCENT_LOGIN_INFO = "tencentLoginInfo";
    public static final String LOGIN_TYPE = "loginType";
    public static final String OPEN_ID = "openId";
    public static final String NICKNAME = "nickname";
    /**
     * Request code for FingerPrintLoginActivity; a RESULT_OK reply under this code closes the host
     * activity in onActivityResult.
     */
    private static final int START_FINGER_LOGIN = 1010;
    /**
     * True while the password is masked; it starts masked and is flipped on each tap of the eye
     * icon.
     */
    private boolean isHide = true;
    /**
     * After login() runs, userPwd holds the AESUtils-encrypted password, not the text the user
     * typed.
     */
    private String userName, userPwd;
    private EditText ed_name, ed_pwd, ed_code;
    private PhoneNumberEditText ed_login_code;
    private ImageView img_pwd_hide, img_pwd_clear, img_name_clear, img_mobile_clear, img_code;
    private TextView txt_pwd, txt_forget, txt_mobile, txt_face, txt_wx, txt_qq;
    private Bitmap bitmap;
    private CommonButton btn_login, btn_code;
    private LinearLayout ll_pwd, ll_mobile, ll_name;
    private RelativeLayout rl_code;
    private View lineName, linePwd, lineMobile, lineCode;
    private LoginPresenter loginPresenter;
    private HnThirdLoginPresenter thirdLoginPresenter;
    private AuthQueryUserInfoPresenter authQueryUserInfoPresenter;
    /**
     * Built in authentication() but only sent in onFaceVerifySuccess, so it carries the login
     * request across the asynchronous face check.
     */
    private GspUc11002RequestBean gspUc11002RequestBean;
    private CodeUtils codeUtils;
    private String code;
    /**
     * Created lazily on the first authentication() call and then reused, with this fragment
     * registered as its verify callback.
     */
    private LoadHnFaceFlagPresenter faceFlagPresenter;
    /**
     * Profile map returned by the last WEIXIN or QQ authorization. It is cleared on error or
     * cancel and is read when forwarding the user to RegisterActivity.
     */
    private Map<String, String> bindInfoMap;
    /**
     * Set in authListener.onComplete: "AU06" for WEIXIN, "AU07" for QQ.
     */
    private String loginType;
    /**
     * Either "wx" or "qq", chosen in authListener.onComplete and passed to RegisterActivity as the
     * "bindType" extra.
     */
    private String bindType;
    private TextView user_fingerprint;
    /**
     * Typed view of the host. Its getType() decides where password login goes next and is passed
     * on to fingerprint login.
     */
    private LoginActivity mLoginActivity;
    /**
     * Stays null until tencentAuthorization runs, which is why onActivityResult and onDestroy
     * check it before use.
     */
    private UMShareAPI mShareAPI;
    /**
     * Overwritten in initView from the intent extras; Bundle.getString yields null when a key is
     * absent, so after initView these fields may be null rather than empty.
     */
    String flag = "";
    String linkNmae = "";

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_login;
    }

    @Override
    protected void initView(View view) {
        // Throws ClassCastException if the fragment is hosted by anything other than
        // LoginActivity.
        mLoginActivity = (LoginActivity) mActivity;
        // getExtras returns null when the launching intent carried no extras, hence the second
        // null check before reading keys.
        if (getActivity().getIntent() != null) {
            Bundle b = getActivity().getIntent().getExtras();
            if (b != null) {
                flag = b.getString("flag");
                linkNmae = b.getString("linkNmae");
            }
        }
        ed_name = (EditText) view.findViewById(R.id.user_login_name);
        ed_login_code = (PhoneNumberEditText) view.findViewById(R.id.user_login_mobile);
        btn_code = (CommonButton) view.findViewById(R.id.user_login_code);
        // Prefills the name saved by the last successful login, with the cursor at the end. If
        // that name passes checkPhoneNumber, it is also copied into the mobile field and the code
        // button is enabled directly, because the text watchers are only attached further down and
        // so do not react to this setText.
        String name = (String) SharedPreferencesHelper.getParam(getActivity(), "loginname", "");
        if (!TextUtils.isEmpty(name)) {
            ed_name.setText(name);
            ed_name.setSelection(name.length());
            if (RegularStrings.checkPhoneNumber(name)) {
                ed_login_code.setText(name);
                ed_login_code.setSelection(name.length());
                btn_code.setEnabled(true);
            }
        }
        lineName = view.findViewById(R.id.user_login_name_line);
        ed_pwd = (EditText) view.findViewById(R.id.user_login_pwd);
        img_pwd_hide = (ImageView) view.findViewById(R.id.user_login_pwd_hide);
        img_pwd_clear = (ImageView) view.findViewById(R.id.user_login_pwd_clear);
        img_name_clear = (ImageView) view.findViewById(R.id.user_login_name_clear);
        img_mobile_clear = (ImageView) view.findViewById(R.id.user_login_mobile_clear);
        linePwd = view.findViewById(R.id.user_login_pwd_line);
        lineMobile = view.findViewById(R.id.user_login_mobile_line);
        btn_login = (CommonButton) view.findViewById(R.id.user_login);
        txt_pwd = (TextView) view.findViewById(R.id.user_pwd_login);
        txt_forget = (TextView) view.findViewById(R.id.user_forget_pwd);
        txt_mobile = (TextView) view.findViewById(R.id.user_mobile_login);
        view.findViewById(R.id.user_register).setOnClickListener(this);
        txt_face = (TextView) view.findViewById(R.id.user_login_face);
        txt_wx = (TextView) view.findViewById(R.id.user_login_wx);
        txt_qq = (TextView) view.findViewById(R.id.user_login_qq);
        ll_pwd = (LinearLayout) view.findViewById(R.id.user_login_pwd_ll);
        rl_code = (RelativeLayout) view.findViewById(R.id.user_login_verify_code_rl);
        lineCode = view.findViewById(R.id.user_login_verify_code_line);
        ll_mobile = (LinearLayout) view.findViewById(R.id.user_login_mobile_ll);
        ll_name = (LinearLayout) view.findViewById(R.id.user_login_name_ll);
        img_pwd_hide.setOnClickListener(this);
        img_pwd_clear.setOnClickListener(this);
        img_name_clear.setOnClickListener(this);
        img_mobile_clear.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        btn_code.setOnClickListener(this);
        txt_face.setOnClickListener(this);
        txt_mobile.setOnClickListener(this);
        txt_forget.setOnClickListener(this);
        txt_wx.setOnClickListener(this);
        txt_qq.setOnClickListener(this);
        txt_pwd.setOnClickListener(this);
        user_fingerprint = (TextView) view.findViewById(R.id.user_login_finger);
        user_fingerprint.setOnClickListener(this);
        // Each of the three focus listeners colours its field's underline: app_blue while the
        // field is focused, gray #e1e1e1 otherwise.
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
        ed_login_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lineMobile.setBackgroundColor(getActivity().getResources().getColor(R.color.app_blue));
                } else {
                    lineMobile.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });
        // Shows the name clear icon only while the field has text. Button state is not touched
        // here.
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

            // Enables the login button only while the password has text. The name is not
            // considered here; checkInput checks it on submit.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btn_login.setEnabled(true);
                } else {
                    btn_login.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs whether the text is non-empty and whether the clear icon is still hidden,
                // before the icon is toggled below.
                LogUtils.e("long", !TextUtils.isEmpty(s.toString()) + "==" + (img_pwd_clear.getVisibility() == View.GONE));
                if (!TextUtils.isEmpty(s.toString())) {
                    img_pwd_clear.setVisibility(View.VISIBLE);
                } else {
                    img_pwd_clear.setVisibility(View.GONE);
                }
            }
        });
        // Enables the code button as soon as the field is non-empty. The phone-number format is
        // only checked when the button is clicked.
        ed_login_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btn_code.setEnabled(true);
                } else {
                    btn_code.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    img_mobile_clear.setVisibility(View.VISIBLE);
                } else {
                    img_mobile_clear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void init() {
        // Each presenter reports back to this fragment through its view interface, and every
        // network flow started from onClick depends on these instances existing.
        authQueryUserInfoPresenter = new AuthQueryUserInfoPresenter(this);
        loginPresenter = new LoginPresenter(this);
        thirdLoginPresenter = new HnThirdLoginPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from every view that initView registered with this listener.
        switch (v.getId()) {
            case R.id.user_forget_pwd:
                // Opens a dialog built from ways with request code 0; the user's choice comes back
                // in onDialogItemClick.
                DialogFactory.getItemsDialog(mActivity, "找回方式", ways, 0, this).show();
                break;
            case R.id.user_login_mobile_clear:
                ed_login_code.setText("");
                break;
            case R.id.user_login_name_clear:
                ed_name.setText("");
                break;
            case R.id.user_login_pwd_clear:
                ed_pwd.setText("");
                break;
            case R.id.user_login_pwd_hide:
                if (isHide) {
                    // The masked state switches to the visible-password variation, and the visible
                    // state goes back to text plus password. isHide is flipped afterwards, and the
                    // cursor is put back at the end, since changing the input type can move it.
                    ed_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    img_pwd_hide.setImageResource(R.mipmap.icon_see);
                } else {
                    ed_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    img_pwd_hide.setImageResource(R.mipmap.icon_unsee);
                }
                isHide = !isHide;
                ed_pwd.setSelection(ed_pwd.getText().length());
                break;

            case R.id.user_login:
                // When the captcha row is shown, login proceeds only if the lowercased entry
                // equals code exactly, so code has to hold lowercase text; otherwise an error
                // toast is shown.
                if (rl_code.isShown()) {
                    String c = ed_code.getText().toString().trim();
                    if (c.toLowerCase().equals(code)) {
                        login();
                    } else {
                        Toast.makeText(getActivity(), "验证码错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    login();
                }

                break;
            case R.id.user_login_face:
                faceLogin();
                break;
            case R.id.user_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.user_mobile_login:
                hidePWDLayoutAndShowMobileLayout();
                break;
            case R.id.user_pwd_login:
                hideMobileAndShowPWDLayout();
                break;
            case R.id.user_login_code:
                // An empty number and a number failing checkPhoneNumber each get their own toast.
                // A valid number is wrapped in TransRegData with from "37" and handed to
                // VerificationCodeActivity.
                String mobile = ed_login_code.getPhoneNumberText();
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号码不能为空");
                } else if (RegularStrings.checkPhoneNumber(mobile)) {
                    Bundle args = new Bundle();
                    TransRegData regData = new TransRegData();
                    regData.from = "37";
                    regData.mobile = ed_login_code.getPhoneNumberText();
                    args.putSerializable("regData", regData);
                    startActivity(VerificationCodeActivity.class, args);
                } else {
                    showToast("请输入正确的手机号码");
                }
                break;
            case R.id.user_login_wx:
                // Both platforms share tencentAuthorization and authListener; the platform is told
                // apart later by the share_media value.
                tencentAuthorization(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.user_login_qq:
                tencentAuthorization(SHARE_MEDIA.QQ);
                break;
            case R.id.user_login_finger:
                fingerLogin();
                break;
        }
    }

    // 控制帐号密码登录和手机验证码登录布局的显示和隐藏
    private void hidePWDLayoutAndShowMobileLayout() {
        ll_pwd.setVisibility(View.GONE);
        linePwd.setVisibility(View.GONE);
        lineName.setVisibility(View.GONE);
        ed_name.setVisibility(View.GONE);
        btn_login.setVisibility(View.GONE);
        txt_forget.setVisibility(View.GONE);
        txt_mobile.setVisibility(View.GONE);
        img_name_clear.setVisibility(View.GONE);
        ll_name.setVisibility(View.GONE);
        ll_mobile.setVisibility(View.VISIBLE);
        txt_pwd.setVisibility(View.VISIBLE);
        lineMobile.setVisibility(View.VISIBLE);
        ed_login_code.setVisibility(View.VISIBLE);
        btn_code.setVisibility(View.VISIBLE);
        // The clear icon is set from the current text because the watcher only updates it when the
        // text changes.
        if (!TextUtils.isEmpty(ed_login_code.getPhoneNumberText()))
            img_mobile_clear.setVisibility(View.VISIBLE);
        else img_mobile_clear.setVisibility(View.GONE);
    }

    /**
     * Mirror of hidePWDLayoutAndShowMobileLayout. The name clear icon is recomputed from the
     * current text, and the mobile clear icon is always hidden.
     */
    private void hideMobileAndShowPWDLayout() {
        ll_pwd.setVisibility(View.VISIBLE);
        linePwd.setVisibility(View.VISIBLE);
        lineName.setVisibility(View.VISIBLE);
        ed_name.setVisibility(View.VISIBLE);
        btn_login.setVisibility(View.VISIBLE);
        txt_forget.setVisibility(View.VISIBLE);
        txt_mobile.setVisibility(View.VISIBLE);
        ll_name.setVisibility(View.VISIBLE);
        ll_mobile.setVisibility(View.GONE);
        img_mobile_clear.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(ed_name.getText().toString()))
            img_name_clear.setVisibility(View.VISIBLE);
        else img_name_clear.setVisibility(View.GONE);
        txt_pwd.setVisibility(View.GONE);
        lineMobile.setVisibility(View.GONE);
        ed_login_code.setVisibility(View.GONE);
        btn_code.setVisibility(View.GONE);
    }

    /**
     * Returns true only when both values are non-empty. The name is checked first, so when both
     * are empty only the name toast appears.
     */
    private boolean checkInput(String name, String pwd) {
        boolean isCan = false;
        if (name.isEmpty()) {
            showToast("请输入用户名/手机号");
        } else if (pwd.isEmpty()) {
            showToast("请输入登录密码");
        } else {
            isCan = true;
        }
        return isCan;
    }

    /**
     * 登录
     */
    private void login() {
        // The name is sent as typed, while the password is encrypted with AESUtils before
        // validation and the request. The device id from MemoryData is attached, and the reply
        // arrives in loginHttpSeccess.
        userName = ed_name.getText().toString();
        userPwd = ed_pwd.getText().toString();
        userPwd = AESUtils.encrypt(userPwd);
        if (checkInput(userName, userPwd)) {
            AppsLoginNpRequestBean bean = new AppsLoginNpRequestBean(userName, userPwd);
            bean.setDeviceId(MemoryData.getInstance().getDeviceId());
            loginPresenter.login(bean);
        }
    }

    /**
     * 指纹登录
     */
    private void fingerLogin() {
        // Requires a non-empty name and a non-empty "secretStr" preference; without that value the
        // user is told fingerprint login is not enabled. FingerPrintLoginActivity receives the
        // name as "loginNo" and the host's type, and its OK result closes the host in
        // onActivityResult.
        String username = ed_name.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入正确用户名后，再点击指纹登录");
        } else {
            String secretStr = (String) SharedPreferencesHelper.getParam(mActivity, "secretStr", "");
            if (TextUtils.isEmpty(secretStr)) {
                showToast("尚未开启指纹登录，请先使用其他登录方式。");
            } else {
                Intent intent = new Intent(getActivity(), FingerPrintLoginActivity.class);
                intent.putExtra("loginNo", username);
                intent.putExtra("type", mLoginActivity.getType());
                startActivityForResult(intent, START_FINGER_LOGIN);
            }
        }
    }

    /**
     * 启动刷脸
     */
    private void faceLogin() {
        // Does not query anything directly. It requests six permissions under request code 0, and
        // authorizationSuccessful(0) continues the flow once they are granted.
        String username = ed_name.getText().toString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入正确用户名后，再点击刷脸登录");
        } else {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.RECORD_AUDIO};
            accessPermissions("获取刷脸登录相关权限", 0, permissions);
        }
    }

    // 人脸认证
    private void authentication(String realname, String cardid, String phonenum, String token) {
        // Lazy creation keeps a single presenter and callback registration across repeated face
        // attempts.
        if (faceFlagPresenter == null) {
            faceFlagPresenter = new LoadHnFaceFlagPresenter();
            faceFlagPresenter.setFaceVerifyCallback(this);
        }
        // Builds the request that loginByThird will send after verification: the typed name,
        // account type "10", login type "AU03", the device id, and the query token in the password
        // field.
        gspUc11002RequestBean = new GspUc11002RequestBean();
        gspUc11002RequestBean.setLoginNo(ed_name.getText().toString());
        gspUc11002RequestBean.setAcctType("10");
        gspUc11002RequestBean.setLoginType("AU03");
        gspUc11002RequestBean.setDeviceId(MemoryData.getInstance().getDeviceId());
        gspUc11002RequestBean.setLoginPassword(token);

        // Replaces the user info in MemoryData with the queried identity (cert number, name and
        // mobile) before face verification starts.
        UserInfoResponseBean userInfoBean = new UserInfoResponseBean();
        userInfoBean.setCertNo(cardid);
        userInfoBean.setUserName(realname);
        userInfoBean.setUserMobile(phonenum);

        MemoryData.getInstance().setUserInfo(userInfoBean);

        // Hands a bean with face flag "00" and the base activity to the presenter; the outcome
        // comes back through onFaceVerifySuccess or onFaceVerifyFailure.
        ServiceInfoResponseBean bean = new ServiceInfoResponseNewBean();
        bean.setFaceHandleFlag("00");

        faceFlagPresenter.handle(bean, getBaseActivity());
    }

    @Override
    public void onFaceVerifySuccess() {
        // Sends the request prepared in authentication(); the reply is handled in
        // onThirdLoginSuccess.
        thirdLoginPresenter.loginByThird(gspUc11002RequestBean);
    }

    @Override
    public void onFaceVerifyFailure() {
        showToast("刷脸失败");
    }

    private void tencentAuthorization(SHARE_MEDIA share_media) {
        // When the platform app is not installed, a toast names the missing app. Otherwise auth is
        // required on getting user info, and the profile is delivered to authListener.
        mShareAPI = UMShareAPI.get(mActivity);
        if (mShareAPI.isInstall(mActivity, share_media)) {
            UMShareConfig config = new UMShareConfig();
            config.isNeedAuthOnGetUserInfo(true);
            mShareAPI.setShareConfig(config);
            mShareAPI.getPlatformInfo(mActivity, share_media, authListener);
        } else {
            switch (share_media) {
                case WEIXIN:
                    showToast("未安装微信，请先安装微信App");
                    break;
                case QQ:
                    showToast("未安装QQ，请先安装QQ App");
                    break;
            }
        }
    }

    @Override
    public void onThirdLoginSuccess(int requestCode, Object result) {
        String state = "";
        try {
            state = JsonUtils.getString((String) result, "state", "");
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        // State "00" sends the user to RegisterActivity with from "03", the authorization map as
        // JSON, its "unionid" value and bindType, and waits for TENCENT_LOGIN_REQUEST_CODE.
        if ("00".equals(state)) {
            startActivityForResult(new Intent(getActivity(), RegisterActivity.class)
                    .putExtra("from", "03")
                    .putExtra("info", JSON.toJSONString(bindInfoMap))
                    .putExtra("uid", bindInfoMap.get("unionid"))
                    .putExtra("bindType", bindType), TENCENT_LOGIN_REQUEST_CODE);
        } else {
            UserInfoResponseBean userInfoBean;
            // Request code 11002 carries a typed response bean. Any other code carries a JSON
            // string parsed into AppsBrushFaceLoginNpResponseBean. Both branches build UserData
            // from the same fields and save the token with the user info.
            if (requestCode == 11002) {
                GspUc11002ResponseBean bean = (GspUc11002ResponseBean) result;
                userInfoBean = bean.getUserInfo();
                new UserData(userInfoBean.getLoginNo(), userInfoBean.getPicPath(), userInfoBean.getPhone(), userInfoBean.getIdcard(), userInfoBean.getUser_Type() + "", bean.getToken(), userInfoBean.getNickname(),userInfoBean.getUserName());
                UserInfoUtil.saveUser(bean.getToken(), userInfoBean);
            } else {
                Object result1 = (String) result;
                AppsBrushFaceLoginNpResponseBean bean = JsonUtils.jsonToBean((String) result1, AppsBrushFaceLoginNpResponseBean.class);
                userInfoBean = bean.getUserInfo();
                new UserData(userInfoBean.getLoginNo(), userInfoBean.getPicPath(), userInfoBean.getPhone(), userInfoBean.getIdcard(), userInfoBean.getUser_Type() + "", bean.getToken(), userInfoBean.getNickname(),userInfoBean.getUserName());
                UserInfoUtil.saveUser(bean.getToken(), userInfoBean);
            }
            // A login counter under the SafetyMonitorUtils share key is read (default 0),
            // incremented and stored, then passed to transferUserData with phone and id card. The
            // first login on a device therefore sends id 1.
            int id = (int) SharedPreferencesUtils.getParam(mActivity, SafetyMonitorUtils.getInstance().getShareKey(), 0);
            id++;
            SharedPreferencesUtils.setParam(mActivity, SafetyMonitorUtils.getInstance().getShareKey(), id);
            SafetyMonitorUtils.getInstance().transferUserData(id, userInfoBean.getPhone(), userInfoBean.getIdcard());
            // Stores the typed name so that initView prefills it on the next visit.
            SharedPreferencesHelper.setParam(mActivity, "loginname", ed_name.getText().toString());
            showToast("登陆成功");
            mActivity.finish();
        }
    }

    @Override
    public void onAlreadyRegistered() {

    }

    /**
     * Items of the forgot-password dialog. Their order matters because onDialogItemClick branches
     * on position 0 versus any other position.
     */
    List<String> ways = new ArrayList<>(2);

    {
        // The instance initializer runs during construction, so the list is filled before any
        // click can open the dialog.
        ways.add("手机号码");
        ways.add("人脸识别");
    }

    @Override
    public void onDialogItemClick(int requestCode, int position, String item) {
        // Position 0 opens ForgetPwdActivity with "personal", and any other position uses
        // "personal_face". Both pass the name currently in the field, which may be empty.
        if (position == 0) {
            // 手机号码找回
            ForgetPwdActivity.actionStart(mActivity, "personal", ed_name.getText().toString());
        } else {
            // 人脸识别找回
            ForgetPwdActivity.actionStart(mActivity, "personal_face", ed_name.getText().toString());
        }
    }

    @Override
    protected void authorizationSuccessful(int permissionsrequestCode) {
        super.authorizationSuccessful(permissionsrequestCode);
        switch (permissionsrequestCode) {
            case 0:
                GspUc30003RequestBean bean = new GspUc30003RequestBean(ed_name.getText().toString(), "1", "10");
                authQueryUserInfoPresenter.queryUserInfo(bean);
                break;
        }
    }

    @Override
    public void onQuerySuceess(GspUc30003ResponseBean bean) {
        // Levels RC03, RC04 and RC05 all start face authentication with the returned name, cert
        // number, phone and the response token. Any other level gets a toast. A null user info
        // ends the flow silently.
        GspUc30003ResponseBean.UserInfo info = bean.getUserInfo();
        if (info != null) {
            switch (info.getUserRealLvl()) {
                case "RC03":
                    authentication(info.getUserName(), info.getCertNo(), info.getPhone(), bean.getToken());
                    break;
                case "RC04":
                    authentication(info.getUserName(), info.getCertNo(), info.getPhone(), bean.getToken());
                    break;
                case "RC05":
                    authentication(info.getUserName(), info.getCertNo(), info.getPhone(), bean.getToken());
                    break;
                default:
                    showToast("未实名认证，无法使用刷脸登录,请进行账号密码登录");
                    break;
            }
        }
    }

    @Override
    public void onQueryFail(String errMsg) {
        showToast(errMsg);
    }

    @Override
    public void loginHttpSeccess(UserInfoResponseBean userInfoBean) {
        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
        new UserData(userInfoBean.getLoginNo(), userInfoBean.getPicPath(), userInfoBean.getPhone(), userInfoBean.getIdcard(), userInfoBean.getUser_Type() + "", token, userInfoBean.getNickname(),userInfoBean.getUserName());
        int id = (int) SharedPreferencesUtils.getParam(mActivity, SafetyMonitorUtils.getInstance().getShareKey(), 0);
        id++;
        SharedPreferencesUtils.setParam(mActivity, SafetyMonitorUtils.getInstance().getShareKey(), id);
        SafetyMonitorUtils.getInstance().transferUserData(id, userInfoBean.getPhone(), userInfoBean.getIdcard());
        SharedPreferencesHelper.setParam(getActivity(), "loginname", ed_name.getText().toString());
        showToast("登录成功");
        // Type 0 just closes the host. Types 1 and 2 finish every activity through AppManager and
        // open MainActivity. Any other value leaves the screen open after the toast.
        switch (mLoginActivity.getType()) {
            case 0:
                mActivity.finish();
                break;
            case 1:
                // 到主页
                AppManager.getAppManager().finishAllActivity();
                startActivity(MainActivity.class);
                break;
            case 2:
                AppManager.getAppManager().finishAllActivity();
                startActivity(MainActivity.class);
                break;
        }
    }

    /**
     * Receives the outcome of getPlatformInfo for both platforms; onStart needs no action.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int integer, Map<String, String> data) {
            // A null map counts as a failed login. Otherwise the map is kept for a possible
            // registration, loginType and bindType are set per platform, and its "unionid" plus
            // the full map as JSON go to thirdLoginPresenter.
            if (data == null) {
                showToast("登录失败");
            } else {
                bindInfoMap = data;
                // only the field names, the values carry access tokens
                LogUtils.d(JSON.toJSONString(data.keySet()));
                switch (share_media) {
                    case WEIXIN:
                        loginType = "AU06";
                        bindType = "wx";
                        break;
                    case QQ:
                        loginType = "AU07";
                        bindType = "qq";
                        break;
                }
                thirdLoginPresenter.login(data.get("unionid"), JSON.toJSONString(data));
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int integer, Throwable throwable) {
            // Dropping the map keeps data from a failed attempt from being forwarded to
            // registration later.
            if (bindInfoMap != null)
                bindInfoMap = null;
            LogUtils.e(throwable.getMessage());
            LogUtils.e(throwable.getLocalizedMessage());
            switch (share_media) {
                case WEIXIN:
                    LogUtils.e("微信授权登录失败" + throwable.toString());
                    showToast("微信登录失败" + throwable.toString());
                    break;
                case QQ:
                    LogUtils.e("QQ授权登录失败" + throwable.toString());
                    showToast("QQ登录失败" + throwable.toString());
                    break;
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            // Cancelling clears the stored map for the same reason as an error, then tells the
            // user the login was cancelled.
            if (bindInfoMap != null)
                bindInfoMap = null;
            showToast("取消登录");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // && binds tighter than ||, so each request code is paired with its own RESULT_OK check.
        // Either match closes the host. Every other result goes to UMShareAPI, which needs it to
        // finish an authorization returning from the platform app.
        if (requestCode == START_FINGER_LOGIN && resultCode == Activity.RESULT_OK || requestCode == TENCENT_LOGIN_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mActivity.finish();
        } else {
            if (mShareAPI != null) {
                mShareAPI.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API only if an authorization was ever started.
        if (mShareAPI != null) {
            mShareAPI.release();
        }
    }

    @Override
    public void byTencentLoginSuccess(GspUc11002ResponseBean result) {
        // State "01" opens RegisterActivity with from "03", the map as JSON, its "uid" value and
        // bindType, without waiting for a result. Any other state saves the token and user, stores
        // the typed name, opens MainActivity and closes the host.
        String state = result.getState();
        if ("01".equals(state)) {
            startActivity(new Intent(mActivity, RegisterActivity.class).putExtra("from", "03")
                    .putExtra("info", JSON.toJSONString(bindInfoMap))
                    .putExtra("uid", bindInfoMap.get("uid"))
                    .putExtra("bindType", bindType));
        } else {
            UserInfoUtil.saveUser(result.getToken(), result.getUserInfo());
            SharedPreferencesHelper.setParam(getActivity(), "loginname", ed_name.getText().toString());
            showToast("登陆成功");
            startActivity(MainActivity.class);
            mActivity.finish();
        }
    }
}
