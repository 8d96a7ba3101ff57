/*
 * Resends the SMS code for the typed phone number and restarts the resend countdown. The trimmed
 * number must be exactly 11 characters; otherwise a status message asks for a valid number and
 * nothing is sent.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.miletro.openctid_lib.beans.ApplySmsCode;


class ResendClickListener implements View.OnClickListener {
    final VerifyCodeFragment owner;


    ResendClickListener(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public void onClick(View view) {
        String tel = VerifyCodeFragment.getPhoneInput(owner).getText().toString().trim();
        if (tel.length() != 11) {
            VerifyCodeFragment.showStatus(owner, "请输入正确的手机号码");
            return;
        }
        final AppState state = AppState.getInstance();
        final ApplySmsCode request = new ApplySmsCode.Builder().tel(tel).idNumber(state.idNumber).build();
        // The request goes through AppState.submit; a missing smsService skips the send and an
        // IOException is only printed, yet the countdown below starts either way.
        state.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    if (state.smsService != null) {
                        state.smsService.send(request);
                    }
                } catch (java.io.IOException e) {
                    e.printStackTrace();
                }
            }
        });
        VerifyCodeFragment.getCountdownHandler(owner).sendEmptyMessage(0);
    }
}
