package cn.galtatix.lib_open.ui.status;

import android.view.View;


/**
 * Click handler for the close button that every StatusPage adds. It finishes the page's activity,
 * and does nothing if createView has not stored one yet.
 */
class PageThirdClickListener implements View.OnClickListener
{
    final StatusPage owner;

    
    PageThirdClickListener(StatusPage page)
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
