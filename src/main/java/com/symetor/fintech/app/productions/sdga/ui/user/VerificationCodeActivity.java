/*
 * Runs the SMS verification step of a login, bind or unbind flow. It reads the phone number and
 * flow type from its Intent, maps the flow type to a code type, requests an SMS code and starts a
 * countdown, then acts once the code view is filled. Completion is not checked by a separate
 * query: it goes straight to onVerificationCodeQuerySuccess. That method either returns the code
 * to the caller, starts a tripartite login, or forwards a TransRegData to
 * RegisterAuthenticActivity. Presenters answer through the implemented view interfaces, and the
 * fields set in initVariables and initView are shared by every later callback.
 */
package com.symetor.fintech.app.productions.sdga.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.dialog.BaseDialog;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc00001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101BindRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.TripartiteLoginPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.VerificationCodeQueryPresenter;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ITripartiteLoginView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IVerificationCodeQueryView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.VerificationCodeGetView;
import com.symetor.fintech.app.commons.ga.ui.identifyauth.AuthenBean;
import com.symetor.fintech.app.commons.ga.ui.utils.TimeCountNewUtils;
import com.symetor.fintech.app.commons.storage.sp.SharedPreferencesHelper;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnThirdLoginPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnThirdLoginView;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.network.VerificationCodeGetPresenter;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.RegisterAuthenticActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.TransRegData;
import com.symetor.fintech.app.productions.sdga.util.ClipBoardUtil;
import com.symetor.fintech.app.productions.sdga.widget.DialogFactory;
import com.symetor.fintech.app.productions.sdga.widget.SafetyMonitorUtils;
import com.symetor.fintech.app.productions.sdga.widget.SharedPreferencesUtils;
import com.symetor.fintech.app.productions.sdga.widget.VertificationCodeView;
import com.symetor.fintech.app.productions.sdga.widget.YesDialog;

import org.greenrobot.eventbus.EventBus;

