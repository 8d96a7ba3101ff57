package cn.galtatix.lib_open.ui.status;

import android.view.View;

import com.tfd.sdk.LHMtKR5jA;

/**
 * Third click handler for TextStatusView; its behaviour is defined natively.
 */
class TextThirdClickListener implements View.OnClickListener
{
    final TextStatusView barsh;

    static
    {
        // Registration uses its own number, distinct from the other two listeners.
        System.loadLibrary("jade2_LHMtKR5jA");
        LHMtKR5jA.interfaceV(359);
    }
    
    TextThirdClickListener(TextStatusView page)
    {
        this.barsh = page;
    }
    
    @Override
    public native void onClick(View v);
}
