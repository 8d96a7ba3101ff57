/*
 * Click listener that forwards a click to BaseActivity2.onBackPressed(); onCreate sets it on the
 * back view.
 */
package cn.galtatix.lib_open.ui.activity;

import android.view.View;


class BackClickListener implements View.OnClickListener {
    final BaseActivity2 activity;

    BackClickListener(BaseActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
