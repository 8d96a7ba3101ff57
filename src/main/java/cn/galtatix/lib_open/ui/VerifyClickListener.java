/*
 * Makes the verify button run VerifyCodeFragment's SMS code check, the same check the code watcher
 * and editor action trigger.
 */
package cn.galtatix.lib_open.ui;

import android.view.View;


class VerifyClickListener implements View.OnClickListener {
    final VerifyCodeFragment owner;


    VerifyClickListener(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public void onClick(View view) {
        VerifyCodeFragment.verifyCode(owner);
    }
}
