package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * Third ProviderBeta action; its behaviour lives natively.
 */
class ProviderBetaThirdAction implements StatusAction
{
    final ProviderBeta owner;

    static
    {
        // Library load, then registration of this action's native method.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(892);
    }
    
    ProviderBetaThirdAction(ProviderBeta i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
