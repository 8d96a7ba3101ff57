package cn.galtatix.lib_open.ui.status;

import android.view.View;


/**
 * Third click handler for TextStatusView: a tap outside the buttons.
 */
class TextThirdClickListener implements View.OnClickListener
{
    final TextStatusView owner;

    
    TextThirdClickListener(TextStatusView page)
    {
        this.owner = page;
    }
    
    @Override
    public void onClick(View v) {
        // a tap outside the buttons closes the page only when it may be cancelled
        if (owner.cancelable && owner.activity != null) {
            owner.activity.onBackPressed();
        }
    }
}
