/*
 * Builds a screen with two RecyclerViews taken from the inflated layout: a news list that scrolls
 * vertically and a live list that scrolls horizontally. Each list gets its layout manager first
 * and then its adapter field, all inside initView.
 */
package com.symetor.fintech.app.productions.sdga.ui.youth;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseFragment;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeListAdapter;
import com.symetor.fintech.app.productions.sdga.ui.youth.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SummitNewsFragment extends YnBaseFragment{
    private HomeListAdapter adapter;
    private BannerAdapter bannerAdapter;
    private RecyclerView recyclerView_news;
    private RecyclerView recyclerView_live;
    private List<String> list = new ArrayList<>();
    @Override
    protected int getLayout() {
        return  R.layout.fragment_summint_news;
    }

    @Override
    protected void initView(View view) {
        recyclerView_news = view.findViewById(R.id.recycler_news);
        // Vertical orientation with reverseLayout false, so the first item sits at the top and the
        // list grows downward.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView_news.setLayoutManager(manager);
        // Each run of initView appends four identical titles to list without clearing it first, so
        // a second run would leave eight entries.
        list.add("要闻速递");
        list.add("要闻速递");
        list.add("要闻速递");
        list.add("要闻速递");
        recyclerView_news.setAdapter(adapter);
        recyclerView_live = view.findViewById(R.id.recycler_live);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The one-argument constructor starts out vertical; switching to HORIZONTAL lays the live
        // items out side by side.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_live.setLayoutManager(linearLayoutManager);
        recyclerView_live.setAdapter(bannerAdapter);
    }

    @Override
    protected void init() {

    }
}
