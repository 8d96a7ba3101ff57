/*
 * Landing screen opened by FaRenSpaceManageActivity, which puts the parsed 21009 response under
 * "intent_data" and the tapped list row under "intent_data_standby". initView binds the toolbar
 * and three text entries, then reads both extras into fields. onClick routes each entry: the first
 * forwards the 21009 bean to ManagerQueryActivity, the second opens LegalReadyCheckManageActivity,
 * and the third hands a built service bean to the inherited loadService.
 */
package com.symetor.fintech.app.commons.ga.ui.eventauthorization;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21009ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc21011ResponseBean1;
import com.symetor.fintech.app.commons.ga.http.bean.response.ServiceInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;

public class FaRenSpaceActivity extends GABaseActivity implements View.OnClickListener {
    private CommonToolBar commonToolBar;
    private TextView tv_query,tv_manage,tv_my_banshi;
    private GspUc21009ResponseBean gspUc21009ResponseBean;//个人授权人信息
    /**
     * Row the user tapped in FaRenSpaceManageActivity, read from the "intent_data_standby" extra.
     */
    private GspUc21011ResponseBean1.CorpAuthListBean corpAuthListBean;
    @Override
    protected int getLayout() {
        return R.layout.activity_faren_space;
    }

    @Override
    protected void initView() {
        commonToolBar=(CommonToolBar) findViewById(R.id.ctr_faren_space);
        commonToolBar.setTitleText("法人空间");
        tv_query=(TextView)findViewById(R.id.tv_faren_space_jingbanren_query);
        tv_manage=(TextView)findViewById(R.id.tv_faren_space_daishenhe_manage);
        tv_my_banshi=(TextView)findViewById(R.id.tv_faren_space_my_banshi);
        tv_query.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
        tv_my_banshi.setOnClickListener(this);
        // getSerializableExtra returns null for a missing key, so if the activity starts without
        // these extras both fields stay null and the query entry forwards a null bean.
        if(getIntent()!=null){
            gspUc21009ResponseBean=(GspUc21009ResponseBean)getIntent().getSerializableExtra("intent_data");
            corpAuthListBean=(GspUc21011ResponseBean1.CorpAuthListBean)getIntent().getSerializableExtra("intent_data_standby");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_faren_space_jingbanren_query){
            Bundle bundle=new Bundle();
            // The bean goes under the key "Bean", so the receiving screen has to use that exact
            // key.
            bundle.putSerializable("Bean",gspUc21009ResponseBean);
            startActivity(ManagerQueryActivity.class,bundle);
        }else if(v.getId()==R.id.tv_faren_space_daishenhe_manage){

            // Unlike the review entries in JingBanFarenManageActivity, this start passes no
            // bundle, so no "type" value reaches LegalReadyCheckManageActivity.
            startActivity(LegalReadyCheckManageActivity.class);
        }else if(v.getId()==R.id.tv_faren_space_my_banshi){
            ServiceInfoResponseBean serviceInfoResponseBean1 = new ServiceInfoResponseBean();
            serviceInfoResponseBean1.setMatter_name("我的办事");
            // The path is appended with no separator handling, so a base URL ending in "/" would
            // give "//corporateWork".
            serviceInfoResponseBean1.setUrl(Hosts.getInstance().getBaseUrl() + "/corporateWork");
            loadService(serviceInfoResponseBean1);
        }
    }



}
