package cn.galtatix.lib_open.ui.status;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * First click handler for StatusPage, holding a final owner reference.
 */
class PageFirstClickListener implements View.OnClickListener
{
    final StatusPage owner;

    static
    {
        // Native library loads before this listener's registration.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(376);
    }
    
    PageFirstClickListener(StatusPage page)
    {
        this.owner = page;
    }
    
    @Override
    public native void onClick(View v);
}
