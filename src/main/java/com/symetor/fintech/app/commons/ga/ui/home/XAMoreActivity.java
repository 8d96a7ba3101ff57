/*
 * Screen titled 我的服务 that shows a single RecyclerView, laid out with vlayout's
 * VirtualLayoutManager and DelegateAdapter, and then asks the presenter to start loading. initView
 * runs findView, initToolbar and initRecyclerView in that order, and the recycler setup ends by
 * calling loadData, which calls start on mPresenter. Results for matters and recommendations come
 * back through the IXAMoreView callbacks.
 */
package com.symetor.fintech.app.commons.ga.ui.home;

import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.presenter.XAMorePresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IXAMoreView;
import com.symetor.fintech.app.commons.ga.ui.BaseViewActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.productions.sdga.ui.affair.adapter.MattersAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.RecommendAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.ServerEditAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.ServerNormalAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.TabAdapter;

import java.util.List;

public class XAMoreActivity extends BaseViewActivity<XAMorePresenter> implements IXAMoreView{

    private CommonToolBar mToolBar;
    private RecyclerView mRvMatters;

    private VirtualLayoutManager mLayoutManager;


    @Override
    protected int getLayout() {
        return R.layout.activity_more_xa;
    }

    /**
     * findView must run first because initToolbar and initRecyclerView use the fields it assigns.
     */
    @Override
    protected void initView() {
        super.initView();
        findView();
        initToolbar();
        initRecyclerView();
    }

    @Override
    public void initPresenter() {
        new XAMorePresenter(this);
    }

    private void initRecyclerView(){

        // The vertical VirtualLayoutManager has to be set before the DelegateAdapter, which is
        // built from this same manager.
        mLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        mRvMatters.setLayoutManager(mLayoutManager);
        //设置回收复用池
        RecyclerView.RecycledViewPool mViewPool = new RecyclerView.RecycledViewPool();
        // The RecyclerView gets its own recycled view pool.
        mRvMatters.setRecycledViewPool(mViewPool);

        //创建适配器
        DelegateAdapter mDelegateAdapter = new DelegateAdapter(mLayoutManager, true);
        mRvMatters.setAdapter(mDelegateAdapter);

        initAdapters();

        // Loading starts only after the layout manager and adapter are in place.
        loadData();
    }

    private void initAdapters(){

        ServerNormalAdapter mServerNormalAdapter = new ServerNormalAdapter();
        ServerEditAdapter mServerEditAdapter = new ServerEditAdapter();

        RecommendAdapter mRecommendAdapter = new RecommendAdapter();

        TabAdapter mTabAdapter = new TabAdapter();

        MattersAdapter mMattersAdapter = new MattersAdapter();
    }

    private void loadData(){
        mPresenter.start();
    }

    private void initToolbar(){
        mToolBar.setTitleText("我的服务");
    }

    private void findView(){
        mToolBar = findViewById(R.id.title);
        mRvMatters = findViewById(R.id.rv_matters);
    }


    @Override
    public void loadMattersSuccess(List<GspFsx05001ResponseBean.ChildrenBean> childrenBeanList) {

    }

    @Override
    public void loadRecommendSuccess(GspFsx11002ResponseBean responseBean) {

    }

    /**
     * Returns false to the base class's needLogin hook for this screen.
     */
    @Override
    public boolean needLogin() {
        return false;
    }

}
