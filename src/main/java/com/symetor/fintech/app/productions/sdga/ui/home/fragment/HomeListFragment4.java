package com.symetor.fintech.app.productions.sdga.ui.home.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.symetor.fintech.app.productions.sdga.http.bean.response.MyMultipleitem;
import com.symetor.fintech.app.productions.sdga.ui.home.adapter.HomeListAdapter3;

import java.util.ArrayList;
import java.util.List;

/**
 * Page 4 of the home page's news tabs, as {@link HomeListFragment}: the news of its heading (entry 3 of
 * the given titles).
 */
public class HomeListFragment4 extends HomeListFragment {

    public static HomeListFragment4 instance(ArrayList<String> titles) {
        return withTitles(new HomeListFragment4(), titles);
    }

    @Override
    protected String getNewsType() {
        // The news type of this page's heading.
        return "3";
    }

    @Override
    protected int getTitleIndex() {
        // Needs at least four titles; with fewer the heading is empty.
        return 3;
    }

    @Override
    protected BaseQuickAdapter createAdapter(List<MyMultipleitem> datas) {
        return new HomeListAdapter3(datas);
    }
}
