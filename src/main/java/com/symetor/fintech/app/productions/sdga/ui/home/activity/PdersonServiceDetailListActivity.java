/*
 * Shows the service items of one category as a vertical list, with a no-data text when the list is
 * empty. initView reads the category code and title from the launching intent, builds the item
 * list and adapter, then asks NewHomeServicePresenter for the guide list. The presenter answers
 * through onGuideListSuccess or fail. The activity and the adapter hold the same datas list, and
 * the empty check after each answer reads that list.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewHomeServicePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewHomeServiceView;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.ServicesPersonDetailAdapter_person;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人服务事项列表页面
 */
public class PdersonServiceDetailListActivity extends YnBaseActivity implements INewHomeServiceView {

    private CommonToolBar titleBar;
    private RecyclerView mHomeRecy;

    private ServicesPersonDetailAdapter_person adapter;
    /**
     * The same list object is handed to the adapter in initAdapters; it stays null when there is
     * no intent, and then the adapter is built with null.
     */
    private List<GspYypthl10001ResponseBean.Children.SematterList> datas;

    private NewHomeServicePresenter servicePresenter;

    private String category_code;

    private TextView mNodata;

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
        mHomeRecy = findViewById(R.id.home_recy);
        titleBar = findViewById(R.id.tv_titlebar);
        mNodata = findViewById(R.id.tv_nodata);
        servicePresenter = new NewHomeServicePresenter(this);
        if(getIntent()!=null){
            datas = new ArrayList<>();
            // The "data" extra is the category code sent with the request in getNetData.
            category_code = getIntent().getExtras().getString("data");
            titleBar.setTitleText(getIntent().getStringExtra("title"));//title
        }
        // The adapter must exist before the request goes out, so the callback always has an
        // adapter to refresh.
        initAdapters();
        getNetData();
    }

    private void getNetData() {
        // Sends 1, 50 and type tag 0 together with the category code; the callback ignores the
        // type, so the tag does not change how the answer is shown.
        servicePresenter.getGuideList(1, 50, new GspYypthl10001RequestBean(category_code, "1", "1"), 0);
    }

    private void initAdapters() {
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHomeRecy.setLayoutManager(llm);
        adapter = new ServicesPersonDetailAdapter_person(this, datas);
        mHomeRecy.setAdapter(adapter);
    }

    @Override
    public void onGuideListSuccess(int type, GspYypthl10001ResponseBean responseBean) {
        // A null answer or a missing item list returns early and leaves both views as they were.
        if (responseBean == null || responseBean.getSematterList() == null)
            return;

            // Hands the new items to the adapter; the check below reads datas, so it reflects this
            // answer only when flesh updates that same list.
            adapter.flesh(responseBean.getSematterList());
            // A null or empty datas hides the list and shows the no-data text instead.
            if(datas!=null && datas.size()>0){
                ViewSetValueUtil.setVisibility(mHomeRecy,View.VISIBLE);
                ViewSetValueUtil.setVisibility(mNodata,View.GONE);
            }else{
                ViewSetValueUtil.setVisibility(mHomeRecy,View.GONE);
                ViewSetValueUtil.setVisibility(mNodata,View.VISIBLE);
            }

    }

    @Override
    public void fail() {

    }
}
