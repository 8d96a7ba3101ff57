package cn.galtatix.lib_open.ui.status;

import android.view.View;


/**
 * Second click handler for StatusPage: runs its negative action.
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
            owner.negativeAction.run(owner.activity);
        }
    }
}
