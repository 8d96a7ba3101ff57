/*
 * Shows a paged list of service guide items for the code passed in the launching Intent, using
 * NewHomeServicePresenter with pages of 30. tempLoadType records whether a response came from the
 * first load (1), a pull-to-refresh (2) or a load-more (3), and onGuideListSuccess treats
 * load-more results differently. Two tappable views each request a fixed service through
 * QueryServiceDataForIdPresenter, and the first result is opened with loadService. The success and
 * failure callbacks both end the refresh layout's animations.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10008RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10008ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.NewHomeServicePresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.QueryServiceDataForIdPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewHomeServiceView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IQueryServiceDataForIdView;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.ProvidentFundItemAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class ProvidentFundActivity extends YnBaseActivity implements IQueryServiceDataForIdView,INewHomeServiceView, OnRefreshLoadMoreListener {
    private CommonToolBar titleBar;
    /**
     * Taken from the "code" Intent extra and sent with every guide-list request; it stays null
     * when the extra is missing.
     */
    private String code;
    private QueryServiceDataForIdPresenter presenter;
    private NewHomeServicePresenter servicePresenter;
    private RecyclerView recyclerView;
    private ProvidentFundItemAdapter adapter;
    private List<GspYypthl10001ResponseBean.Children.SematterList> mData;
    /**
     * The 1-based page number; refresh resets it to 1 and load-more increases it before asking.
     */
    private int page = 1;
    private int tempLoadType;
    private SmartRefreshLayout mRefresh;
    @Override
    protected int getLayout() {
        return R.layout.activity_provident_fund;
    }


    @Override
    protected void initView() {
        titleBar = findViewById(R.id.tv_titlebar);
        findViewById(R.id.ll_guide).setOnClickListener(this);
        findViewById(R.id.tv_state).setOnClickListener(this);
        recyclerView = findViewById(R.id.home_recy);
        titleBar.setTitleText(getString(R.string.s_provident_title));
        servicePresenter = new NewHomeServicePresenter(this);
        presenter = new QueryServiceDataForIdPresenter(this);
        if (getIntent() != null) {
            code =  getIntent().getStringExtra("code");
        }
        initRecy();
        // Marks the first load, so its response is handled like a refresh rather than a load-more.
        tempLoadType = 1;
        getNetData(page);
    }

    private void getNetData(int page) {
        // Requests 30 items per page with request code 0; the reply arrives at onGuideListSuccess
        // or fail.
        servicePresenter.getGuideList(page,30,  new GspYypthl10001RequestBean(code, null, "1"), 0);
    }

    private void initRecy() {
        mData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with an empty list; each response hands it a new list through
        // flesh().
        adapter = new ProvidentFundItemAdapter(this,mData);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets up mRefresh for manual pull-to-refresh and tap-triggered load-more, with this activity
     * as the listener for both.
     */
    private void initResflrsh() {
        mRefresh.setEnableAutoLoadMore(false);//自动加载
        mRefresh.setEnableScrollContentWhenLoaded(true);//加载完成后是否滚动内容
        mRefresh.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时是否可以上拉加载更多
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);//是否在全部加载完成之后Footer跟随内容
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);//是否启用下拉刷新功能
        mRefresh.setEnableLoadMore(true);//是否启用上拉加载功能

    }

    @Override
    public void onGuideListSuccess(int requestCode, GspYypthl10001ResponseBean bean) {
        // A new list is built on each response, so the adapter receives only the items of this
        // reply.
        List<GspYypthl10001ResponseBean.Children.SematterList> mData = new ArrayList<>();
        if (bean != null) {
            // For the first load and refresh, the reply's items are taken as is, and an empty
            // reply gives an empty list.
            if(tempLoadType !=3){
                if(!mData.isEmpty()){
                    mData.clear();
                }
                if(  bean.getSematterList() != null&&bean.getSematterList().size() > 0){
                    mData.addAll(bean.getSematterList());
                }

            }else{
                // A load-more reply that is null, empty, or whose first item is null counts as the
                // end of the data: a toast shows and the list passed on stays empty.
                if(bean.getSematterList() == null||bean.getSematterList().size()<= 0||bean.getSematterList().get(0)==null){
                    showToast("没有更多数据了");
                }else{
                    mData.addAll(bean.getSematterList());
                }
            }
            adapter.flesh(mData);
        }
        // Runs even when the response is null, so the refresh and load-more spinners always stop.
        finishRefresh();
    }


    /**
     * Ends both animations at once, since the same callback serves refresh and load-more; it does
     * nothing while mRefresh is null.
     */
    private void finishRefresh() {
        if(mRefresh != null){
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_guide:
                // Each view sends its own fixed service id with "1"; the reply goes to
                // onIsLocationDataSuccess, which opens the first item.
                GspYypthl10008RequestBean bean1 = new GspYypthl10008RequestBean("6d198a1eaec440459e92b3be4e53c2a2", "1");
                presenter.getGspYypthl10008( bean1);
                break;
            case R.id.tv_state:
                GspYypthl10008RequestBean bean2 = new GspYypthl10008RequestBean("593fae524eba4e4c88ad1759c5876ee8", "1");
                presenter.getGspYypthl10008( bean2);
                break;
            default:
                break;
        }
    }

    /**
     * Only stops the animations; the page counter and the shown list stay as they were.
     */
    @Override
    public void fail() {
        finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as load-more and moves to the next page, so page 1 becomes page 2
        // before the call.
        tempLoadType = 3;
        page++;
        getNetData(page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1 and marks the request as a refresh, so the reply replaces what is
        // shown.
        tempLoadType = 2;
        page = 1;
        getNetData(page);
    }

    @Override
    public void onIsLocationDataSuccess(GspYypthl10008ResponseBean bean) {
        // Only the first list entry is opened, and an empty list does nothing.
        if (bean != null && bean.getList().size() > 0) {
            GspYypthl10008ResponseBean.ListBean listBean = bean.getList().get(0);
            loadService(listBean);
        }
    }

    @Override
    public void onIsLocationDataFail() {

    }
}
