/*
 * Completes an account after third-party login. Extras from the launching intent (login type, open
 * id, authorization data, nickname) are read first, and the nickname prefills its field. The form
 * then drives a presenter. The code button asks the presenter for an SMS code, and its countdown
 * starts only on the success callback. The confirm button validates the form and sends it, with
 * the intent extras, to completeInfo. Presenter success callbacks open the main screen, start the
 * countdown or launch a protocol viewer, and the license line holds two tappable links built as
 * spans.
 */
package com.symetor.fintech.app.productions.sdga.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.button.CountDownButton;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99003ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.presenter.CompleteInfoPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICompleteInfoView;
import com.symetor.fintech.app.productions.sdga.MyApplication;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.MainActivity;
import com.symetor.fintech.app.productions.sdga.ui.affair.BaseViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;

// 输入验证码，设置姓名，密码，手机号
public class CompleteInfoActivity extends BaseViewActivity<CompleteInfoPresenter> implements ICompleteInfoView, View.OnClickListener {

    private TextView thirdTxt;
    private CountDownButton mGetPhoneCodeBtn;   // 获取手机验证码按钮
    private EditText mUserName;// 用户姓名
    private EditText mPwd;  // 密码
    private EditText mConfirmPwd;   // 确认密码
    private EditText mPhoneNum; // 手机号
    private EditText mPhoneCode;    // 手机验证码
    private EditText mNickname; // 昵称
    private EditText mRecommendPhoneNum;    // 推荐人手机号（选填）

    private Button mSubmit; // 确认注册按钮
    private LinearLayout mUseProtocol;  // 查看平台使用协议布局

    private String loginType;   // 用户所使用的第三方登录方式

    private String tencentInfo; // 授权返回的腾讯数据

    private String nickname;// 授权返回昵称

    private String openId;

    @Override
    protected void initVariables() {
        super.initVariables();
        // Each extra is null when absent; the other three are passed unchanged to completeInfo on
        // submit.
        Intent intent = getIntent();
        if (null != intent) {
            tencentInfo = intent.getStringExtra("tencentLoginInfo");
            loginType = intent.getStringExtra("loginType");
            openId = intent.getStringExtra("openId");
            nickname = intent.getStringExtra("nickname");

        }
    }

