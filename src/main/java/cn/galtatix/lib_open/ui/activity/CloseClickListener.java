/*
 * Click listener that calls finish() directly, bypassing back handling; onCreate sets it on the
 * close view.
 */
package cn.galtatix.lib_open.ui.activity;

import android.view.View;


class CloseClickListener implements View.OnClickListener{
    final BaseActivity2 activity;
    CloseClickListener(BaseActivity2 activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
