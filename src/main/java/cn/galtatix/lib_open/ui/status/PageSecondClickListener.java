package cn.galtatix.lib_open.ui.status;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Second click handler for StatusPage, with its logic in native code.
 */
class PageSecondClickListener implements View.OnClickListener
{
    final StatusPage owner;

    static
    {
        // The load must precede interfaceV so onClick binds.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(377);
    }
    
    PageSecondClickListener(StatusPage page)
    {
        this.owner = page;
    }
    
    @Override
    public native void onClick(View v);
}