    @Override
    public void initPresenter() {
        new CompleteInfoPresenter(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_complete_info;
    }

    @Override
    protected void initView() {
        super.initView();
        findView();
    }

    /**
     * 服务协议
     */
    private void getUseProtocol() {
        mPresenter.useProtocol("008");
    }

    private void findView() {
        thirdTxt = findViewById(R.id.third_login_txt_license);
        // The movement method set below is what lets the ClickableSpans from getSpan receive taps;
        // the highlight color overrides how a tapped link is highlighted.
        thirdTxt.setText(getSpan());
        thirdTxt.setHighlightColor(android.graphics.Color.parseColor("#00000000"));
        thirdTxt.setMovementMethod(LinkMovementMethod.getInstance());


        mUserName = (EditText) findViewById(R.id.et_name);
        mPwd = (EditText) findViewById(R.id.et_pass);
        mConfirmPwd = (EditText) findViewById(R.id.et_confirm_pass);
        mPhoneNum = (EditText) findViewById(R.id.et_phone);
        mPhoneCode = (EditText) findViewById(R.id.et_code);
        mGetPhoneCodeBtn = (CountDownButton) findViewById(R.id.cdb_get_code);
        mGetPhoneCodeBtn.setOnClickListener(this);
        mNickname = (EditText) findViewById(R.id.et_nickname);
        mRecommendPhoneNum = (EditText) findViewById(R.id.et_refereese);
        mSubmit = (Button) findViewById(R.id.bt_confirm);
        mSubmit.setOnClickListener(this);

        mUseProtocol = (LinearLayout) findViewById(R.id.ll_service_agreement);
        mUseProtocol.setOnClickListener(this);

        // Prefills the nickname from the authorization, and the user can still edit it before
        // submitting; a null nickname leaves the field empty.
        mNickname.setText(nickname);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the code button and the confirm button are matched by id, so any other view routed
        // here, including the agreement layout, requests the service protocol.
        if (v.getId() == R.id.cdb_get_code) {
            // 获取手机验证码
            getPhoneCode();
        } else if (v.getId() == R.id.bt_confirm) {
            // 提交
            submit();
        } else {    // 使用协议
            getUseProtocol();
        }

    }

    /**
     * 获取手机验证码（手机注册-场景值）
     */
    private void getPhoneCode() {
        // The trimmed number is only checked for emptiness; no format check is done before the
        // request.
        String tel = mPhoneNum.getText().toString().trim();
        if (tel.isEmpty()) {
            showToast("手机号不能为空");
        } else {
            mPresenter.phoneCode(tel, "01");
        }
    }

    /**
     * 注册
     */
    private void submit() {
        String tel = mPhoneNum.getText().toString().trim();
        String name = mUserName.getText().toString().trim();
        String gc19 = mNickname.getText().toString().trim();
        String yzm = mPhoneCode.getText().toString().trim();
        String pwd = mPwd.getText().toString().trim();
        String pwdAgin = mConfirmPwd.getText().toString().trim();
        // Checks run in a fixed order and stop at the first failure, so only one toast shows:
        // name, empty password, password rule, match with confirmation, phone, then code. The
        // nickname is sent even if empty.
        if (name.isEmpty()) {
            showToast("用户名不能为空");
        } else if (pwd.isEmpty()) {
            showToast("密码不能为空");
        } else if (!RegularStrings.checkPassword(pwd)) {
            showToast(mActivity.getResources().getString(R.string.passwordts));
        } else if (!pwd.equals(pwdAgin)) {
            showToast("两次输入密码不一致，请检查重新输入");
        } else if (tel.isEmpty()) {
            showToast("手机号不能为空");
        } else if (yzm.isEmpty()) {
            showToast("验证码不能为空");
        } else {
            // Sends the third-party extras read in initVariables together with the form values;
            // any extra may be null if the launching intent lacked it.
            mPresenter.completeInfo(name, pwd, tel, yzm, gc19, loginType, openId, tencentInfo);
        }
    }

    @Override
    public void onCompleteInfoSuccess() {
        showToast("信息完善成功");

        // The result is set before finish so the activity that started this screen receives
        // RESULT_OK. MainActivity is then opened and this screen closes.
        setResult(Activity.RESULT_OK);

        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onPhoneCodeSuccess() {
        // The countdown starts only after the presenter reports the code was sent, so a failed
        // request leaves the button without a countdown.
        mGetPhoneCodeBtn.start();
    }


    @Override
    public void onUseProtocolSuccess(GspUc99003ResponseBean result) {
        // Opens the protocol viewer through an implicit action and category, passing the protocol
        // name and content from the response as extras.
        Intent intent = new Intent("com.symetor.fintech.app.productions.hnga.ACTION_START");
        intent.addCategory("com.symetor.fintech.app.productions.hnga.USAVIEW");
        intent.putExtra("Protocol_Name", result.getProtocolName());
        intent.putExtra("Protocol_Content", result.getProtocolContent());
        startActivity(intent);
    }

    @Override
    public boolean needLogin() {
        // Returns false so this screen opens without a logged-in user, because the account is
        // being completed here.
        return false;
    }


    /**
     * 用户协议和隐私政策
     */
    private SpannableString getSpan() {
        // 跳转到隐私政策
        View.OnClickListener click = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both listeners open the same web view activity and differ only in the url extra.
                Intent intent = new Intent(mActivity, YnBaseWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", MyApplication.URL_PRIVACY_PROTECT);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };
        // 跳转注册协议
        View.OnClickListener click2 = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, YnBaseWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", MyApplication.URL_PERSONAGE_REGISTER);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        };

        String one = "注册即表示同意";
        String oneCenter = "《用户协议》";
        String two = "和";
        String twoCenter = "《隐私政策》";
        // Builds 注册即表示同意《用户协议》和《隐私政策》. With part lengths 7, 6, 1 and 6, the "first" range runs
        // from 14 to 20 and covers 《隐私政策》. The "three" range runs from 7 to 13 and covers 《用户协议》,
        // so the names do not follow display order.
        SpannableString spnableInfo = new SpannableString(one + oneCenter + two + twoCenter);
        int firstBegain = one.length() + oneCenter.length() + two.length();
        int firstEnd = one.length() + oneCenter.length() + two.length() + twoCenter.length();
        int threeBegain = one.length();
        int threeEnd = one.length() + oneCenter.length();
        // This is the privacy link: taps on 14..20 call click. updateDrawState removes the
        // underline, so only the color span below marks the link.
        spnableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                click.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除下划线
            }

        }, firstBegain, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spnableInfo.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor("#007aff")),
                firstBegain, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The agreement link on 7..13 calls click2, which opens the registration agreement page,
        // and it is styled the same way as the privacy link.
        spnableInfo.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                click2.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false); // 去除下划线
            }

        }, threeBegain, threeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spnableInfo.setSpan(new ForegroundColorSpan(android.graphics.Color.parseColor("#007aff")),
                threeBegain, threeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spnableInfo;
    }
}
