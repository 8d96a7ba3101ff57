package com.symetor.fintech.app.productions.sdga.ui.home.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symetor.fintech.app.productions.sdga.http.bean.response.MyMultipleitem;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeListAdapter1;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 2 of the home page's news tabs, as {@link HomeListFragment}: the news of its heading (entry 1 of
 * the given titles).
 */
public class HomeListFragment2 extends HomeListFragment {

    public static HomeListFragment2 instance(ArrayList<String> titles) {
        return withTitles(new HomeListFragment2(), titles);
    }

    @Override
    protected String getNewsType() {
        // The news type of this page's heading.
        return "1";
    }

    @Override
    protected int getTitleIndex() {
        // Needs at least two titles; with fewer the heading is empty.
        return 1;
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<MyMultipleitem> datas) {
        return new HomeListAdapter1(datas);
    }
}
