/*
 * Starts the SMS code check as soon as the code field holds exactly SMS_CODE_LENGTH (6)
 * characters; any other length does nothing here.
 */
package cn.galtatix.lib_open.ui;

import android.text.Editable;


class CodeTextWatcher extends VerifyCodeFragment.SimpleTextWatcher {
    final VerifyCodeFragment owner;


    CodeTextWatcher(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == VerifyCodeFragment.SMS_CODE_LENGTH) {
            VerifyCodeFragment.verifyCode(owner);
        }
    }
}
