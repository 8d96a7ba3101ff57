/*
 * First step of the SMS-based personal reset. It collects the cert number, phone and SMS code into
 * a fresh FindPwdTransData and enables the next button once the cert number and code are filled.
 * Requesting a code sends only the cert number as the login number, with type "14". The response
 * names the account and the partially hidden mobile the code went to, and those values replace the
 * entered mobile. Next then verifies the code against that mobile and, on success, passes
 * transData to the listener.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.ga.ui.widget.PhoneNumberEditText;
import com.symetor.fintech.app.commons.ga.utils.TimeCountUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.bean.GspUc00001ResponseBean;
import com.symetor.fintech.app.productions.sdga.ui.mine.TuoMinUtil;

public class FindPersonalPwdStep1Fragment extends BaseFindPwdFragment {
    private CommonButton btnNext;
    private EditText etCertNo;
    private PhoneNumberEditText etPhone;
    private EditText etCode;
    private TextView txt_code;
    private FindPwdTransData transData;
    private TimeCountUtil util;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_personal_pwd_step1;
    }

    @Override
    protected void initView(View view) {
        btnNext = (CommonButton) view.findViewById(R.id.find_pwd_sure);
        btnNext.setOnClickListener(this);
        txt_code = (TextView) view.findViewById(R.id.find_pwd_time);
        txt_code.setOnClickListener(this);
        etCertNo = (EditText) view.findViewById(R.id.find_pwd_cert_no_content);
        etPhone = (PhoneNumberEditText) view.findViewById(R.id.find_pwd_mobile_content);
        etCode = (EditText) view.findViewById(R.id.find_pwd_ver_code_content);
    }

    @Override
    protected void init() {
        transData = new FindPwdTransData();

        // Two-minute countdown in one-second ticks on the code link, started only after the server
        // confirms the SMS was sent.
        util = new TimeCountUtil(120 * 1000, 1000, txt_code, mActivity);

        etCertNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                transData.certNo = s.toString().trim();
                checkNecessaryParams();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.setListener(new PhoneNumberEditText.PhoneNumberEditTextListen() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //不需要做什么
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the phone field after a code request overwrites the mobile taken from
                // the response, and the value held in transData is what verifyCode later sends.
                transData.mobile = etPhone.getPhoneNumberText();
                checkNecessaryParams();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                transData.code = s.toString().trim();
                checkNecessaryParams();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkNecessaryParams() {
        if (transData != null) {
            // The mobile is not checked because it can come from the code response rather than
            // from typing.
            btnNext.setEnabled(isParamsComplete(transData.certNo, transData.code));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.find_pwd_sure:
                // Sends the stored mobile, which after a code request is the partial mobile from
                // the response unless the phone field was edited since.
                verifyCode(transData.code, transData.mobile, "14");
                break;
            case R.id.find_pwd_time:
                // Reads the cert number straight from the field; it matches transData.certNo
                // because both hold the trimmed text.
                getCode(etCertNo.getText().toString().trim(), "14");
                break;
        }
    }

    @Override
    public void onGetCodeSuccess(String data) {
        // The success data is JSON, parsed here into GspUc00001ResponseBean.
        GspUc00001ResponseBean gspUc00001ResponseBean = JSON.parseObject(data, GspUc00001ResponseBean.class);
        transData.partialLoginNo = gspUc00001ResponseBean.getPartialLoginNo();
        // Both mobile and partialMobile get the same partial value, so later steps see the number
        // in the form the server returned.
        transData.mobile = gspUc00001ResponseBean.getPartialMobile();
        transData.partialMobile = gspUc00001ResponseBean.getPartialMobile();
        // The partial mobile is masked again through TuoMinUtil before it is shown in the toast.
        showToast("短信验证码已发送" + TuoMinUtil.getTuoMinMobile(gspUc00001ResponseBean.getPartialMobile()) + "，请注意查收");
        util.start();
    }

    @Override
    public void onGetCodeFail(String errorTips) {
        // Cancels the countdown so another request can be made.
        util.cancel();
    }

    @Override
    public void onVerificationCodeQuerySuccess() {
        if (mListener != null) {
            mListener.next(transData);
        }
    }

    @Override
    public void onVerificationCodeQueryFail(String message) {
        showToast(message);
    }
}
