package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * First ProviderBeta action, holding a final reference to its provider.
 */
class ProviderBetaFirstAction implements StatusAction
{
    final ProviderBeta owner;

    static
    {
        // Library loads before this class's natives are registered.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(890);
    }
    
    ProviderBetaFirstAction(ProviderBeta i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
