/*
 * Copies every edit of the phone field, trimmed of outer spaces, into the session's inPara.tel,
 * which VerifyCodeFragment reads back to prefill the field.
 */
package cn.galtatix.lib_open.ui;

import android.text.Editable;
import cn.galtatix.lib_open.ui.controller.AppState;


class PhoneTextWatcher extends VerifyCodeFragment.SimpleTextWatcher {
    final VerifyCodeFragment owner;


    PhoneTextWatcher(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        AppState.getInstance().getSessionState().inPara.tel = editable.toString().trim();
    }
}
