package cn.galtatix.lib_open.ui.status;

import android.view.View;


/**
 * Second click handler for a StatusLayout, registered with its own number.
 */
class SecondClickListener implements View.OnClickListener
{
    final StatusLayout barsh;

    
    SecondClickListener(StatusLayout page)
    {
        this.barsh = page;
    }
    
    @Override
    public void onClick(View v) {
        if (barsh.provider.getNegativeAction() != null) {
            barsh.provider.getNegativeAction().run(barsh.activity);
        }
    }
}
