package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * The only action class for ProviderDelta, keeping its owner.
 */
class ProviderDeltaAction implements StatusAction
{
    final ProviderDelta owner;

    static
    {
        // The library must load before interfaceV binds this class.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(910);
    }
    
    ProviderDeltaAction(ProviderDelta i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
