package cn.galtatix.lib_open.ui.status;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Third click handler for StatusPage, registered under its own number.
 */
class PageThirdClickListener implements View.OnClickListener
{
    final StatusPage owner;

    static
    {
        // Library load first, then native registration for this class.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(378);
    }
    
    PageThirdClickListener(StatusPage page)
    {
        this.owner = page;
    }
    
    @Override
    public native void onClick(View v);
}
