package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * Second ProviderGamma action, with its own registration number.
 */
class ProviderGammaSecondAction implements StatusAction
{
    final ProviderGamma owner;

    static
    {
        // Library loads before native registration.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(901);
    }
    
    ProviderGammaSecondAction(ProviderGamma i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
