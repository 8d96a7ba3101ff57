package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * Third ProviderGamma action; only the owner reference lives in Java.
 */
class ProviderGammaThirdAction implements StatusAction
{
    final ProviderGamma owner;

    static
    {
        // Load, then register, in that order, for native a.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(902);
    }
    
    ProviderGammaThirdAction(ProviderGamma i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
