package cn.galtatix.lib_open.ui.status;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Second click handler for TextStatusView; it holds a final reference to its view.
 */
class TextSecondClickListener implements View.OnClickListener
{
    final TextStatusView barsh;

    static
    {
        // The load must come first, or interfaceV and onClick cannot bind.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(358);
    }
    
    TextSecondClickListener(TextStatusView page)
    {
        this.barsh = page;
    }
    
    @Override
    public native void onClick(View v);
}
