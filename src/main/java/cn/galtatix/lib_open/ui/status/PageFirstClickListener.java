/*
 * Click handler for the positive button that StatusPage builds. It runs the page's positive action
 * with the page's activity when an action is set, and otherwise does nothing.
 */
package cn.galtatix.lib_open.ui.status;

import android.view.View;


class PageFirstClickListener implements View.OnClickListener
{
    final StatusPage owner;

    
    PageFirstClickListener(StatusPage page)
    {
        this.owner = page;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.positiveAction != null) {
            owner.positiveAction.run(owner.activity);
        }
    }
}
