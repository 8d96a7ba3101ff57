/*
 * Click handler for StatusLayout's negative button. It asks the provider for its negative action
 * at click time and runs that action with the layout's activity.
 */
package cn.galtatix.lib_open.ui.status;

import android.view.View;


class SecondClickListener implements View.OnClickListener
{
    final StatusLayout owner;

    
    SecondClickListener(StatusLayout page)
    {
        this.owner = page;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.provider.getNegativeAction() != null) {
            owner.provider.getNegativeAction().run(owner.activity);
        }
    }
}
