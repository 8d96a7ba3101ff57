/*
 * Lists the personal service categories. initView sets a fixed title, builds an empty adapter,
 * then requests the guide list for category code "31" through NewHomeServicePresenter. The answer
 * arrives in onGuideListSuccess, which passes the returned children to the adapter; failures are
 * ignored.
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
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.ServicesChicldItemAdapter_person;

import java.util.ArrayList;
import java.util.List;

public class PersonServiceCategoryActivity extends YnBaseActivity implements INewHomeServiceView {

    private RecyclerView mHomeRecy;
    private CommonToolBar titleBar;

    private ServicesChicldItemAdapter_person adapter;
    /**
     * Starts empty; the adapter receives this list together with the "all" mode string.
     */
    private List<GspYypthl10001ResponseBean.Children> datas;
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
        titleBar = findViewById(R.id.tv_titlebar);
        titleBar.setTitleText("个人服务");
        mHomeRecy = findViewById(R.id.home_recy);
        // Runs before the request, so the adapter already exists whenever the answer arrives.
        initAdapters();
        servicePresenter = new NewHomeServicePresenter(this);

        // These are the same request values that ServiceAllActivity uses for its PERSONAL case,
        // tagged with type 0, which the callback does not read.
        servicePresenter.getGuideList(1, 0, new GspYypthl10001RequestBean("31", "1","1"), 0);

    }

    private void initAdapters() {
        datas = new ArrayList<>();
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHomeRecy.setLayoutManager(llm);
        adapter = new ServicesChicldItemAdapter_person(this, datas,"all");
        mHomeRecy.setAdapter(adapter);
    }

    /**
     * 非异常和错误码返回，主要是指窗口有返回消息，对该消息进行界面处理
     * @param type
     * @param responseBean
     */
    @Override
    public void onGuideListSuccess(int type, GspYypthl10001ResponseBean responseBean) {
        if(responseBean == null || responseBean.getChildren() == null)
            return;
        // An empty children list is skipped, so the adapter keeps whatever it showed and no empty
        // state appears.
        if(responseBean.getChildren().size() > 0) {

            adapter.reflsh(responseBean.getChildren());
        }
    }

    @Override
    public void fail() {

    }
}
