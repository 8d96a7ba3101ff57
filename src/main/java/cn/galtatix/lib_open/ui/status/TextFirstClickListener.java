/*
 * Click handler for TextStatusView's confirm button. It finishes the activity stored by
 * createView, and does nothing if none is stored yet.
 */
package cn.galtatix.lib_open.ui.status;

import android.view.View;


class TextFirstClickListener implements View.OnClickListener
{
    final TextStatusView owner;


    TextFirstClickListener(TextStatusView page)
    {
        this.owner = page;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.activity != null) {
            owner.activity.finish();
        }
    }
}
