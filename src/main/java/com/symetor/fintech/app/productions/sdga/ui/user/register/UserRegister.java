/*
 * Collects a phone number for personal registration and sends the user to VerificationCodeActivity
 * with a serializable TransRegData. init copies third-party login extras from the host activity's
 * intent into regData. onClick validates the number, then chooses a path: with a "from" extra,
 * HnThirdLoginPresenter first asks whether the number is registered, and its callback sets
 * regData.from before navigating; without it, from is "01". A request-code-11002 callback stores
 * the user session and closes the activity with RESULT_OK.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.register;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import com.symetor.common.util.JsonUtils;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.utils.user.UserInfoUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.http.presenter.HnThirdLoginPresenter;
import com.symetor.fintech.app.productions.sdga.http.presenter.IHnThirdLoginView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.user.VerificationCodeActivity;
import com.symetor.fintech.app.productions.sdga.ui.user.register.auth.TransRegData;
import com.symetor.fintech.app.productions.sdga.widget.PhoneNumberEditText;
import com.symetor.fintech.app.productions.sdga.widget.SafetyMonitorUtils;
import com.symetor.fintech.app.productions.sdga.widget.SharedPreferencesUtils;

public class UserRegister extends YnBaseFragment implements IHnThirdLoginView {

    private PhoneNumberEditText ed_name;
    private ImageView img_clear;
    private CommonButton btn_next;
    /**
     * Created lazily on the first registration check; thirdLogin relies on it already existing.
     */
    private HnThirdLoginPresenter wxLoginPresenter;
    /**
     * Carried across screens as the "regData" argument; init must create it before the next button
     * is clicked.
     */
    private TransRegData regData;
    private String from;
    private View lineMobile;

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.user_register;
    }

    @Override
    protected void initView(View view) {
        ed_name = view.findViewById(R.id.user_register_mobile);
        btn_next = view.findViewById(R.id.user_register);
        img_clear = view.findViewById(R.id.user_register_mobile_clear);
        lineMobile = view.findViewById(R.id.user_register_mobile_line);

        img_clear.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        ed_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    lineMobile.setBackgroundColor(getActivity().getResources().getColor(R.color.app_blue));
                } else {
                    lineMobile.setBackgroundColor(Color.parseColor("#e1e1e1"));
                }
            }
        });

        // Clearing the field through img_clear also runs these callbacks, which disables the
        // button and hides the clear icon.
        ed_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    btn_next.setEnabled(true);
                } else {
                    btn_next.setEnabled(false);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    img_clear.setVisibility(View.VISIBLE);
                } else {
                    img_clear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void init() {
        // A null "from" means the plain registration path; an empty but non-null string still
        // takes the third-party path in getVerifyCode.
        from = getActivity().getIntent().getStringExtra("from");
        String info = getActivity().getIntent().getStringExtra("info");
        String uid = getActivity().getIntent().getStringExtra("uid");
        String bindType = getActivity().getIntent().getStringExtra("bindType");

        regData = new TransRegData();
        regData.info = info;
        regData.uid = uid;
        regData.bindType = bindType;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.user_register:
                String mobile = ed_name.getPhoneNumberText();
                // Stored before validation, so regData.mobile holds whatever was typed even when
                // the checks below reject it.
                regData.mobile = mobile;
                if (TextUtils.isEmpty(mobile)) {
                    showToast("手机号码不能为空");
                } else {
                    if (!RegularStrings.checkPhoneNumber(mobile)) {
                        showToast("请输入正确的手机号码");
                    } else {
                        getVerifyCode();
                    }
                }
                break;
            case R.id.user_register_mobile_clear:
                ed_name.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * 点击下一步按钮
     */
    private void getVerifyCode() {
        // The third-party path defers navigation to onThirdLoginSuccess, which chooses "03" or
        // "04"; the plain path navigates at once with "01".
        if (from != null) {
            judgeMobileRegistered();
        } else {
            regData.from = "01";
            toVerifyCodeActivity();
        }
    }

    /**
     * 跳转到输入验证码页面
     */
    private void toVerifyCodeActivity() {
        Bundle args = new Bundle();
        args.putSerializable("regData", regData);
        startActivity(VerificationCodeActivity.class, args);
    }


    /**
     * 第三方登录-查询手机号是否已注册
     */
    private void judgeMobileRegistered() {
        if (wxLoginPresenter == null) {
            wxLoginPresenter = new HnThirdLoginPresenter(this);
        }
        // The result arrives asynchronously in onThirdLoginSuccess under request code 60031.
        wxLoginPresenter.thirdLoginBound(regData.mobile);
    }

    @Override
    public void onThirdLoginSuccess(int requestCode, Object result) {
        switch (requestCode) {
            case 60031:
                // Only the exact string "1" counts as registered; a missing key defaults to "" and
                // gives "04".
                String isRegistered = JsonUtils.getString((String) result, "isRegistered", "");
                if ("1".equals(isRegistered)) {
                    regData.from = "03";
                } else {
                    regData.from = "04";
                }
                toVerifyCodeActivity();
                break;
            case 11002:
                GspUc11002ResponseBean bean = (GspUc11002ResponseBean) result;
                UserInfoResponseBean userInfoBean = bean.getUserInfo();
                UserInfoUtil.saveUser(bean.getToken(), bean.getUserInfo());
                // Reads a per-key counter that defaults to 0 and stores it incremented, so the
                // first login here saves 1; the new value is passed to transferUserData.
                int id = (int)SharedPreferencesUtils.getParam( getContext(), SafetyMonitorUtils.getInstance().getShareKey(), 0);
                id ++;
                SharedPreferencesUtils.setParam(mActivity, SafetyMonitorUtils.getInstance().getShareKey(), id);
                SafetyMonitorUtils.getInstance().transferUserData(id, userInfoBean.getPhone(), userInfoBean.getIdcard());
                // RESULT_OK lets the activity that started this flow for a result tell a completed
                // login from a cancel.
                mActivity.setResult(Activity.RESULT_OK);
                mActivity.finish();
                break;
            default:
                LogUtils.e("请求码不匹配");
                break;
        }
    }

    @Override
    public void onAlreadyRegistered() {

    }

    /**
     * Builds the request-code-11002 login from the verified mobile and the third-party uid; the
     * presenter's success callback then saves the session in onThirdLoginSuccess.
     */
    private void thirdLogin(){
        GspUc11002RequestBean thirdBean = new GspUc11002RequestBean();
        thirdBean.setLoginNo(regData.mobile);
        thirdBean.setLoginType("AU06");
        thirdBean.setAcctType("10");
        thirdBean.setDeviceId(MemoryData.getInstance().getDeviceId());
        thirdBean.setUnionId(regData.uid);
        wxLoginPresenter.loginByThird(thirdBean);
    }
}
