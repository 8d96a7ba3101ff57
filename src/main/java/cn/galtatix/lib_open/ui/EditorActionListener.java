/*
 * Lets the keyboard's Done or Go action on the code field start the same SMS code check as the
 * verify button.
 */
package cn.galtatix.lib_open.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;


class EditorActionListener implements TextView.OnEditorActionListener {
    final VerifyCodeFragment owner;


    EditorActionListener(VerifyCodeFragment verifyCodeFragment) {
        this.owner = verifyCodeFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            VerifyCodeFragment.verifyCode(owner);
            // Returning true marks the action as handled; other action ids return false so the IME
            // keeps its default handling.
            return true;
        }
        return false;
    }
}
