/*
 * Menu screen with four entries. The first opens FaRenSpaceManageActivity; the other three open
 * LegalReadyCheckManageActivity with a "type" string equal to the entry's id suffix.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.os.Bundle;
import android.view.View;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;

public class JingBanFarenManageActivity extends GABaseActivity implements View.OnClickListener {
    private CommonToolBar commonToolBar;
    @Override
    protected int getLayout() {
        return R.layout.activity_jingban_faren_manage;
    }

    @Override
    protected void initView() {
        commonToolBar=(CommonToolBar) findViewById(R.id.ctr_jingban_faren_manage);
        commonToolBar.setTitleText("经办的法人管理");
        findViewById(R.id.tv_jingban_faren_manage_00).setOnClickListener(this);
        findViewById(R.id.tv_jingban_faren_manage_01).setOnClickListener(this);
        findViewById(R.id.tv_jingban_faren_manage_02).setOnClickListener(this);
        findViewById(R.id.tv_jingban_faren_manage_03).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Built on every click, but only the last three branches use it; the first start passes no
        // bundle.
        Bundle bundle=new Bundle();
        if(v.getId()==R.id.tv_jingban_faren_manage_00){
            startActivity(FaRenSpaceManageActivity.class);
        }else if(v.getId()==R.id.tv_jingban_faren_manage_01){
            // For example, tapping tv_jingban_faren_manage_02 puts "02" under "type"; the three
            // review entries differ only in this string.
            bundle.putString("type","01");
            startActivity(LegalReadyCheckManageActivity.class,bundle);
        }else if(v.getId()==R.id.tv_jingban_faren_manage_02){
            bundle.putString("type","02");
            startActivity(LegalReadyCheckManageActivity.class,bundle);
        }else if(v.getId()==R.id.tv_jingban_faren_manage_03){
            bundle.putString("type","03");
            startActivity(LegalReadyCheckManageActivity.class,bundle);
        }

    }
}
