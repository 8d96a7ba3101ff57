package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * First ProviderGamma action, holding a final reference to its provider.
 */
class ProviderGammaFirstAction implements StatusAction
{
    final ProviderGamma owner;

    static
    {
        // The load must come first so interfaceV can bind native a.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(900);
    }
    
    ProviderGammaFirstAction(ProviderGamma i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
