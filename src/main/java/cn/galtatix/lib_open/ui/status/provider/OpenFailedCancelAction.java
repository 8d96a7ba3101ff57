/*
 * Status action that, given a non-null activity, ends the flow as failed by calling
 * AppState.finishFailed with an empty string. A null activity is ignored.
 */
package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;

/**
 * Second OpenFailedStatus action, registered under its own number.
 */
class OpenFailedCancelAction implements StatusAction
{
    /**
     * Holds the provider that created it; run does not read it.
     */
    final OpenFailedStatus owner;

    
    OpenFailedCancelAction(OpenFailedStatus status)
    {
        this.owner = status;
    }
    
    @Override
    public void run(Activity activity) {
        if (activity != null) {
            AppState.finishFailed(activity, "");
        }
    }
}
