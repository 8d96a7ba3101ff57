package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * Second ProviderBeta action, registered under its own number.
 */
class ProviderBetaSecondAction implements StatusAction
{
    final ProviderBeta owner;

    static
    {
        // The load must precede interfaceV for native a to resolve.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(891);
    }
    
    ProviderBetaSecondAction(ProviderBeta i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
