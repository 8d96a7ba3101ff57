/*
 * Status action for the single button of SystemErrorStatus. With a non-null activity it ends the
 * flow as failed through AppState.finishFailed with an empty string; otherwise it does nothing.
 */
package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;

/**
 * The only action class for SystemErrorStatus, keeping its owner.
 */
class SystemErrorConfirmAction implements StatusAction
{
    /**
     * Holds the provider that created it; run does not read it.
     */
    final SystemErrorStatus owner;

    
    SystemErrorConfirmAction(SystemErrorStatus status)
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
