package cn.galtatix.lib_open.ui.status.provider;

import android.app.Activity;

import com.tfd.sdk.LHMtKR5jA;

import cn.galtatix.lib_open.ui.status.StatusAction;

/**
 * The only action class bound to ProviderAlpha, keeping its owner.
 */
class ProviderAlphaAction implements StatusAction
{
    final ProviderAlpha owner;

    static
    {
        // The load must come before interfaceV binds native a.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(882);
    }
    
    ProviderAlphaAction(ProviderAlpha i)
    {
        this.owner = i;
    }
    
    @Override
    public native void a(Activity activity);
}
