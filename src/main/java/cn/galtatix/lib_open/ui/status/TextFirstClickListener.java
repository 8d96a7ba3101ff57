package cn.galtatix.lib_open.ui.status;

import android.view.View;


/**
 * First of three click handlers for TextStatusView, each registered separately.
 */
class TextFirstClickListener implements View.OnClickListener
{
    final TextStatusView barsh;


    TextFirstClickListener(TextStatusView page)
    {
        this.barsh = page;
    }
    
    @Override
    public void onClick(View v) {
        if (barsh.activity != null) {
            barsh.activity.finish();
        }
    }
}
