/*
 * Final step of the legal-person reset. It takes the FindPwdTransData carried through earlier
 * steps, records both password entries as they change, and enables the confirm button once both
 * are non-empty. Confirming checks that the entries match, then that the password passes
 * RegularStrings.checkPassword, and only then submits the reset. Success is handled by the base
 * class, which shows a toast and returns to login.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.user.network.HnGspUc10022RequestBean;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;

/**
 * 描述：修改法人密码第三步
 * <p>
 */

public class FindLegalPwdStep3Fragment extends BaseFindPwdFragment {

    private EditText et_new_pwd;

    private EditText et_new_pwd_again;

    private CommonButton btnSure;

    private FindPwdTransData transData;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_pwd_reset;
    }

    @Override
    protected void initView(View view) {
        ((TextView) view.findViewById(R.id.find_pwd_reset_title)).setText("4.请输入密码");
        et_new_pwd = (EditText) view.findViewById(R.id.find_pwd_new_pwd);
        et_new_pwd_again = (EditText) view.findViewById(R.id.find_pwd_new_pwd_again);
        btnSure = (CommonButton) view.findViewById(R.id.find_pwd_sure);
        btnSure.setOnClickListener(this);
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // Same early exit as the previous step: with no arguments the step goes back and no
        // watchers are attached.
        if (bundle == null) {
            showToast("参数异常");
            mListener.before();
            return;
        }

        transData = (FindPwdTransData) bundle.getSerializable("transData");

        et_new_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both entries are trimmed before comparison, so passwords that differ only by
                // surrounding spaces are treated as equal.
                transData.pwdNew = s.toString().trim();
                checkNecessaryParams();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_new_pwd_again.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                transData.pwdNewAgain = s.toString().trim();
                checkNecessaryParams();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkNecessaryParams() {
        if (transData != null) {
            btnSure.setEnabled(isParamsComplete(transData.pwdNew, transData.pwdNewAgain));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.find_pwd_sure:
                // The mismatch test runs first, so two different entries get the mismatch message
                // even if one of them also fails the format rule.
                if (!TextUtils.equals(transData.pwdNew, transData.pwdNewAgain)) {
                    showToast("两次输入密码不一致，请重新输入");
                    break;
                }
                if (!RegularStrings.checkPassword(transData.pwdNew)) {
                    showToast(getResources().getString(R.string.passwordts));
                    break;
                }
                // Only the new password is AES-encrypted; the cert number, mobile, name, corpNo
                // and code gathered in earlier steps are sent as stored, after the fixed type
                // "20".
                submitNewPwd(new HnGspUc10022RequestBean("20", AESUtils.encrypt(transData.pwdNew), transData.certNo, transData.mobile, transData.name, transData.corpNo, transData.code));
                break;
        }
    }
}
