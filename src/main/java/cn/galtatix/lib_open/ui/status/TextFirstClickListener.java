package cn.galtatix.lib_open.ui.status;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * First of three click handlers for TextStatusView, each registered separately.
 */
class TextFirstClickListener implements View.OnClickListener
{
    final TextStatusView barsh;

    static
    {
        // The library loads before interfaceV binds this class's native onClick.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(357);
    }

    TextFirstClickListener(TextStatusView page)
    {
        this.barsh = page;
    }
    
    @Override
    public native void onClick(View v);
}
