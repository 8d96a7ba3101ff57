package cn.galtatix.lib_open.ui.status;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Second click handler for a StatusLayout, registered with its own number.
 */
class SecondClickListener implements View.OnClickListener
{
    final StatusLayout barsh;

    static
    {
        // The library load must precede interfaceV so the native onClick resolves.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(356);
    }
    
    SecondClickListener(StatusLayout page)
    {
        this.barsh = page;
    }
    
    @Override
    public native void onClick(View v);
}
