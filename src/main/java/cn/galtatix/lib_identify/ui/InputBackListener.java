/*
 * Click listener that forwards every click to the fragment's onBack, which hides the keyboard and
 * closes the activity.
 */
package cn.galtatix.lib_identify.ui;

import android.view.View;


class InputBackListener implements View.OnClickListener {

    final InputFragment fragment;


    InputBackListener(InputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onBack();
    }
}
