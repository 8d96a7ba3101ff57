package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;

/**
 * The only action class bound to ProviderAlpha, keeping its owner.
 */
class ProviderAlphaAction implements StatusAction
{
    final ProviderAlpha owner;

    
    ProviderAlphaAction(ProviderAlpha i)
    {
        this.owner = i;
    }
    
    @Override
    public void run(Activity activity) {
        if (activity != null) {
            AppState.a(activity, AppState.getInstance().code);
        }
    }
}
