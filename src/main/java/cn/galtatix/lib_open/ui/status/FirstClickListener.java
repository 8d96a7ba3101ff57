package cn.galtatix.lib_open.ui.status;

import android.view.View;


/**
 * Click handler bound to one StatusLayout; runs the provider's first action.
 */
class FirstClickListener implements View.OnClickListener
{
    final StatusLayout barsh;

    
    FirstClickListener(StatusLayout page)
    {
        this.barsh = page;
    }
    
    @Override
    public void onClick(View v) {
        if (barsh.provider.getPositiveAction() != null) {
            barsh.provider.getPositiveAction().run(barsh.activity);
        }
    }
}
