/*
 * Status action that restarts the open flow. It resets AppState, starts ShowActivity hosting
 * IdInfoFragment, and then finishes the current activity. A null activity does nothing.
 */
package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;

/**
 * First OpenFailedStatus action, holding a final reference to its provider.
 */
class OpenFailedRetryAction implements StatusAction
{
    final OpenFailedStatus owner;

    
    OpenFailedRetryAction(OpenFailedStatus status)
    {
        this.owner = status;
    }
    
    @Override
    public void run(Activity activity) {
        if (activity != null) {
            // The reset runs before the new screen starts. finish comes last, so the activity is
            // still running when it launches the next screen.
            AppState.reset();
            ShowActivity.startBaseFragment(activity, IdInfoFragment.class);
            activity.finish();
        }
    }
}
