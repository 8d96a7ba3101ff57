package cn.galtatix.lib_open.ui.status;

import android.view.View;


/**
 * Second click handler for StatusPage, with its logic in native code.
 */
class PageSecondClickListener implements View.OnClickListener
{
    final StatusPage owner;

    
    PageSecondClickListener(StatusPage page)
    {
        this.owner = page;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.negativeAction != null) {
            owner.negativeAction.a(owner.activity);
        }
    }
}
