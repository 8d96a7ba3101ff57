package com.symetor.fintech.app.productions.sdga.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symetor.fintech.app.productions.sdga.bean.HomeRefreshBean;
import com.symetor.fintech.app.productions.sdga.http.bean.request.HomeNewsRequestBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsContentData;
import com.symetor.fintech.app.productions.sdga.http.bean.response.HomeNewsResponseBean;
import com.symetor.fintech.app.productions.sdga.http.bean.response.MyMultipleitem;
import com.symetor.fintech.app.productions.sdga.http.presenter.SDP5HomeNewsDataPresenter;
import com.symetor.fintech.app.productions.sdga.http.viewinterface.IGetNewsView;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseWebViewActivity;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 1 of the home page's news tabs: the news of its heading (entry 0 of the given titles), loaded
 * when first shown and again on each HomeRefreshBean; the first article in the big-picture row. A tap opens
 * the article's link. Pages 2 to 4 are the same with their own heading, news type and adapter.
 */
public class HomeListFragment extends YnBaseFragment implements IGetNewsView {

    private static final String KEY_TITLES = "titles";
    /**
     * Only the first 10 articles are asked; no further pages are loaded.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerView recyclerView;
    private BaseQuickAdapter adapter;
    private SDP5HomeNewsDataPresenter presenter;
    private String title;

    public static HomeListFragment instance(ArrayList<String> titles) {
        return withTitles(new HomeListFragment(), titles);
    }

    /**
     * Shared by the subclasses so every page reads its titles from the same argument key.
     */
    protected static <T extends HomeListFragment> T withTitles(T fragment, ArrayList<String> titles) {
        Bundle args = new Bundle();
        args.putStringArrayList(KEY_TITLES, titles);
        fragment.setArguments(args);
        return fragment;
    }

    /** the news type of this page's heading */
    protected String getNewsType() {
        return "0";
    }

    /** which of the given titles is this page's heading */
    protected int getTitleIndex() {
        return 0;
    }

    protected BaseQuickAdapter createAdapter(List<MyMultipleitem> datas) {
        return new HomeListAdapter(datas);
    }

    @Override
    protected int getLayout() {
        // No layout: onCreateView builds the list view itself.
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is a plain list, so its view is made here rather than from a layout.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        mRootView = recyclerView;
        // initView sets the title before init creates the presenter; loadNews needs the presenter,
        // and it first runs when the page is shown.
        initView(mRootView);
        init();
        return mRootView;
    }

    @Override
    protected void initView(View view) {
        ArrayList<String> titles = getArguments() == null ? null : getArguments().getStringArrayList(KEY_TITLES);
        // No arguments, or too few titles for this page's index, give an empty title; for example,
        // two titles and index 3 give "".
        title = titles != null && titles.size() > getTitleIndex() ? titles.get(getTitleIndex()) : "";
    }

    @Override
    protected void init() {
        presenter = new SDP5HomeNewsDataPresenter(this);
        // Unregistered by the base class in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        loadNews();
    }

    @Override
    protected void refersh() {
        super.refersh();
        loadNews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(HomeRefreshBean bean) {
        // The presenter is null until the view is made, so an earlier event loads nothing.
        if (bean.getRefresh() && presenter != null) {
            loadNews();
        }
    }

    private void loadNews() {
        // Always page 1, so each load shows the newest articles again.
        presenter.getNewsData(new HomeNewsRequestBean(getNewsType()), 1, PAGE_SIZE);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void onGetHomeNewsList(HomeNewsResponseBean bean) {
        if (bean == null || bean.getContent() == null || bean.getContent().getDataList() == null) {
            return;
        }
        final List<HomeNewsContentData> list = bean.getContent().getDataList();
        List<MyMultipleitem> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // The first article takes the big-picture row, all others the small one; for example,
            // 3 articles give one big row and two small rows.
            datas.add(new MyMultipleitem(i == 0 ? MyMultipleitem.BIG_IMG : MyMultipleitem.SAMLL_IMG, list.get(i), null));
        }
        // Each load builds a new adapter in place of the old one.
        adapter = createAdapter(datas);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The rows are in the same order as list, so position indexes the article
                // directly.
                String url = list.get(position).getLjdz();
                // An article with no link does nothing on tap.
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(getActivity(), YnBaseWebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onGetHomeNewsListFail(String msg) {
        showToast(msg);
    }
}
