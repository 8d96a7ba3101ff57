package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * The only action class for ProviderEpsilon, keeping its owner.
 */
class ProviderEpsilonAction implements StatusAction
{
    final ProviderEpsilon owner;

    static
    {
        // The load must precede interfaceV so native a resolves.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(918);
    }
    
    ProviderEpsilonAction(ProviderEpsilon i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
