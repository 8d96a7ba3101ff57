/*
 * Click listener that forwards every click to the fragment's onConfirm, which checks the code
 * length before sending it on.
 */
package cn.galtatix.lib_identify.ui;

import android.view.View;


class InputConfirmListener implements View.OnClickListener {

    final InputFragment fragment;


    InputConfirmListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onConfirm();
    }
}
