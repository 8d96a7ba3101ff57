/*
 * Handles a tap on the title bar's back icon: it posts message 20001 to the session handler when
 * one is set, then finishes the activity that owns the bar.
 */
package cn.bribedex;

import android.os.Handler;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final TitleBarController titleBar;

    BackClickListener(TitleBarController controller) {
        this.titleBar = controller;
    }

    @Override
    public void onClick(View view) {
        Handler handler = CtidSession.getInstance().handler;
        if (handler != null) {
            handler.obtainMessage(20001).sendToTarget();
        }
        titleBar.activity.finish();
    }
}
