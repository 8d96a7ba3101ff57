/*
 * Shows one service category passed in as JSON: its name as a heading and its service items in a
 * vertical list. initVariables parses the "data" extra into a Children object, and initView sets
 * the titles and finds the list. init registers the detail and collect views as click targets and
 * fills the list from the parsed object. For this to work, initVariables and initView must run
 * before init.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.ServicesThirdListAdapter;

public class ServiceThridActivity extends YnBaseActivity {

    /**
     * Parsed once from the intent and read by both initView and initAdapter.
     */
    private GspYypthl10001ResponseBean.Children children;
    private RecyclerView service_thrid_recy;
    private TextView txt_title;

    @Override
    protected void initVariables() {
        super.initVariables();
        String jsonStr = getIntent().getStringExtra("data");
        // fastjson maps the JSON string of the "data" extra onto the Children type.
        children = JSON.parseObject(jsonStr,GspYypthl10001ResponseBean.Children.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_thrid;
    }

    @Override
    protected void initView() {
        txt_title = findViewById(R.id.txt_title);
        txt_title.setText(children.getClassiName());
        service_thrid_recy = findViewById(R.id.service_thrid_recy);
        CommonToolBar titleBar = findViewById(R.id.tv_titlebar);
        titleBar.setTitleText("事项办理");
    }

    @Override
    protected void init() {
        super.init();
        findViewById(R.id.img_detail).setOnClickListener(this);
        findViewById(R.id.txt_detail).setOnClickListener(this);
        findViewById(R.id.img_collect).setOnClickListener(this);
        findViewById(R.id.txt_collect).setOnClickListener(this);

        // Needs service_thrid_recy from initView, so it must run after initView.
        initAdapter();
    }

    private void initAdapter() {
        //创建默认的线性LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ServiceThridActivity.this);
        service_thrid_recy.setLayoutManager(linearLayoutManager);
        // The adapter gets the category's own item list, so the list shows the items carried in
        // the JSON.
        ServicesThirdListAdapter servicesThirdListAdapter = new ServicesThirdListAdapter(ServiceThridActivity.this, children.getSematterList());
        service_thrid_recy.setAdapter(servicesThirdListAdapter);
    }

    @Override
    public void onClick(View v) {
        // Only the base class handles clicks; the switch has no cases, so the four registered
        // views do nothing further here.
        super.onClick(v);
        switch (v.getId()){
            default:
                break;
        }
    }
}