public class VerificationCodeActivity extends YnBaseActivity implements VerificationCodeGetView,IVerificationCodeQueryView, ITripartiteLoginView
        ,IHnThirdLoginView{
    /**
     * Set from the flow type in initView and reused by resend, completion and login. It stays
     * empty when no "from" extra was given, and then no branch in onVerificationCodeQuerySuccess
     * acts.
     */
    private String codeType = "";

    private TextView txt_content, txt_tips, txt_count_down;
    private VertificationCodeView vertificationCodeView;
    /**
     * Holds the masked number for display after initView, while mobile keeps the raw number that
     * every request sends.
     */
    private String tel;
    private String from;
    private String name;
    private String uid;//对于统一登录绑定用户信息
    private String bindType;
    private String bindMap;
    private String content;
    private SpannableString spannableString;
    private VerificationCodeGetPresenter verificationCodeGetPresenter;
    private VerificationCodeQueryPresenter verificationCodeQueryPresenter;
    private TripartiteLoginPresenter tripartiteLoginPresenter;
    public static final int GET_VER_CODE = 110;
    private TimeCountNewUtils timeUtils;
    private String code;
    private String mobile;
    /**
     * Only the "regData" bundle path can set this. When true, the entered code is handed back to
     * the caller instead of starting login or registration.
     */
    private boolean reGetCode;
    public static final int REQUEST_PERMISSION =10086;

    /**
     * Empty until the phone-state permission callback fills it, so a login sent before then
     * carries an empty device id.
     */
    private String imei="";

    @Override
    protected int getLayout() {
        return R.layout.activity_code;
    }

    @Override
    protected void initVariables() {
        // Two launch shapes are accepted: a serializable TransRegData under "regData", or separate
        // string extras. Only the first one carries reGetCode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getSerializable("regData") != null) {
            TransRegData data  = (TransRegData) bundle.getSerializable("regData");
            if (data != null) {
                tel = data.mobile;
                from = data.from;
                name = data.name;
                mobile = data.mobile;
                bindMap = data.info;
                uid = data.uid;
                bindType = data.bindType;
                reGetCode = data.reGetCode;
            }
        }else {
            tel = getIntent().getStringExtra("tel");
            mobile = tel;
            from = getIntent().getStringExtra("from");
            name = getIntent().getStringExtra("name");
            bindMap = getIntent().getStringExtra("info");
            uid = getIntent().getStringExtra("uid");
            bindType = getIntent().getStringExtra("bindType");
        }
        // Each presenter takes this activity as its view, so its results arrive in the callbacks
        // below.
        verificationCodeGetPresenter = new VerificationCodeGetPresenter(this);
        verificationCodeQueryPresenter = new VerificationCodeQueryPresenter(this);
        tripartiteLoginPresenter = new TripartiteLoginPresenter(this);

        //获取IMei
        accessPermissions("请求权限",REQUEST_PERMISSION,new String[]{android.Manifest.permission.READ_PHONE_STATE});

    }
    @Override
    public boolean needLogin() {
        return false;
    }
    @Override
    protected void initView() {
        // Masks tel once for display; mobile was copied from the raw value earlier, so requests
        // still use the full number.
        tel = dealPhoneNumber(tel);
        txt_content = findViewById(R.id.login_code_content );
        txt_tips = findViewById(R.id.login_code_tips );
        txt_count_down = findViewById(R.id.login_code_count_down );

        // Tapping the tip swaps it for the countdown and asks for a new code with the current
        // codeType.
        txt_tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txt_count_down.setVisibility(View.VISIBLE);
                txt_tips.setVisibility(View.GONE);
                getCode(codeType);
            }
        });
        // Built with 120000 and 1000, which read as milliseconds is a two-minute countdown in
        // one-second steps. It is started in onGetCodeSuccess, not here.
        timeUtils = new TimeCountNewUtils(120000,1000,txt_count_down,txt_tips,VerificationCodeActivity.this);
        vertificationCodeView = findViewById(R.id.login_code_vertification);
        vertificationCodeView.setOnCodeFinishListener(new VertificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {

            }

            @Override
            public void onComplete(View view, String content) {
                // Kept in a field because onVerificationCodeQuerySuccess and its branches read the
                // code from here, not from the callback argument.
                code = content;
                isCodeRight(content,codeType);
            }
        });
        // "37" and "03" give "37", "01" and "04" give "01", and "02" gives "02". Any other
        // non-null value throws before a code is requested. A null from leaves codeType empty and
        // sends no request.
        if (from!=null) {
            switch (from) {
                case "37":
                case "03"://hn_bank
                    codeType = "37";
                    break;
                case "04":
                case "01"://绑定
                    codeType = "01";
                    break;
                case "02"://解绑
                    codeType = "02";
                    break;
                default:
                    throw new IllegalArgumentException("codeType can't be null!");
            }
            getCode(codeType);
        }

        //进入验证码界面时，清空剪贴板，防止剪贴板中验证码的多次填写
        ClipBoardUtil.clear(this);
    }

    /**
     * 手机号码进行脱敏处理
     * @param phoneNumber
     * @return
     */
    private String dealPhoneNumber(String phoneNumber){
        // Example "13812345678": indices 0-2 are kept, 3-6 become X, and a space follows indices 2
        // and 6, giving "138 XXXX 5678" (13 characters). Empty or null input returns null. The
        // space is skipped when index 2 or 6 is the last character, so a 7-digit input ends in
        // "XXXX" with no trailing space.
        String s = null;
        if (TextUtils.isEmpty(phoneNumber)){
            return s;
        }
        StringBuilder sb = new StringBuilder();
        int len = phoneNumber.length();
        for (int i =0;i< len ; i++){
            if (i>2&&i<7){
                sb.append("X");
            }else {
                char c = phoneNumber.charAt(i);
                sb.append(c);
            }
            if ((i==2||i==6)&&i!=len-1){
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    private void getCode(String codeType){
        // Sends the raw mobile, not the masked tel, and uses the token-free request, matching
        // needLogin returning false for this screen.
        GspUc00001RequestBean requestBean = new GspUc00001RequestBean();
        requestBean.setUserMobile(mobile);
        requestBean.setValidateCodeType(codeType);

        verificationCodeGetPresenter.getVerificationCodeWithoutToken(requestBean);
    }

    /**
     * 不向后台校验验证码，直接按校验成功处理
     * @param code
     * @param codeType
     */
    private void isCodeRight(String code, String codeType){
        // Ignores both arguments and always takes the success path.
        onVerificationCodeQuerySuccess();
    }

    @Override
    protected void authorizationSuccessful(int requestCode) {
        // The requestCode is not inspected, so any granted permission request runs this.
        super.authorizationSuccessful(requestCode);
        TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String szImei = null;
        try {
            szImei = TelephonyMgr.getDeviceId();
        } catch (SecurityException e) {
            szImei = null;
        }
        // Keeps the first seven characters of the device id. When the id is empty or reading it
        // threw SecurityException, a fixed seven-character value is used instead.
        if (!TextUtils.isEmpty(szImei)){
            imei = szImei.substring(0,7);
        }
        else {
            imei="1234567";
        }
    }

    @Override
    public void onGetCodeSuccess(String s) {
        // Example with tel "138 XXXX 5678": the prefix "我们已经向 " is six characters, so the number
        // sits at indices 6 to 18. The span [5,19) colours the space before it plus the
        // 13-character masked number. A tel of another length shifts which characters fall inside
        // that fixed range.
        content = "我们已经向 "+ tel+" 发送验证码短信\n请查看短信并输入验证码";
        spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.app_blue));
        spannableString.setSpan(foregroundColorSpan,5,19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txt_content.setText(spannableString);
        // The countdown starts only after the presenter reports the SMS as sent, not when the
        // request is made.
        timeUtils.start();
    }

    @Override
    public void onGetCodeFail(String code) {
        // An already-registered result shows a dialog that can't be dismissed by back or an
        // outside touch, so the user must press its button. Both branches post the close-login
        // event and finish.
        if ("REGISTEDCODE_REGISTERED".equals(code)){
            BaseDialog baseDialog = DialogFactory.getYesDialog(this, "提示", getString(R.string.already_register), new YesDialog.OnYesClickListener() {
                @Override
                public void onDialogButtonClick(int requestCode) {
                    EventBus.getDefault().post(new AuthenBean("关闭登录页面"));
                    finish();
                }
            });
            baseDialog.setCancelable(false);
            baseDialog.setCanceledOnTouchOutside(false);
            baseDialog.show();
        }else {
            EventBus.getDefault().post(new AuthenBean("关闭登录页面"));
            finish();
        }
    }

    /**
     * 用户登录
     * 用户登陆 request 信息
     * @param mobile
     * @param code
     */
    private void loginForCode(String mobile,String code,String valType){
        GspUc11002RequestBean gspUc11002RequestBean = new GspUc11002RequestBean();
        // codeType "37" is what reaches this method, and it is sent as the validate type. imei may
        // still be empty if the permission callback has not run.
        gspUc11002RequestBean.setLoginType("AU09");
        gspUc11002RequestBean.setAcctType("10");
        gspUc11002RequestBean.setMsgCode(code);
        gspUc11002RequestBean.setUserMobile(mobile);
        gspUc11002RequestBean.setValidateType(valType);
        gspUc11002RequestBean.setDeviceId(imei);
        tripartiteLoginPresenter.tripartiteLogin(gspUc11002RequestBean);
    }


    @Override
    public void onVerificationCodeQuerySuccess() {
        //不进行校验验证码是否正确，判断行为类型
        //01 绑定
        //02 解绑
        if (reGetCode){
            Intent intent = new Intent();
            intent.putExtra("code",code);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }else{
            // codeType is first turned into an action number. "37" logs in, "01" forwards bind
            // data, and "02" forwards the name for unbinding. Anything else, including an empty
            // codeType, does nothing.
            int i = -1;
            switch (codeType) {
                case "01":
                    i = 1;
                    break;
                case "02":
                    i = 2;
                    break;
                case "37":
                    i = 0;
                    break;
                default:
                    break;
            }
            switch (i){
                case 0:
                    loginForCode(mobile,code,codeType);
                    break;
                case 1:
                    // The bind path carries the binding info, uid and bindType, while the unbind
                    // path below carries only the name.
                    TransRegData data  = new TransRegData();
                    data.from = from;
                    data.mobile = mobile;
                    data.code = code;
                    data.info = bindMap;
                    data.uid = uid;
                    data.bindType = bindType;
                    toRegisterAuth(data);
                    break;
                case 2:
                    TransRegData data1  = new TransRegData();
                    data1.from = from;
                    data1.mobile = mobile;
                    data1.code = code;
                    data1.name = name;
                    toRegisterAuth(data1);
                    break;
                default:
                    break;
            }
        }

    }

    private void toRegisterAuth(TransRegData data){
        // Uses the same "regData" key and TransRegData shape that initVariables reads.
        Bundle bundle = new Bundle();
        bundle.putSerializable("regData",data);
        startActivity(RegisterAuthenticActivity.class,bundle);
    }

    @Override
    public void onAlreadyRegistered() {
    }

    @Override
    public void onVerificationCodeQueryFail(String message) {
        // Posts the same close-login event as onGetCodeFail, and cancels the countdown and
        // restores the resend tip before closing.
        EventBus.getDefault().post(new AuthenBean("关闭登录页面"));
        timeUtils.cancel();
        txt_tips.setVisibility(View.VISIBLE);
        txt_count_down.setVisibility(View.GONE);
        finish();
    }


    /**
     * 三方登录成功后，保存用户信息
     * @param responseBean
     */
    @Override
    public void tripartiteLoginSuccess(GspUc11002ResponseBean responseBean) {
        // The user info is put in memory and saved with the token before any counter update or
        // navigation.
        UserInfoResponseBean userInfoBean = responseBean.getUserInfo();
        MemoryData.getInstance().setUserInfo(userInfoBean);
        UserInfoUtil.saveUser(responseBean.getToken(),userInfoBean);
        // Reads a login counter from shared preferences under the key SafetyMonitorUtils supplies,
        // starting from 0 when none is stored. The incremented count is written back, then passed
        // with the phone and id card number.
        int count = (int) SharedPreferencesUtils.getParam(this, SafetyMonitorUtils.getInstance().getShareKey(), 0);
        count = count+1;
        SharedPreferencesUtils.setParam(this, SafetyMonitorUtils.getInstance().getShareKey(),
                count  );

        //安全评估
        SafetyMonitorUtils.getInstance().transferUserData(count,
                userInfoBean.getPhone(), userInfoBean.getIdcard());

        //首页 “我” 使用
        SharedPreferencesHelper.setParam(mActivity, "loginname",
                userInfoBean.getLoginNo());


        // Only "03" binds the third-party account; "37" sends the same login but goes straight to
        // MainActivity. The bind result arrives in onThirdLoginSuccess, which does the same
        // navigation.
        if ("03".equals(from)){//海南银行
            GspUc10101BindRequestBean bindRequestBean = new GspUc10101BindRequestBean(uid,bindMap,bindType);
            HnThirdLoginPresenter hnThirdLoginPresenter = new HnThirdLoginPresenter(this);
            hnThirdLoginPresenter.bind(bindRequestBean);
        }else {
            showToast("登陆成功");
            startActivity(MainActivity.class);
        }

    }

    @Override
    public void onThirdLoginSuccess(int requestCode, Object response) {
        // Reached through the HnThirdLoginPresenter bind started in tripartiteLoginSuccess;
        // requestCode and response are ignored.
        showToast("登陆成功");
        startActivity(MainActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //粘贴剪贴板中的数据(使用延时确保焦点刷新完毕后)
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                // Read inside a Runnable posted to the decor view, so it runs after onResume
                // returns rather than during it.
                String messageCode = ClipBoardUtil.getPasteContent(VerificationCodeActivity.this);
                //验证数据是否符合六位数字
                if (!TextUtils.isEmpty(messageCode) && messageCode.matches("(\\d{6})")
                    && !messageCode.equals(vertificationCodeView.getResult())){
                    // The view is emptied before filling. The equality check against getResult
                    // keeps a resume from refilling a code that is already entered.
                    vertificationCodeView.setEmpty();
                    vertificationCodeView.fillMessageCode(messageCode);
                }
            }
        });
    }
}
