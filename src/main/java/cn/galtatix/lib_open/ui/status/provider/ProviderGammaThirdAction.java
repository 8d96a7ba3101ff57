package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;


import cn.galtatix.lib_open.ui.status.StatusAction;
import cn.galtatix.lib_open.ui.controller.AppState;
import cn.galtatix.lib_open.ui.IdInfoFragment;
import cn.galtatix.lib_open.ui.ShowActivity;

/**
 * Third ProviderGamma action; only the owner reference lives in Java.
 */
class ProviderGammaThirdAction implements StatusAction
{
    final ProviderGamma owner;

    
    ProviderGammaThirdAction(ProviderGamma i)
    {
        this.owner = i;
    }
    
    @Override
    public void run(Activity activity) {
        if (activity != null) {
            activity.finish();
        }
    }
}
