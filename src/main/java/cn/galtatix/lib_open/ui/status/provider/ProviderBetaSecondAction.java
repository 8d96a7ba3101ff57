package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;

/**
 * Second ProviderBeta action, registered under its own number.
 */
class ProviderBetaSecondAction implements StatusAction
{
    final ProviderBeta owner;

    
    ProviderBetaSecondAction(ProviderBeta i)
    {
        this.owner = i;
    }
    
    @Override
    public void run(Activity activity) {
        if (activity != null) {
            AppState.b(activity, "");
        }
    }
}
