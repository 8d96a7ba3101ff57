/*
 * Menu screen with two entries bound to onClick, where only the review entry starts another
 * screen.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;

public class JingBanRenManageActivity extends GABaseActivity implements View.OnClickListener {
    private  CommonToolBar commonToolBar;
    private TextView tv_query,tv_manage;

    @Override
    protected int getLayout() {
        return R.layout.activity_jing_ban_ren_manage;
    }

    @Override
    protected void initView() {
        // Looks up the toolbar by ctr_faren_space, the same id FaRenSpaceActivity uses, within
        // this activity's own layout.
        commonToolBar=(CommonToolBar) findViewById(R.id.ctr_faren_space);
        commonToolBar.setTitleText("经办人管理");
        tv_query=(TextView)findViewById(R.id.tv_jing_ban_ren_query);
        tv_manage=(TextView)findViewById(R.id.tv_jing_ban_ren_manage_daishenhe);
        tv_query.setOnClickListener(this);
        tv_manage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_jing_ban_ren_query){
        } else if(v.getId()==R.id.tv_jing_ban_ren_manage_daishenhe){
            // Started without a bundle, so no "type" value is passed, unlike the same target in
            // JingBanFarenManageActivity.
            startActivity(LegalReadyCheckManageActivity.class);
        }
    }


}
