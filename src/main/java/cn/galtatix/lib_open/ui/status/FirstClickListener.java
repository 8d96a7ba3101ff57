package cn.galtatix.lib_open.ui.status;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Click handler bound to one StatusLayout; its behaviour lives in native code.
 */
class FirstClickListener implements View.OnClickListener
{
    final StatusLayout barsh;

    static
    {
        // Loads the shared native library before registering this class's natives.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(355);
    }
    
    FirstClickListener(StatusLayout page)
    {
        this.barsh = page;
    }
    
    @Override
    public native void onClick(View v);
}
