/*
 * Forwards a tap on the title bar's back icon to the owning activity's back press.
 */
package cn.galtatix.lib_open;

import android.view.View;


class TitleBarClickListener implements View.OnClickListener {
    final TitleBar outer;


    TitleBarClickListener(TitleBar outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        TitleBar.activityOf(outer).onBackPressed();
    }
}
