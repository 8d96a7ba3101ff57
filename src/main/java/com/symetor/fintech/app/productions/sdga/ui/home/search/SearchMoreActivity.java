/*
 * Lists the full results for one search type and keyword, passed in by the search card adapters,
 * and opens news detail for a row. initView reads the extras, builds the list and the refresh
 * layout, then requests page 1. getData builds the request and hands it to NewAllSearchPresenter,
 * whose results arrive through onAllSearchSuccess or fail. mData is shared with
 * SearchMorreAdapter, so onAllSearchSuccess refills it and then asks the adapter to redraw.
 * getNewsDetail sends a second request, and newsDetailSuccess opens NewsDetailWebViewActivity with
 * its answer.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.search;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl10007RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspYypthl12015RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11005ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspYypthl10007ResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.NewAllSearchPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.NewsDetailPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.INewAllSearchView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.NewsDetailView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.NewsDetailWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SearchMoreActivity extends YnBaseActivity implements OnRefreshLoadMoreListener, INewAllSearchView, NewsDetailView {
    private CommonToolBar titleBar;
    private RecyclerView mRecy;
    private SmartRefreshLayout mRefresh;
    private NewAllSearchPresenter searchPresenter;
    private List<GspYypthl10007ResponseBean.Lists.Info_list> mData;
    private SearchMorreAdapter searchMorreAdapter ;
    private String type=null;
    private String keyword=null;
    /**
     * Page number sent with each request. It is reset to 1 by initView and onRefresh and raised by
     * onLoadMore.
     */
    private int page=1;
    /**
     * Number of rows requested per page.
     */
    private int pageSize=20;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_more;
    }
    @Override
    public boolean needLogin() {
        return false;
    }
    @Override
    protected void initView() {
        titleBar=findViewById(R.id.tv_titlebar);
        mRefresh=findViewById(R.id.smart);
        mRecy=findViewById(R.id.home_recy);
        searchPresenter=new NewAllSearchPresenter(this);
        // These keys match the extras put by the search card adapters. A missing extra leaves the
        // value null.
        type=getIntent().getStringExtra("Type");
        keyword=getIntent().getStringExtra("keyword");
        String title=getIntent().getStringExtra("Title");
        titleBar.setTitleText(title);
        initRecycler();
        initResflrsh();
        page=1;
        // loadType tells the callback what started the request: 1 for the first load, 2 for
        // refresh and 3 for load-more. Only 3 is handled differently.
        getData( page,  1);
    }

    /**
     * Builds a search request with this screen's keyword and type, handle way "1" and a region
     * code, then passes page, pageSize and loadType to the presenter.
     */
    private void getData(int page, int loadType) {
        GspYypthl10007RequestBean requestBean=new GspYypthl10007RequestBean();
        requestBean.setHandleWay("1");
        requestBean.setKeyword(keyword);
        requestBean.setType(type);
        String regionCode=(String)CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
        // Region code order: the code in MemoryData when non-empty, else the one the router
        // returns when non-empty, else a fixed default code.
        requestBean.setRegnCode(TextUtils.isEmpty(MemoryData.getInstance().getRegionCode()) ? (TextUtils.isEmpty(regionCode) ? "430000000000" : regionCode) : MemoryData.getInstance().getRegionCode());
        searchPresenter.getAllSearch(page,pageSize,requestBean,loadType);
    }

    private void initResflrsh() {
        mRefresh.setEnableAutoLoadMore(false);//是否开启自动加载
        mRefresh.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        mRefresh.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        mRefresh.setEnableFooterFollowWhenLoadFinished(true);//刷新完成后,是否自动跟随内容   在没有满的时候,从刷新位置上移动,在一屏的时候,从底部移动上来.
        //下拉刷新和上拉加载
        mRefresh.setOnRefreshLoadMoreListener(this);
        mRefresh.setEnableRefresh(true);//刷新是否可用
        // Only pull-to-refresh is enabled here. Load-more stays off while this is false.
        mRefresh.setEnableLoadMore(false);//加载是否可用
    }

    private void initRecycler() {
        mData=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        mRecy.setLayoutManager(manager);
        // The adapter gets the same mData object this activity fills, so clearing and adding to
        // mData changes what the adapter shows.
        searchMorreAdapter=new SearchMorreAdapter(this,mData);
        mRecy.setAdapter(searchMorreAdapter);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getData( page,  3);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page=1;
        getData( page,  2);
    }

    @Override
    public void onAllSearchSuccess(GspYypthl10007ResponseBean responseBean, int loadType) {
        mData.clear();
        if (responseBean!=null && responseBean.getList()!=null && responseBean.getList().size()>0 ){
            // When the first group has no items, a load-more (3) shows a "no more data" toast,
            // while a first load or refresh just leaves the list empty.
            if(loadType!=3){
                if(!mData.isEmpty()){
                    mData.clear();
                }
                if(responseBean.getList()!=null && responseBean.getList().get(0).getInfo_list()!=null && responseBean.getList().get(0).getInfo_list().size()>0){
                    mData.addAll(responseBean.getList().get(0).getInfo_list());
                }
            }else{
                if(responseBean!=null && responseBean.getList().size()>0 && responseBean.getList().get(0).getInfo_list()!=null && responseBean.getList().get(0).getInfo_list().size()>0){
                    mData.addAll(responseBean.getList().get(0).getInfo_list());
                }else{
                    showToast("没有更多数据了");
                }
            }
            // Passes mData, the same list the adapter was built with, plus the type that decides
            // what a row tap does.
            searchMorreAdapter.flsh(mData,type);
        }
        // Runs after every success, so neither the refresh nor the load-more spinner is left
        // running.
        finishRefresh();
    }

    @Override
    public void fail() {
        finishRefresh();
    }

    /**
     * Shared by success and failure. It ends both indicators, because either gesture may have
     * started the request.
     */
    private void finishRefresh() {
        if(mRefresh!=null){
            mRefresh.finishRefresh();
            mRefresh.finishLoadMore();
        }
    }

    private NewsDetailPresenter newsDetailPresenter;
    /**
     * Sends a news detail request for the given id. The object must be a String or the cast
     * throws. SearchMorreAdapter passes matter_id, or detailId when matter_id is null.
     */
    public void getNewsDetail(Object object){
        GspYypthl12015RequestBean bean = new GspYypthl12015RequestBean();
        bean.setId((String) object);
        newsDetailPresenter = new NewsDetailPresenter(this);
        newsDetailPresenter.newsDetaiYN(bean);
    }
    @Override
    public void newsDetailSuccess(GspFsx11005ResponseBean responseBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("GspFsx11005ResponseBean",responseBean);
        bundle.putString("title","资讯详情");
        bundle.putString("type","1");
        startActivity(NewsDetailWebViewActivity.class,bundle);
    }
}
