/*
 * Click handler for TextStatusView's cancel button. It passes the activity to onOpenFailed on the
 * callback held by AppState's shared instance, then finishes that activity, in that order.
 */
package cn.galtatix.lib_open.ui.status;

import android.view.View;
import cn.galtatix.lib_open.ui.controller.AppState;


class TextSecondClickListener implements View.OnClickListener
{
    final TextStatusView owner;

    
    TextSecondClickListener(TextStatusView page)
    {
        this.owner = page;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.activity != null) {
            AppState.getInstance().callback.onOpenFailed(owner.activity);
            owner.activity.finish();
        }
    }
}
