/*
 * Menu screen for one company: it receives the selected company, the company list and the company
 * names from the launching screen and passes all three on unchanged to either the authorization
 * setting screen or the authorization query screen.
 */
package com.symetor.fintech.app.commons.ga.ui.authrize;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.symetor.fintech.app.commons.ga.http.bean.response.GspUc99005ResponseBean;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的授权列表
*/
public class MyAuthrizeActivity extends GABaseActivity {

    private LinearLayout authrize_setting;
    private LinearLayout authrize_query;

    /**
     * These defaults are replaced by what initView reads from the extras, which is null for a key
     * that is absent.
     */
    private List<GspUc99005ResponseBean.List3Bean> listBeans = new ArrayList<>();
    private GspUc99005ResponseBean.List3Bean selectCompany;
    private List<String> companyList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_my_authrize;
    }

    @Override
    protected void initView() {
        Bundle b = getIntent().getExtras();
        selectCompany = (GspUc99005ResponseBean.List3Bean) b.getSerializable("selectCompany");
        listBeans = (List<GspUc99005ResponseBean.List3Bean>) b.getSerializable("listBeans");
        companyList = (List<String>) b.getSerializable("companyList");
        // initData runs from initView, so the click handlers are set up as soon as the extras are
        // read.
        initData();
    }

    private void initData() {
        authrize_setting = (LinearLayout) findViewById(R.id.authrize_setting);
        authrize_setting.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectCompany", selectCompany);
            // The lists are cast because Bundle.putSerializable takes a Serializable; the keys
            // match the ones read in initView.
            bundle.putSerializable("listBeans", (Serializable) listBeans);
            bundle.putSerializable("companyList", (Serializable) companyList);
            startActivity(AuthPersonListActivity.class, bundle);
        });

        authrize_query = (LinearLayout) findViewById(R.id.authrize_query);
        authrize_query.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("selectCompany", selectCompany);
            bundle.putSerializable("listBeans", (Serializable) listBeans);
            bundle.putSerializable("companyList", (Serializable) companyList);
            startActivity(AuthMatterListActivity.class, bundle);
        });
    }
}
