/*
 * Second step of the personal and personal-face password reset. It reads the FindPwdTransData from
 * its arguments, copies both new-password fields into it as the user types, and lets
 * isParamsComplete decide whether the confirm button is enabled. On confirm it checks that the two
 * entries match and pass RegularStrings.checkPassword, then builds an HnGspUc10022RequestBean from
 * the encrypted password and the identity data already in transData, and hands it to submitNewPwd.
 * init relies on the views looked up in initView, so it only works after initView.
 */
package com.symetor.fintech.app.productions.sdga.ui.user.pwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.symetor.fintech.app.commons.base.widget.button.common.CommonButton;
import com.symetor.fintech.app.commons.ga.http.constant.RegularStrings;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.user.network.HnGspUc10022RequestBean;
import com.symetor.fintech.app.productions.sdga.util.AESUtils;

/**
 * 忘记密码（个人/个人人脸）
 * 输入新密码
 */
public class FindPersonalPwdStep2Fragment extends BaseFindPwdFragment {

    private EditText et_new_pwd, et_new_pwd_again;
    private CommonButton btnSure;
    /**
     * State shared by this step: set from the arguments in init, updated by both text watchers and
     * read on confirm. It stays null when no arguments were supplied.
     */
    private FindPwdTransData transData;

    @Override
    protected int getLayout() {
        return R.layout.fragment_find_pwd_reset;
    }

    @Override
    protected void initView(View view) {
        et_new_pwd = view.findViewById(R.id.find_pwd_new_pwd);
        et_new_pwd_again = view.findViewById(R.id.find_pwd_new_pwd_again);
        btnSure = view.findViewById(R.id.find_pwd_sure);
        btnSure.setOnClickListener(this);
    }

    @Override
    protected void init() {
        // Without arguments there is no transData, so the step shows a toast and calls
        // mListener.before() instead of showing a form it cannot use.
        Bundle bundle = getArguments();
        if (bundle == null) {
            showToast("参数异常");
            mListener.before();
        } else {
            // "transData" is the key ForgetPwdActivity.next uses when it bundles the data for the
            // next fragment.
            transData = (FindPwdTransData) bundle.getSerializable("transData");
            et_new_pwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // The value is stored trimmed, so leading and trailing spaces never become
                    // part of the password: typing "  abc1 " keeps "abc1".
                    transData.pwdNew = charSequence.toString().trim();
                    checkNecessaryParams();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            et_new_pwd_again.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    transData.pwdNewAgain = charSequence.toString().trim();
                    checkNecessaryParams();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }
    }

    /**
     * 检查必输项
     */
    private void checkNecessaryParams() {
        if (transData != null) {//设置确定按钮状态
            btnSure.setEnabled(isParamsComplete(transData.pwdNew, transData.pwdNewAgain));
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.find_pwd_sure:

                // The checks run in order, so "abc123" against "abc124" shows only the mismatch
                // toast and never reaches checkPassword. TextUtils.equals also counts two nulls as
                // equal.
                if (!TextUtils.equals(transData.pwdNew, transData.pwdNewAgain)) {
                    showToast("两次输入密码不一致，请重新输入");
                } else if (!RegularStrings.checkPassword(transData.pwdNew)) {
                    showToast(getResources().getString(R.string.passwordts));
                } else {
                    HnGspUc10022RequestBean bean;
                    // from decides what the request carries. "personal_face" sends null for the
                    // mobile and forget way "1". Any other value sends the mobile, forget way "0"
                    // and the partial login number and partial mobile.
                    if ("personal_face".equals(transData.from)) {//个人人脸
                        bean = new HnGspUc10022RequestBean("10", AESUtils.encrypt(transData.pwdNew), transData.certNo, null, transData.code);
                        bean.setForgetWay("personal_face".equals(transData.from) ? "1" : "0");//0：短信身份证；1：人脸
                    } else {//个人
                        bean = new HnGspUc10022RequestBean("10", AESUtils.encrypt(transData.pwdNew), transData.certNo, transData.mobile, transData.code);
                        bean.setForgetWay("personal_face".equals(transData.from) ? "1" : "0");//0：短信身份证；1：人脸
                        bean.setPartialMobile(transData.partialMobile);
                        bean.setPartialLoginNo(transData.partialLoginNo);
                    }
                    submitNewPwd(bean);
                }

                break;
        }
    }
}
