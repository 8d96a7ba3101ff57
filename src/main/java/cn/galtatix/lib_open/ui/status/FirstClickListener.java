package cn.galtatix.lib_open.ui.status;

import android.view.View;


/**
 * Click handler bound to one StatusLayout; runs the provider's first action.
 */
class FirstClickListener implements View.OnClickListener
{
    final StatusLayout owner;

    
    FirstClickListener(StatusLayout page)
    {
        this.owner = page;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.provider.getPositiveAction() != null) {
            owner.provider.getPositiveAction().run(owner.activity);
        }
    }
}
