/*
 * Shows a vertical list of company service entries under a toolbar titled "企业服务", filled from one
 * guide-list request sent during view setup. initView builds the empty list and its adapter first,
 * then starts the presenter call. The presenter reports back through onGuideListSuccess, which
 * passes the returned children to the adapter.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewHomeServicePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewHomeServiceView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.NewServicesChicldItemAdapter_Company;

import java.util.ArrayList;
import java.util.List;

public class CompanyServiceCategoryActivity extends YnBaseActivity implements INewHomeServiceView {

    private RecyclerView mHomeRecy;
    private List<GspYypthl10001ResponseBean.Children> datas;
    private NewServicesChicldItemAdapter_Company adapter;
    private CommonToolBar titleBar;
    private NewHomeServicePresenter servicePresenter;

    @Override
    protected int getLayout() {
        return R.layout.activity_person_service;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        titleBar = (CommonToolBar) this.findViewById(R.id.tv_titlebar);
        titleBar.setTitleText("企业服务");

        mHomeRecy = (RecyclerView) this.findViewById(R.id.home_recy);
        // The adapter is created before the request starts, so adapter is non-null whenever
        // onGuideListSuccess calls reflsh on it.
        initAdapters();

        servicePresenter = new NewHomeServicePresenter(this);
        // The presenter is given this activity as its view, and a successful result arrives in
        // onGuideListSuccess.
        servicePresenter.getGuideList(1, 0, new GspYypthl10001RequestBean("32", "-1", "1"), 0);


    }

    private void initAdapters() {
        // datas starts empty and is handed to the adapter, so the list shows nothing until a
        // successful response arrives.
        datas = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHomeRecy.setLayoutManager(layoutManager);
        adapter = new NewServicesChicldItemAdapter_Company(CompanyServiceCategoryActivity.this, datas, "all");
        mHomeRecy.setAdapter(adapter);
    }


    @Override
    public void fail() {

    }

    @Override
    public void onGuideListSuccess(int requestCode, GspYypthl10001ResponseBean responseBean) {
        if (responseBean != null) {
            // A null response, or null or empty children, leaves the current list untouched
            // instead of clearing it.
            if (responseBean.getChildren() != null && responseBean.getChildren().size() > 0) {
                adapter.reflsh(responseBean.getChildren());
            }

        }

    }

}
