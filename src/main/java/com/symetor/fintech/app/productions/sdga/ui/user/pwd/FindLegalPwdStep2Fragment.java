/*
 * Second step of the legal-person reset. It reads the FindPwdTransData handed over in the
 * arguments, copies the typed mobile and SMS code into it as they change, and enables the confirm
 * button only when both are non-empty. The code link requests an SMS for that mobile and corpNo
 * and runs a countdown on success. Confirming checks the mobile format, then verifies the code
 * with type "15"; a passing check sends transData to the listener's next step.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.base.widget.toast.ToastUtils;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.commons.ga.ui.widget.PhoneNumberEditText;
import com.symetor.fintech.app.commons.ga.utils.TimeCountUtil;
import com.symetor.fintech.app.productions.sdga.R;

public class FindLegalPwdStep2Fragment extends BaseFindPwdFragment {

    private PhoneNumberEditText et_mobile;

    private EditText et_ver_code;

    private TextView txt_code;

    private CommonButton btnSure;

    private FindPwdTransData transData;

    private TimeCountUtil util;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_legal_pwd_step2;
    }

    @Override
    protected void initView(View view) {
        et_mobile = (PhoneNumberEditText) view.findViewById(R.id.et_mobile);
        et_ver_code = (EditText) view.findViewById(R.id.et_ver_code);
        txt_code = (TextView) view.findViewById(R.id.find_pwd_time);
        txt_code.setOnClickListener(this);
        btnSure = (CommonButton) view.findViewById(R.id.find_pwd_sure);
        btnSure.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Without arguments there is no transData, so the step goes back to the previous one, and
        // the watchers and timer are never set up.
        Bundle bundle = getArguments();
        if (bundle == null) {
            showToast("参数异常");
            mListener.before();
            return;
        }

        transData = (FindPwdTransData) bundle.getSerializable("transData");
        // Counts down 120 seconds in one-second ticks on the code link; it is started only once a
        // code request succeeds.
        util = new TimeCountUtil(120 * 1000, 1000, txt_code, mActivity);

        et_mobile.setListener(new PhoneNumberEditText.PhoneNumberEditTextListen() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //不需要做什么
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Takes the phone widget's own number text rather than the raw editable, then
                // re-evaluates the button.
                transData.mobile = et_mobile.getPhoneNumberText();
                checkNecessaryParams();
            }
        });
        et_ver_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored trimmed, so spaces alone leave the code empty and the button disabled.
                transData.code = s.toString().trim();
                checkNecessaryParams();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkNecessaryParams() {
        // Guards against watcher callbacks that fire before transData is assigned.
        if (transData != null) {
            btnSure.setEnabled(isParamsComplete(transData.mobile, transData.code));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.find_pwd_sure:
                // The button only proves both fields are non-empty, so the format check happens
                // here, and a bad number stops before any request is sent.
                if (!RegularStrings.checkPhoneNumber(transData.mobile)) {
                    ToastUtils.show(mActivity, "请核对手机号是否正确", Toast.LENGTH_SHORT);
                    break;
                }
                verifyCode(transData.code, transData.mobile, "15");
                break;
            case R.id.find_pwd_time:
                // Uses the three-argument overload, so the request carries the mobile together
                // with the corpNo from the previous step.
                getCode(transData.mobile, transData.corpNo, "15");
                break;
        }
    }

    @Override
    public void onGetCodeSuccess(String data) {
        showToast("短信验证码获取成功");
        util.start();
    }

    @Override
    public void onGetCodeFail(String errorTips) {
        // Stops the countdown so the link can be used again after a failed request.
        util.cancel();
    }

    @Override
    public void onVerificationCodeQuerySuccess() {
        // The listener may be cleared if the result arrives after the fragment has detached.
        if (mListener != null) {
            mListener.next(transData);
        }
    }

    @Override
    public void onVerificationCodeQueryFail(String message) {
        showToast(message);
    }
}
