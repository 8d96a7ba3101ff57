/*
 * Status action that only finishes the given activity, skipping a null one. It does not call
 * AppState, so this action reports no result itself.
 */
package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;

/**
 * Third OpenFailedStatus action: closes the page.
 */
class OpenFailedCloseAction implements StatusAction
{
    /**
     * Holds the provider that created it; run does not read it.
     */
    final OpenFailedStatus owner;

    
    OpenFailedCloseAction(OpenFailedStatus status)
    {
        this.owner = status;
    }
    
    @Override
    public void run(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
