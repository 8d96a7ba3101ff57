/*
 * Click listener that forwards every click to the fragment's onResend, which clears the field and
 * shows the hint again.
 */
package cn.galtatix.lib_identify.ui;

import android.view.View;


class InputResendListener implements View.OnClickListener {

    final InputFragment fragment;


    InputResendListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onResend();
    }
}
