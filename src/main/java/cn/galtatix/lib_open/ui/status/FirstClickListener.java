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
        if (barsh.provider.f() != null) {
            barsh.provider.f().a(barsh.activity);
        }
    }
}
